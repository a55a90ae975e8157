/*
 * Robolectric tests for the jobs reached from the 关于我 tab: profile editing and the avatar upload,
 * font size and cache clearing, the H5 help and legal pages, feedback, and log-out. Before each
 * test the app's services are initialised, the storage-config request is sent, and the test waits
 * for its bucket name before signing in as 7001. Steps use ContactsJobsTest's tap, find, layout
 * and dialog helpers. Results are checked in the stub server's State, in AccountManager, and by
 * reflection on the tab factory's fragmentMap and the push interface's alias. signOut clears the
 * account, the user info and the cached tab fragments after every test.
 */
package com.elrebex.house;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elrebex.commonuimoudle.textview.FontSizeView;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.common.ConstantValue;
import com.elrebex.house.service.OssViewModel;
import com.elrebex.house.factory.HomeMenuFragmentFactory;
import com.elrebex.house.manager.AccountManager;
import com.elrebex.house.ui.activity.AboutUsActivity;
import com.elrebex.house.ui.activity.CommonWebViewActivity;
import com.elrebex.house.ui.activity.FeedBackUserListActivity;
import com.elrebex.house.ui.activity.FontSettingActivity;
import com.elrebex.house.ui.activity.MainActivity;
import com.elrebex.house.ui.activity.SelectLoginWayActivity;
import com.elrebex.house.ui.activity.SetMeActivity;
import com.elrebex.house.ui.activity.SettingActivity;
import com.elrebex.house.utils.utils.FileUtils;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubserver.State;

import static com.elrebex.house.ContactsJobsTest.clickInDialog;
import static com.elrebex.house.ContactsJobsTest.dialogShowing;
import static com.elrebex.house.ContactsJobsTest.find;
import static com.elrebex.house.ContactsJobsTest.layout;
import static com.elrebex.house.ContactsJobsTest.shows;
import static com.elrebex.house.ContactsJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the 关于我 tab: my profile with its avatar upload, font size and cache, the help, about and
 * legal pages, feedback, and log-out.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * Server state, taken once for the class; staff records and stored objects are read from it.
     */
    private static State state;

    @BeforeClass
    public static void startServer() {
        state = AppRun.server().state();
    }

    @Before
    public void signIn() {
        // As the splash does once the policy is accepted: the services, then the storage bucket from the server.
        MApplicationInfo.INSTANCE.otherInit();
        new OssViewModel().req();
        // until polls, so sign-in waits until the asynchronous reply has set the bucket name.
        AppRun.until(() -> "elrebex-house-app".equals(ConstantValue.AliOSSconfig.bucketName));
        AppRun.signIn("7001");
    }

    /** Gender, birthday and signature saved, and a photo from the camera uploaded as the avatar. */
    @Test
    public void profileSavedAndCameraPhotoBecomesTheAvatar() throws Exception {
        ContactsJobsTest.workbenchLoaded("7001", true);
        Activity me = Robolectric.buildActivity(SetMeActivity.class).setup().get();
        // Before editing, 7001 is shown as 男; after the edit the server must hold gender 2 and the
        // screen must show 女.
        assertEquals("男", ((TextView) me.findViewById(R.id.setme_sex_tv)).getText().toString());
        tap(find(me, "编辑"));
        tap(find(me, "女"));
        ((EditText) me.findViewById(R.id.et_singnature)).setText("服务居民，从细节做起");
        tap(find(me, "生日"));
        // The birthday dialog's NumberPickers are collected in tree order and taken as year, month
        // and day: 1986, 7 and 15 must show as 1986-07-15, zero-padded.
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(me.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(1986);
        wheels.get(1).setValue(7);
        wheels.get(2).setValue(15);
        me.findViewById(R.id.tv_finish).performClick();
        assertEquals("1986-07-15", ((TextView) me.findViewById(R.id.setme_birthday_tv)).getText().toString());

        me.findViewById(R.id.tv_save).performClick();
        // Saving is asynchronous. The wait ends when the server record has the new birthday, and
        // the other fields are then read from the same record, including realName, which was not
        // edited.
        AppRun.until(() -> "1986-07-15".equals(staff("7001").get("birthday")));
        assertEquals("2", staff("7001").get("gender"));
        assertEquals("李明", staff("7001").get("realName"));
        assertEquals("服务居民，从细节做起", staff("7001").get("selfIntroduction"));
        // The save is finished when tv_save turns GONE; after that the shown gender and
        // AccountManager's birthday are checked.
        AppRun.until(() -> me.findViewById(R.id.tv_save).getVisibility() == View.GONE);
        assertEquals("女", ((TextView) me.findViewById(R.id.setme_sex_tv)).getText().toString());
        assertEquals("1986-07-15", AccountManager.INSTANCE.getAccountUserInfo_birthday());

        // The avatar: the camera writes the photo where it was asked to, the crop screen gives it back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(find(me, "编辑"));
        me.findViewById(R.id.me_usericon).performClick();
        AppRun.until(() -> dialogShowing("拍照"));
        clickInDialog("拍照");
        ShadowActivity.IntentForResult camera = shadowOf(me).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The bytes are a marker: they are written to 7001.png under the image download path and
        // later searched for in the object store.
        File photo = new File(FileUtils.getImageDownPath(), "7001.png");
        byte[] bytes = "a photo of 7001".getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(bytes);
        }
        // RESULT_OK for the capture makes the screen start a crop request, and the crop result
        // also comes back without a data intent.
        shadowOf(me).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(me).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(me).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // headImageUrl counts as set only when it is neither null nor empty; AccountManager must
        // then get the same URL.
        AppRun.until(() -> staff("7001").get("headImageUrl") != null && !"".equals(staff("7001").get("headImageUrl")));
        String url = String.valueOf(staff("7001").get("headImageUrl"));
        AppRun.until(() -> url.equals(AccountManager.INSTANCE.getAccountUserInfo_headImageUrl()));
        assertEquals("头像设置成功", ShadowToast.getTextOfLatestToast());
        // The bytes are compared with every stored object, so the check does not depend on the
        // object's key.
        boolean stored = state.objects.values().stream().anyMatch(b -> java.util.Arrays.equals(bytes, b.bytes()));
        assertTrue("the photo is in the object store", stored);
    }

    /** The font size chosen on its screen is kept and shown in the settings; clearing the cache empties it. */
    @Test
    public void fontSizeKeptAndCacheCleared() throws Exception {
        // Level 1 shows as 标准 and level 3 as 超大 in the settings.
        AccountManager.INSTANCE.setFontSizeLevel(1);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        assertEquals("标准", ((TextView) settings.findViewById(R.id.tv_font_size)).getText().toString());

        tap(find(settings, "字体设置"));
        Activity font = AppRun.next(settings);
        assertEquals(FontSettingActivity.class, font.getClass());
        // The font screen is laid out so the size scale has a width for tapRightOf to use.
        layout(font.getWindow().getDecorView());
        FontSizeView sizes = font.findViewById(R.id.v_font_size);
        // Each tap at the right edge raises the level by one, so two taps from level 1 give 3.
        tapRightOf(sizes);
        tapRightOf(sizes);
        assertEquals(3, AccountManager.INSTANCE.getFontSizeLevel());
        // Pausing and resuming the settings screen, as on returning from the font screen, must
        // make it show the new level without rebuilding it.
        controller.pause().resume();
        assertEquals("超大", ((TextView) settings.findViewById(R.id.tv_font_size)).getText().toString());

        // A 4096-byte file in the image directory gives the cache something to clear; the file
        // must be gone afterwards.
        File cached = new File(FileUtils.getImageDownPath(), "cached.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        tap(find(settings, "清理缓存"));
        // Advances the main looper by one second so that work posted by the clear has run before
        // the toast and the 0KB size are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("已清除", ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", ((TextView) settings.findViewById(R.id.tv_catch_size)).getText().toString());
        assertFalse(cached.exists());
    }

    /** 常见问题 and the three pages of 关于我们 open the server's H5 pages. */
    @Test
    public void helpAboutAndLegalPagesOpenTheirH5Pages() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(find(settings, "常见问题"));
        // Each page is checked by the suffix of the URL the WebView last loaded, so the server's
        // host plays no part.
        assertTrue(loadedUrl(AppRun.next(settings)).endsWith("/mainH5/staticHtml/problem.html"));

        tap(find(settings, "关于我们"));
        Activity about = AppRun.next(settings);
        assertEquals(AboutUsActivity.class, about.getClass());
        tap(find(about, "公司简介"));
        assertTrue(loadedUrl(AppRun.next(about)).endsWith("/mainH5/staticHtml/about.html"));
        tap(find(about, "用户协议"));
        assertTrue(loadedUrl(AppRun.next(about)).endsWith("/mainH5/staticHtml/user.html"));
        tap(find(about, "隐私政策"));
        Activity privacy = AppRun.next(about);
        assertEquals(CommonWebViewActivity.class, privacy.getClass());
        assertTrue(shows(privacy, "隐私政策"));
        assertTrue(loadedUrl(privacy).endsWith("/mainH5/staticHtml/conceal.html"));
    }

    /** Feedback needs text; sent, it is confirmed and the screen closes. */
    @Test
    public void feedbackNeedsTextAndIsConfirmed() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(find(settings, "意见反馈"));
        Activity feedback = AppRun.next(settings);
        assertEquals(FeedBackUserListActivity.class, feedback.getClass());

        // With no text the tap is refused with a toast, checked at once.
        feedback.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_suggestion)).setText("希望居民通讯录能按楼栋导出");
        feedback.findViewById(R.id.tv_commit).performClick();
        AppRun.until(() -> dialogShowing("意见提交成功"));
        // Pressing 知道了 on the success dialog must finish the screen with RESULT_OK.
        clickInDialog("知道了");
        assertTrue(feedback.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
    }

    /** Log-out from the settings of the 关于我 tab clears the account, the push alias and the chat session. */
    @Test
    public void logOutReturnsToSignInWithPushAliasAndChatCleared() throws Exception {
        // Cleared first so that MainActivity builds new tab fragments for this test.
        clearCachedTabs();
        // As the app starts for a user signed in before: chat session and push alias from the stored account.
        AccountManager.INSTANCE.cacheLogin();
        // cacheLogin restores the chat session asynchronously; the test waits until the chat
        // client has a current user.
        AppRun.until(() -> EMClient.getInstance().getCurrentUser() != null);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rbtn_me).performClick();
        // Idling after the tab switch lets the tab's fragment attach before 系统设置 is searched.
        ShadowLooper.idleMainLooper();
        tap(find(main, "系统设置"));
        ShadowActivity.IntentForResult toSettings = shadowOf(main).getNextStartedActivityForResult();
        // The settings screen is built from the intent MainActivity started for a result, so its
        // result code can be fed back to MainActivity.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, toSettings.intent).setup().get();

        // Before log-out the push alias is the user id 7001; afterwards it is empty.
        assertEquals("7001", pushAlias());
        tap(find(settings, "退出登录"));
        assertTrue(dialogShowing("是否确认退出登录？"));
        clickInDialog("确认");
        assertTrue(settings.isFinishing());
        // The result is handed back to MainActivity, which must then start SelectLoginWayActivity
        // and finish.
        shadowOf(main).receiveResult(toSettings.intent, shadowOf(settings).getResultCode(), null);
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectLoginWayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(AccountManager.INSTANCE.isLogin());
        assertEquals("", AccountManager.INSTANCE.getAccountUserInfo_orgUserId());
        assertEquals("", pushAlias());
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    /**
     * Signed out again, and no tab fragments kept: the account is kept in preferences, the tabs in a cache of the
     * process, and both outlive one test as a later test would not find them in a new run.
     */
    @After
    public void signOut() throws Exception {
        AccountManager.INSTANCE.clearUser();
        UserInformationManager.getInstance().logout();
        clearCachedTabs();
    }

    // ---- helpers ----

    private static Map<String, Object> staff(String orgUserId) {
        // Called inside each wait's condition, so every poll does a fresh lookup by orgUserId.
        return state.find("staff", "orgUserId", orgUserId);
    }

    private static void pickers(View view, List<NumberPicker> out) {
        // Collects pickers depth first in tree order and does not look inside a NumberPicker's own
        // children.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
            return;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) pickers(g.getChildAt(i), out);
        }
    }

    /** A finger lifted right of the scale: one size up. */
    private static void tapRightOf(View view) {
        // Only an ACTION_UP is sent, one pixel inside the right edge at half height. The view must
        // be laid out first: with a width of 0, x would be -1.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() - 1, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String loadedUrl(Activity page) {
        // find from ContactsJobsTest searches by class here; a screen without a WebView fails the
        // assertion.
        WebView web = (WebView) find(page, WebView.class);
        assertNotNull(web);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The tab fragments are cached for the life of the process; a new process starts with none. */
    @SuppressWarnings("unchecked")
    private static void clearCachedTabs() throws Exception {
        // Reflection reaches fragmentMap on the factory's INSTANCE and clears that map in place.
        Field f = HomeMenuFragmentFactory.class.getDeclaredField("fragmentMap");
        f.setAccessible(true);
        ((Map<String, ?>) f.get(HomeMenuFragmentFactory.INSTANCE)).clear();
    }

    /** The alias the push service holds for this device (the stand-in keeps it in memory). */
    private static String pushAlias() throws Exception {
        // JPushInterface's alias is a static field, so it is read with a null target.
        Field f = Class.forName("cn.jpush.android.api.JPushInterface").getDeclaredField("alias");
        f.setAccessible(true);
        return (String) f.get(null);
    }
}
