/*
 * Drives the older shell's version check against the shared server. A first check shows the
 * optional-update dialog, and tapping ignore keeps a second check from showing any dialog. Adding
 * a must-install release to the server state then makes MainActivity1's start show the dialog that
 * back cannot close. The server state is shared across test classes, so calling AppRun.server() in
 * @BeforeClass makes this class the current one: state left by another class is reset before any
 * test reads it.
 */
package com.elrebex.house;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.elrebex.house.dailog.UpdateDialogMay;
import com.elrebex.house.dailog.UpdateDialogMust;
import com.elrebex.house.helper.AppUpdate;
import com.elrebex.house.ui.MainActivity1;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The older shell's version check offers the server's newest release, and an ignored release is not offered again. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void aNewerReleaseIsOfferedUntilTheUserIgnoresIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUpdate.getInstance().checkNewAppVersion(activity);
        AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialogMay);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("1. 新增社区活动签到\n2. 修复已知问题", ((TextView) offer.findViewById(R.id.tv_updates_msg)).getText().toString());

        offer.findViewById(R.id.tv_ignore).performClick();
        assertFalse(offer.isShowing());
        // Clears the recorded dialogs, so the null checked below means the second check showed
        // nothing new, not that the first dialog was forgotten.
        ShadowDialog.reset();
        AppUpdate.getInstance().checkNewAppVersion(activity);
        // The second check has no event to wait for, so the looper is run for a fixed 1.5 s; a
        // dialog shown in that time would fail the null assertion.
        long end = System.currentTimeMillis() + 1500;
        AppRun.until(() -> System.currentTimeMillis() > end);
        assertEquals(null, ShadowDialog.getLatestDialog());

        // a release that must be installed, older than the ignored one, forces the newest at the shell's next start:
        // its dialog cannot be put away
        AppRun.server().state().list("appVersions").add(Json.obj("appPort", "propertyAPP", "netVersion", "1.9.0", "versionCode", 190,
                "fileName", "house-1.9.0.apk", "appSize", 31457280, "updateMsg", "修复安全问题", "updateNecess", "must"));
        // signIn calls AppRun.server() again from this class, so the state is not reset and the
        // added release is still listed when the shell starts.
        AppRun.signIn("7001");
        Robolectric.buildActivity(MainActivity1.class).setup();
        AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialogMust);
        Dialog forced = ShadowDialog.getLatestDialog();
        // A back press closes an ordinary dialog; the must-update one has to stay showing.
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        assertEquals("1. 新增社区活动签到\n2. 修复已知问题", ((TextView) forced.findViewById(R.id.tv_updates_msg)).getText().toString());
    }
}
