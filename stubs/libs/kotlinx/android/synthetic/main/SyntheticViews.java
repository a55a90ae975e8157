// Stands in for the view lookup behind the kotlin-android-extensions synthetic properties: an
// activity's window or a fragment's view is searched by id, and a fragment without a view gives
// null. Declared in Java so the properties get the lookup's platform type, as with the plugin.
package kotlinx.android.synthetic.main;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class SyntheticViews {

    private SyntheticViews() {
    }

    public static <T extends View> T find(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : root.findViewById(id);
    }
}
