package com.elrebex.house;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.manager.AccountManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the security desk's tests (visitors, vehicles, goods release, parcels, door access). */
final class DeskRun {
    private DeskRun() {
    }

    /** Starts the services the app starts once its policy is accepted, signs 7001 in, and grants the camera the scanners ask for. */
    static void signIn() {
        debounceReset();
        AppRun.server();
        MApplicationInfo.INSTANCE.otherInit();
        AppRun.signIn("7001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * ButterKnife's click debouncer keeps one static flag that a click clears until the main looper runs its reset;
     * a test that ends in between leaves it cleared for the next test, whose looper never runs that reset.
     */
    static void debounceReset() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs out again: the account is kept in a singleton that outlives the test. */
    static void signOut() {
        AccountManager.INSTANCE.clearUser();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Starts the screen the activity started for a result; returns it with the intent it was started by. */
    static Activity nextForResult(Activity from, Intent[] started) {
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started no screen for a result");
        started[0] = next.intent;
        try {
            Class<? extends Activity> cls = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, next.intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity has started the screen of that class for a result. */
    static void untilStartedForResult(Activity from, Class<? extends Activity> cls) {
        AppRun.until(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(from).peekNextStartedActivityForResult();
            return next != null && cls.getName().equals(next.intent.getComponent().getClassName());
        });
    }

    /** Hands the finished screen's result back to the screen that started it. */
    static void deliver(Activity from, Intent started, Activity finished) {
        if (!finished.isFinishing()) throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle(10);
    }

    /** Lays the list out and taps its row at the adapter position. */
    static void tapRow(RecyclerView list, int position) {
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        holder.itemView.performClick();
        idle(10);
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of every visible TextView under the view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The dialogs showing now, the one shown last first. */
    static List<Dialog> showing() {
        List<Dialog> out = new ArrayList<>();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing() && !out.contains(shown.get(i))) out.add(shown.get(i));
        return out;
    }

    /** The text of the dialogs showing now, or "" when none shows. */
    static String dialogText() {
        StringBuilder b = new StringBuilder();
        for (Dialog d : showing()) b.append(String.join(" ", texts(d.getWindow().getDecorView()))).append(' ');
        return b.toString().trim();
    }

    /** The icon of the status dialog showing now: ic_dialog_info tells of a success, ic_dialog_alert of a failure; 0 if none. */
    static int dialogIcon() {
        for (Dialog d : showing()) {
            android.widget.ImageView icon = icon(d.getWindow().getDecorView());
            if (icon != null) return shadowOf(icon.getDrawable()).getCreatedFromResId();
        }
        return 0;
    }

    private static android.widget.ImageView icon(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) return (android.widget.ImageView) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.ImageView v = icon(((ViewGroup) view).getChildAt(i));
            if (v != null) return v;
        }
        return null;
    }

    /** Taps the button that reads text in the dialogs showing now. */
    static void tapDialogButton(String text) {
        for (Dialog d : showing()) {
            View button = find(d.getWindow().getDecorView(), text);
            if (button != null) {
                button.performClick();
                idle(10);
                return;
            }
        }
        throw new AssertionError("no button " + text + " in " + dialogText());
    }

    /** Taps the views whose ids are given, in order: keys of an on-screen keyboard. */
    static void tap(Activity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
            idle(10);
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View v = find(((ViewGroup) view).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Records of a stored list whose field equals value. */
    static List<Map<String, Object>> stored(String list, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : AppRun.server().state().list(list)) if (String.valueOf(value).equals(String.valueOf(m.get(field)))) out.add(m);
        return out;
    }

    /** The app's bucket set-up, as its main screen makes it: the OSS client then uploads to the stand-in server. */
    static void ossReady() {
        new com.elrebex.house.service.OssViewModel().req();
        String endpoint = "http://localhost:" + AppRun.server().port();
        AppRun.until(() -> endpoint.equals(com.elrebex.house.common.ConstantValue.AliOSSconfig.endpoint));
    }

    /**
     * The camera: takes the photo the screen asked for with ACTION_IMAGE_CAPTURE, writes it where the request's
     * EXTRA_OUTPUT names, and hands RESULT_OK back to the screen.
     */
    static void takePhoto(Activity from) throws java.io.IOException {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        if (request == null || !android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction()))
            throw new AssertionError("the camera was not asked for");
        android.net.Uri out = request.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File file = new java.io.File(out.getPath());
        file.getParentFile().mkdirs();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "jpg", file);
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle(10);
    }
}
