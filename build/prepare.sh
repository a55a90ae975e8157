#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven copied to target/aars: their classes go onto the class path
# (target/classes), their resources into aapt, which writes R for the app and for every library package whose code
# reads its R, and packs the resources and manifest for Robolectric (binary resources mode).
set -euo pipefail
target=$1; framework=$2; jars=$3
base=$(cd "$(dirname "$0")/.." && pwd)
# the first commit's sources, less those listed in build/not-in-build.txt (not yet in the build)
rm -rf "$target/app-src" && cp -r "$base/src/main/java" "$target/app-src"
(cd "$target/app-src" && { grep -v '^#' "$base/build/not-in-build.txt" || true; } | tr '\n' '\0' | xargs -0 rm -f)
mkdir -p "$target/aar" "$target/aar-classes" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # aapt v1 reads neither the <id> shorthand nor a format given again to an android: attribute
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    # SmartRefreshLayout is built against the old support library: its classes are moved onto AndroidX
    case "$(basename "$aar")" in refresh-*) python3 "$base/build/jetify.py" "$dir/classes.jar" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/aar-classes" 2>/dev/null
    done
  fi
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -f "$dir/classes.jar" ] && { unzip -p "$dir/classes.jar" || true; } | grep -aq "${pkg//.//}/R\\$"; then
      packages+=("$pkg")
    fi
  fi
done
# javac and the tests read the AARs' classes from the output folder
cp -r "$target/aar-classes/." "$target/classes/"
# kotlinc ignores its own output folder and takes one folder per class path entry: it reads the plain jars (all but the
# Android platform) from aar-classes too
if [ ! -f "$target/aar-classes/.jars" ]; then
  tr ':' '\n' <<< "$jars" | grep -v android-all | while read -r jar; do unzip -qo "$jar" -x module-info.class 'META-INF/versions/*' -d "$target/aar-classes" 2>/dev/null || true; done
  touch "$target/aar-classes/.jars"
fi
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets") || assets=()
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages com.elrebex.commonuimoudle:com.elrebex.easechat \
  -F "$target/resources.apk"
# each library's R reads the app's ids through subclasses: the JVM finds a static field in a superclass
r="$target/generated-sources/r/com/elrebex/house/R.java"
sed -i 's/public static final class /public static class /' "$r"
types=$(grep -o 'public static class [a-z_]*' "$r" | awk '{print $4}')
for pkg in "${packages[@]}"; do
  mkdir -p "$target/generated-sources/r/${pkg//.//}"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends com.elrebex.house.R.$t {}"; done
    echo "}"; } > "$target/generated-sources/r/${pkg//.//}/R.java"
done
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_merged_assets=$base/src/main/assets
android_custom_package=com.elrebex.house
PROPS
