/*
 * Robolectric tests that run the older start-up path. The welcome screen leads to the area list,
 * the area pick leads to the older main shell, the shell opens a menu screen and uploads the
 * device position, and a chat disconnect sends the user back to sign in. device prepares a
 * returning user: preferences, app version, permissions and a known GPS fix. awaitStart polls
 * until an activity has asked to start a given screen and then takes that screen. layout forces a
 * size so lists build their rows; list and click find the shown RecyclerView and a row by its
 * exact text.
 */
package com.elrebex.house;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.manager.AccountManager;
import com.elrebex.house.ui.HomeLeaveHistoryActivity;
import com.elrebex.house.ui.MainActivity1;
import com.elrebex.house.ui.PropertyCompanySelectDeptActivity;
import com.elrebex.house.ui.WelcomeActivity;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ConfigSharedPreferencesUtil;
import com.elrebex.house.utils.OtherSharedPreferences;
import com.elrebex.house.utils.Util;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the older code: the welcome screen, the management area, the older main shell and its location upload. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OlderShellJobsTest {
    /**
     * Stub server shared by all tests, taken once; location uploads are read from its state.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @After
    public void signOut() {
        AccountManager.INSTANCE.clearUser();
        // Picking an area sets a village id, so the id is reset together with the account.
        UserInformationManager.getInstance().setUserPropertyVillageId("");
    }

    /** A returning user on a device that granted the permissions and knows its position. */
    private static void device() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks first use as done. The package's version name is set to 2.3.0 before
        // Util.getVersion is read, and that value is stored under LAST_GRUDE_APP_VERSION.
        OtherSharedPreferences.getInstance("common", app).setIsFirstUseFalse();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.3.0";
        ConfigSharedPreferencesUtil.getInstance("setting", MApplicationInfo.sAppContext)
                .putStringValue(WelcomeActivity.LAST_GRUDE_APP_VERSION, Util.getVersion(app));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A GPS fix at latitude 30.2850 and longitude 120.1210, with the current time, set as the
        // last known location while GPS is enabled. The upload later holds it as x 120.121 and y
        // 30.285, longitude as x.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2850);
        here.setLongitude(120.1210);
        here.setTime(System.currentTimeMillis());
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    static Activity awaitStart(Activity from, Class<?> screen) {
        try {
        AppRun.until(() -> {
            // peek leaves the intent queued, so AppRun.next can still take it once the wait
            // succeeds.
            android.content.Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(screen.getName());
        });
        } catch (AssertionError e) {
            // On a timeout the screen is printed, and the error names the component that was
            // started instead, or null, with the timeout kept as its cause.
            android.content.Intent next = shadowOf(from).peekNextStartedActivity();
            AppRun.print(from);
            throw new AssertionError("started " + (next == null ? null : next.getComponent()), e);
        }
        return AppRun.next(from);
    }

    static RecyclerView list(View root) {
        // Only a shown list counts, so a hidden RecyclerView earlier in the tree is skipped.
        if (root instanceof RecyclerView && root.isShown()) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) root).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        // Measuring at EXACTLY 1080 by 2400 and then laying out gives the views a size, so lists
        // attach rows for texts and clicks to find.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 2400);
    }

    /** Welcome, token sign-in, pick the area, the shell's menu opens a screen, the position is uploaded. */
    @Test
    public void welcomeLeadsThroughTheAreaToTheMenuShell() {
        AppRun.signIn("7001");
        UserInformationManager.getInstance().setUserPropertyVillageId("");
        device();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        Activity areas = awaitStart(welcome, PropertyCompanySelectDeptActivity.class);
        // Layout is repeated on every poll because the area list fills only after its request
        // returns.
        AppRun.until(() -> { layout(areas); return AppRun.texts(areas).contains("文三片区"); });
        RecyclerView rows = list(areas.getWindow().getDecorView());
        // The first row is picked; its name must become both the district name and the village
        // name, and both ids must be non-empty.
        rows.getChildAt(0).performClick();
        assertEquals(UserInformationManager.getInstance().getUserManageDistrictName(),
                UserInformationManager.getInstance().getUserVillageName());
        String areaId = UserInformationManager.getInstance().getUserManageDistrictId();
        assertTrue(areaId.length() > 0);
        assertTrue(UserInformationManager.getInstance().getUserPropertyVillageId().length() > 0);

        Activity shell = awaitStart(areas, MainActivity1.class);
        AppRun.until(() -> ((android.widget.TextView) shell.findViewById(R.id.tv_sigin_status)).length() > 0); // the sign-in status
        AppRun.until(() -> server.state().map("staffLocations").containsKey("7001"));
        @SuppressWarnings("unchecked")
        Map<String, Object> at = (Map<String, Object>) server.state().map("staffLocations").get("7001");
        // The server stores the uploaded position as strings: longitude 120.1210 as x 120.121 and
        // latitude 30.2850 as y 30.285.
        assertEquals("120.121", at.get("x"));
        assertEquals("30.285", at.get("y"));

        AppRun.until(() -> { layout(shell); return AppRun.texts(shell).contains("我的请假"); });
        click(shell.getWindow().getDecorView(), "我的请假");
        android.content.Intent opened = shadowOf(shell).getNextStartedActivity();
        assertEquals(HomeLeaveHistoryActivity.class.getName(), opened.getComponent().getClassName());
        // The opened screen receives the menu label as its funtionTitle extra.
        assertEquals("我的请假", opened.getStringExtra("funtionTitle"));

        // The chat service reports the account signed in on another device: the shell asks to sign in again.
        com.elrebex.house.listener.UserStatusListener.getInstance().connectionListener
                .onDisconnected(com.hyphenate.EMError.USER_LOGIN_ANOTHER_DEVICE);
        // The shell must finish and start the relogin dialog screen. Its alert's positive button
        // leads to SelectLoginWayActivity, with needFastLogin passed as the string true.
        Activity relogin = awaitStart(shell, com.elrebex.house.ui.UserReloginDialogActivity.class);
        assertTrue(shell.isFinishing());
        android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到您的账号已在其他设备登录", shadowOf(ask).getMessage().toString());
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Activity login = awaitStart(relogin, com.elrebex.house.ui.activity.SelectLoginWayActivity.class);
        assertEquals("true", login.getIntent().getStringExtra("needFastLogin"));
    }

    /** A stored token the server no longer knows leads from the welcome screen to signing in again. */
    @Test
    public void anExpiredTokenLeadsToSignIn() {
        AppRun.signIn("7002");
        // The token is replaced after signing in, so the welcome screen checks a token the server
        // does not know.
        UserInformationManager.getInstance().setToken("expired");
        device();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Activity login = awaitStart(welcome, com.elrebex.house.ui.activity.SelectLoginWayActivity.class);
        assertEquals("true", login.getIntent().getStringExtra("needFastLogin"));
    }

    /** Clicks the list row that shows the text. */
    static boolean click(View v, String text) {
        // Matches the whole text through contentEquals, then climbs the parents up to the
        // RecyclerView's direct child and clicks that. The matching TextView must sit inside a
        // RecyclerView.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            View row = v;
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            // The walk stops at the first match and returns performClick's result.
            return row.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
