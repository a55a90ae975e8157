/*
 * Exercises the sign-in paths end to end under Robolectric: real activities are built, typed into
 * and clicked, and each step is checked on screen, in the test server's state and in
 * AccountManager. The splashTarget helper is the hub: it starts SplashActivity, optionally accepts
 * the policy dialog, idles the main looper and returns the class of the screen the splash
 * launched; signInScreen and otherWayToSignIn build on it. Since AccountManager outlives each
 * test's application, every test begins and ends with the user cleared. SMS codes and carrier
 * tokens are read from or written into the server state's smsOutbox and carrierTokens collections.
 */
package com.elrebex.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.manager.AccountManager;
import com.elrebex.house.ui.activity.AdminEnterOrgInCheckActivity;
import com.elrebex.house.ui.activity.BuildOrAddOrgActivity;
import com.elrebex.house.ui.activity.CodeRegistActivity;
import com.elrebex.house.ui.activity.CommonWebViewActivity;
import com.elrebex.house.ui.activity.MainActivity;
import com.elrebex.house.ui.activity.OrgCheckedSuccessActivity;
import com.elrebex.house.ui.activity.PasswordLoginActivity;
import com.elrebex.house.ui.activity.ResetPasswordActivity;
import com.elrebex.house.ui.activity.SelectLoginWayActivity;
import com.elrebex.house.ui.activity.SelectOrgActivity;
import com.elrebex.house.ui.activity.SelectPrecinctActivity;
import com.elrebex.house.ui.activity.SetPasswordActivity;
import com.elrebex.house.ui.activity.SplashActivity;
import com.elrebex.house.ui.activity.StaffEnterOrgInCheckActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start routing a signed-in user by organisation state, signing in by password and by the one-tap
 * carrier token with a first password, registering by SMS code, resetting the password, and choosing the
 * organisation and precinct.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the whole class, before any screen sends a request.
        AppRun.server();
    }

    /**
     * The account's preferences outlive a test's application: each test starts signed out, on an app whose services
     * the start has set up (as the splash does).
     */
    @Before
    public void signedOut() {
        MApplicationInfo.INSTANCE.otherInit();
        AccountManager.INSTANCE.clearUser();
    }

    /** The account outlives the test's application in the JVM: later tests start signed out. */
    @After
    public void signOut() {
        AccountManager.INSTANCE.clearUser();
    }

    @Test
    public void theStartRoutesASignedInUserByOrganisationState() {
        // Each later step takes away one more piece of the saved account, so the order matters.
        // With no precinct the start asks for one, each induction value set afterwards picks its
        // own screen even with the precinct still missing, no organisation sends the user to the
        // organisation picker, and having no organisations at all leads to the build-or-join
        // screen. Only the first start accepts the policy; the later ones, passing false, show
        // that the acceptance is kept.
        AppRun.signIn("7001");
        assertEquals(MainActivity.class, splashTarget(true));

        AccountManager.INSTANCE.setCurrentPrecinctId("");
        assertEquals(SelectPrecinctActivity.class, splashTarget(false));
        AccountManager.INSTANCE.setOrgIsInduction(2);
        assertEquals(OrgCheckedSuccessActivity.class, splashTarget(false));
        AccountManager.INSTANCE.setOrgIsInduction(4);
        assertEquals(AdminEnterOrgInCheckActivity.class, splashTarget(false));
        AccountManager.INSTANCE.setOrgIsInduction(5);
        assertEquals(StaffEnterOrgInCheckActivity.class, splashTarget(false));
        AccountManager.INSTANCE.setCurrentOrgId("");
        assertEquals(SelectOrgActivity.class, splashTarget(false));
        AccountManager.INSTANCE.setHaveOrgs(false);
        assertEquals(BuildOrAddOrgActivity.class, splashTarget(false));
    }

    /** Signing out while the organisation's registration awaits review forgets the account: the next start asks to sign in. */
    @Test
    public void signingOutDuringTheOrganisationsReviewForgetsTheAccount() {
        AppRun.signIn("7001");
        // Induction value 4 is the one the check above routes to AdminEnterOrgInCheckActivity.
        AccountManager.INSTANCE.setOrgIsInduction(4);
        assertEquals(AdminEnterOrgInCheckActivity.class, splashTarget(true));
        Activity check = Robolectric.buildActivity(AdminEnterOrgInCheckActivity.class).setup().get();
        // btn_more leads to a confirmation dialog; confirming it signs out, so the next start
        // lands on the sign-in choice without the policy being asked again.
        click(check, R.id.btn_more);
        LeaveJobsTest.clickInDialog("确认");
        assertEquals(SelectLoginWayActivity.class, splashTarget(false));
    }

    @Test
    public void decliningThePolicyClosesTheStartWithoutRouting() {
        AppRun.signIn("7001");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_cancel).performClick();
        // Advancing three seconds lets any delayed routing run, so the null check below proves
        // that nothing was started, not merely that nothing had been started yet.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void passwordSignInLeadsToTheChosenOrganisationAndPrecinct() {
        Activity login = otherWayToSignIn();
        type(login, R.id.et_phone_num, "13800000002");
        // These credentials belong to the server's account with orgUserId 7002, as asserted below.
        type(login, R.id.et_password, "grid2024");
        click(login, R.id.tv_login);

        // awaitStart hands back login itself, and next then builds the SelectOrgActivity it
        // started.
        Activity orgs = AppRun.next(awaitStart(login, SelectOrgActivity.class));
        assertTrue(AccountManager.INSTANCE.isLogin());
        assertEquals("7002", AccountManager.getAccountUserInfo_orgUserId());
        AppRun.until(() -> items(orgs) == 2);
        assertTrue(AppRun.texts(orgs).containsAll(List.of("杭州安居物业服务有限公司", "西溪街道翠苑社区居民委员会")));
        // Tapping the first organisation must save 1001 as the current one before the precinct
        // screen opens.
        clickItem(orgs, 0);
        assertEquals("1001", AccountManager.getCurrentOrgId());

        Activity precincts = AppRun.next(awaitStart(orgs, SelectPrecinctActivity.class));
        AppRun.until(() -> items(precincts) == 1);
        assertTrue(AppRun.texts(precincts).contains("文三片区"));
        clickItem(precincts, 0);
        // Choosing the only precinct both starts MainActivity and stores that precinct's id and
        // name.
        awaitStart(precincts, MainActivity.class);
        assertEquals("2001", AccountManager.getCurrentPrecinctId());
        assertEquals("文三片区", AccountManager.getCurrentPrecinctName());
    }

    @Test
    public void aWrongPasswordGetsTheServersMessageAndAMalformedOneTheAppsRule() {
        Activity login = otherWayToSignIn();
        type(login, R.id.et_phone_num, "13800000003");
        // This password passes the app's format rule, so it reaches the server, whose error text
        // is shown in the toast.
        type(login, R.id.et_password, "guard999");
        click(login, R.id.tv_login);
        AppRun.until(() -> "登录失败：手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManager.INSTANCE.isLogin());

        // All digits breaks the app's digits-and-letters rule, so the toast is set during the
        // click without a request, which is why no wait is needed before asserting it.
        type(login, R.id.et_password, "88888888");
        click(login, R.id.tv_login);
        assertEquals("密码仅支持6~16位数字与字母的组合", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    @Config(shadows = ShadowCarrier.class, instrumentedPackages = "cn.jiguang.verifysdk.api")
    public void oneTapSignInOfANewNumberAsksForAFirstPassword() {
        // Set before the tap, because loginAuth reads it when the fast-login button is pressed.
        ShadowCarrier.phone = "13912340001";
        Activity way = signInScreen();
        click(way, R.id.tv_fast_login);

        Activity setPassword = AppRun.next(awaitStart(way, SetPasswordActivity.class));
        // The one-tap sign-in of an unknown number must have created a staff account on the
        // server, now signed in.
        Map<String, Object> account = state().find("staff", "loginName", "13912340001");
        assertNotNull(account);
        assertEquals(account.get("orgUserId"), AccountManager.getAccountUserInfo_orgUserId());

        type(setPassword, R.id.et_password, "first123");
        // Mismatched entries are refused in the app with a toast before anything is sent.
        type(setPassword, R.id.et_password_again, "first124");
        click(setPassword, R.id.btn_next_step);
        assertEquals("两次输入密码不一致！", ShadowToast.getTextOfLatestToast());

        type(setPassword, R.id.et_password_again, "first123");
        click(setPassword, R.id.btn_next_step);
        awaitStart(setPassword, BuildOrAddOrgActivity.class);
        assertEquals("first123", account.get("password"));
    }

    @Test
    public void smsRegistrationMakesAnAccountWithItsPassword() {
        Activity login = otherWayToSignIn();
        click(login, R.id.tv_to_regist);
        Activity regist = AppRun.next(login);
        assertEquals(CodeRegistActivity.class, regist.getClass());
        click(regist, R.id.tv_user_agreement);
        Intent agreement = shadowOf(regist).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra(CommonWebViewActivity.EXTRA_TITLE));
        assertEquals(AppRun.server().baseUrl().replace("127.0.0.1", "localhost") + "/mainH5/staticHtml/user.html",
                agreement.getStringExtra(CommonWebViewActivity.EXTRA_URL));

        type(regist, R.id.et_phone_num, "13800000001");
        click(regist, "获取验证码");
        // 13800000001 is already registered, so the server refuses to send a code.
        AppRun.until(() -> "获取失败：该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));

        type(regist, R.id.et_phone_num, "13912340002");
        click(regist, "获取验证码");
        AppRun.until(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once a code has been sent, the phone field is locked.
        assertFalse(regist.findViewById(R.id.et_phone_num).isEnabled());

        // Picks a code that surely differs from the one sent: 000000, unless 000000 was sent, in
        // which case 111111.
        type(regist, R.id.et_code, "000000".equals(code("13912340002")) ? "111111" : "000000");
        type(regist, R.id.et_password, "regist88");
        click(regist, R.id.tv_finish);
        AppRun.until(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));

        type(regist, R.id.et_code, code("13912340002"));
        click(regist, R.id.tv_finish);
        awaitStart(regist, BuildOrAddOrgActivity.class);
        // The registration screen must set RESULT_OK before it opens the next screen.
        assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());
        Map<String, Object> account = state().find("staff", "loginName", "13912340002");
        assertEquals("regist88", account.get("password"));
        assertEquals(account.get("orgUserId"), AccountManager.getAccountUserInfo_orgUserId());
    }

    @Test
    public void thePasswordIsResetBySmsCode() {
        Activity login = otherWayToSignIn();
        click(login, R.id.tv_forget_password);
        Activity reset = AppRun.next(login);
        assertEquals(ResetPasswordActivity.class, reset.getClass());

        type(reset, R.id.et_phone_num, "13800000009");
        click(reset, "获取验证码");
        // An unregistered number cannot get a reset code.
        AppRun.until(() -> "获取失败：该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        type(reset, R.id.et_phone_num, "13800000004");
        click(reset, "获取验证码");
        AppRun.until(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.et_password, "cuiyuan2");
        type(reset, R.id.et_code, code("13800000004"));
        click(reset, R.id.tv_finish);
        AppRun.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful reset closes the screen and stores the new password on the server.
        assertTrue(reset.isFinishing());
        assertEquals("cuiyuan2", state().find("staff", "loginName", "13800000004").get("password"));
    }

    // ---- helpers ----

    /** The carrier's one-tap service, present: it hands out a token naming {@link #phone}, as its gateway would. */
    @Implements(JVerificationInterface.class)
    public static class ShadowCarrier {
        /**
         * Static, so the shadow's static methods can read it; each test sets it before tapping
         * fast login.
         */
        static String phone;

        @Implementation
        public static boolean checkVerifyEnable(Context context) {
            // Always reports one-tap as available, so the app offers the fast-login path.
            return true;
        }

        @Implementation
        @SuppressWarnings("unchecked")
        public static void loginAuth(Context context, VerifyListener listener) {
            // A fresh random token per call is stored against the phone in carrierTokens, so the
            // server can resolve it to the number.
            String token = UUID.randomUUID().toString();
            ((Map<String, Object>) state().data.get("carrierTokens")).put(token, phone);
            // The listener is answered at once, inside loginAuth, so the app's callback runs
            // during the click.
            listener.onResult(6000, token, "CM");
        }
    }

    static State state() {
        return AppRun.server().state();
    }

    /** The last code the server sent to the phone, or null. */
    @SuppressWarnings("unchecked")
    static String code(String phone) {
        String code = null;
        // Each match overwrites the previous one, so with two codes sent to the same phone, the
        // later one wins.
        for (Map<String, Object> sms : (List<Map<String, Object>>) state().data.get("smsOutbox")) {
            if (phone.equals(sms.get("phone"))) {
                code = (String) sms.get("code");
            }
        }
        return code;
    }

    /** Starts the splash (accepting the policy the first time) and answers the screen it routes to. */
    static Class<?> splashTarget(boolean firstRun) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (firstRun) {
            Dialog policy = ShadowDialog.getLatestDialog();
            policy.findViewById(R.id.tv_ui_confirm).performClick();
        }
        // Advances the main looper's clock three seconds, so work the splash posts with a delay
        // runs before the started intent is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash started no screen", next);
        try {
            // Turning the component name into a class lets callers compare with class literals; an
            // unknown class name becomes a test failure.
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The sign-in screen a signed-out user reaches from the start. */
    static Activity signInScreen() {
        // Requires a signed-out account, since only then does the start route to
        // SelectLoginWayActivity.
        assertEquals(SelectLoginWayActivity.class, splashTarget(true));
        return Robolectric.buildActivity(SelectLoginWayActivity.class).setup().get();
    }

    /** The password sign-in, through 其他登录方式. */
    static Activity otherWayToSignIn() {
        Activity way = signInScreen();
        click(way, R.id.tv_other_login);
        Activity login = AppRun.next(way);
        assertEquals(PasswordLoginActivity.class, login.getClass());
        return login;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Asserting isShown keeps a hidden control from being clicked without notice; idling
     * afterwards runs the work the click posted.
     */
    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue(v.isShown());
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the control that shows the word: the shown text itself or the row that holds it. */
    static void click(Activity a, String word) {
        click(a.getWindow().getDecorView(), word);
    }

    static void click(View root, String word) {
        View v = LeaveJobsTest.withText(root, word);
        assertNotNull("no " + word + " shown", v);
        // Climbs from the shown text to the nearest clickable ancestor, such as the row holding a
        // label, and stops at the top of the view tree when the parent is no longer a View.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        LeaveJobsTest.click(v);
    }

    /**
     * Waits until the activity has started a screen, checks its class and leaves it to be started. The system's
     * permission requests on the way are passed over.
     */
    static Activity awaitStart(Activity from, Class<?> screen) {
        // Intents with no component, such as the system's permission requests, are popped and
        // skipped, and the wait goes on until an intent naming a screen appears.
        AppRun.until(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        // peek, not get, leaves the intent in place so AppRun.next can still build that screen.
        assertEquals(screen.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
        return from;
    }

    static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Measuring and laying out at an exact 1080 by 1920 makes the RecyclerView bind its
        // visible rows; without this, findViewHolderForAdapterPosition finds no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** The rows of the screen's rv_list (its empty view not counted). */
    static int items(Activity a) {
        RecyclerView rv = list(a);
        // Counting the adapter's data rather than child views leaves out the empty view and counts
        // rows outside the laid-out area.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        return adapter.getData().size();
    }

    /** Taps the row at the position, as a finger would. */
    static void clickItem(Activity a, int position) {
        RecyclerView rv = list(a);
        // The holder is null when the row does not fit in the 1920-pixel height laid out above.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
        ShadowLooper.idleMainLooper();
    }
}
