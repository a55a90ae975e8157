package com.elrebex.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.LoginResponseBody;
import com.elrebex.house.bean.menu.HomeMenuBean;
import com.elrebex.house.data.GlobalData;
import com.elrebex.house.helper.LoginByToken;
import com.elrebex.house.ui.MainActivity1;
import com.google.android.material.tabs.TabLayout;
import com.elrebex.house.common.ConstantValue;
import com.elrebex.house.service.OssViewModel;
import com.elrebex.house.manager.AccountManager;
import com.elrebex.house.network.APIACCOUNT;
import com.elrebex.house.usersetting.UserInformationManager;

import stubserver.State;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Scenario helpers shared by the tests: the stand-in server, screens started as the app starts them, and their text. */
public final class AppRun {
    private static StubServer server;

    private AppRun() {
    }

    private static String testClass;

    /**
     * Starts the stand-in server once and points the app at it, by name, as the OSS client wants a host name. Each test
     * class starts from the seed's state: what an earlier class stored is dropped when another class first asks.
     */
    public static StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
        }
        // a test with its own instrumentation runs in a sandbox of its own, with its own server: the app's classes that this
        // sandbox loads from here on talk to this sandbox's server
        System.setProperty("elrebex.server", "http://localhost:" + server.port());
        String caller = callingTestClass();
        if (testClass != null && caller != null && !caller.equals(testClass)) {
            server.reset();
        }
        if (caller != null) {
            testClass = caller;
        }
        return server;
    }

    /** The test class whose test (or class set-up) is running: the outermost test class on the stack. */
    private static String callingTestClass() {
        String found = null;
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            if (e.getClassName().startsWith("com.elrebex.house.") && e.getClassName().endsWith("Test")) {
                found = e.getClassName();
            }
        }
        return found;
    }

    /**
     * Starts the SDKs and fetches the upload bucket as SplashActivity does once the policy is accepted, then signs the seed's staff member in as a
     * finished log-in leaves the app: the account through AccountManager,
     * the organisation and first precinct chosen, and the older screens' UserInformationManager. Returns the token.
     */
    @SuppressWarnings("unchecked")
    public static String signIn(String orgUserId) {
        State state = server().state();
        Map<String, Object> staff = state.find("staff", "orgUserId", orgUserId);
        Map<String, Object> org = state.find("organizations", "orgId", staff.get("orgId"));
        List<Object> precincts = (List<Object>) staff.get("precinctIds");
        Map<String, Object> precinct = precincts.isEmpty() ? null : state.find("precincts", "precinctId", precincts.get(0));
        Map<String, Object> dept = state.find("depts", "deptId", staff.get("deptId"));
        List<Object> roleIds = (List<Object>) staff.get("roleIds");
        Map<String, Object> role = roleIds.isEmpty() ? null : state.find("roles", "roleId", roleIds.get(0));
        MApplicationInfo.INSTANCE.otherInit();
        ConstantValue.AliOSSconfig.bucketName = null;
        new OssViewModel().req();
        until(() -> ConstantValue.AliOSSconfig.bucketName != null);
        // the password sign-in's answer, which PasswordLoginActivity stores as it comes
        LoginResponseBody.DataBean login = post(APIACCOUNT.getPasswordLoginUrl(), "{\"phoneNum\":\"" + str(staff, "loginName")
                + "\",\"password\":\"" + str(staff, "password") + "\"}", LoginResponseBody.class).getData();
        String token = login.getToken();
        AccountManager account = AccountManager.INSTANCE;
        account.userLogin(login.getOrgUserVo(), token);
        account.setCurrentOrgId(str(org, "orgId"));
        account.setCurrentOrgName(str(org, "orgName"));
        // SelectOrgActivity stores the organisation's type code, as the organisation list answers it
        account.setCurrentOrgType(str(state.find("registerOrgTypes", "orgTypeId", str(org, "orgTypeId")), "orgType"));
        account.setHaveOrgs(true);
        account.setCurrentPrecinctId(str(precinct, "precinctId"));
        account.setCurrentPrecinctName(str(precinct, "precinctName"));
        UserInformationManager.getInstance().setUserInformation(true, str(staff, "headImageUrl"), str(staff, "loginName"), token,
                Integer.parseInt(str(staff, "gender")), str(staff, "realName"), orgUserId, str(staff, "huanxinId"),
                str(staff, "huanxinPassword"), str(org, "orgName"), str(org, "orgId"), str(dept, "deptName"),
                str(dept, "deptId"), str(role, "roleName"), str(role, "roleCode"), "", "", "",
                str(precinct, "precinctName"), str(precinct, "precinctId"), "admin".equals(str(role, "roleCode")) ? 1 : 0);
        return token;
    }

    /** The server's answer to a JSON body posted as the app posts it (OkGo's upJson). */
    static <T> T post(String url, String json, Class<T> type) {
        okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), json)).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return new com.google.gson.Gson().fromJson(response.body().string(), type);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String str(Map<String, Object> record, String field) {
        return record == null || record.get(field) == null ? "" : record.get(field).toString();
    }

    /** Runs the main looper until the condition holds: the server's answers arrive from OkHttp's threads. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the screen that the activity started last, as Android would, and returns it resumed. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens a job as the signed-in staff member does from the older shell: the menu the server gives their role at the
     * welcome screen's token sign-in, MainActivity1, the tab of the item's group, a tap on the item. Returns the screen
     * started, once its first answers are in, which must be of that class and carry the item's name as its title.
     */
    public static <T extends Activity> T fromMenu(Class<T> screen, String item) {
        GlobalData.saveUserMenu(null);
        new LoginByToken().logIn(UserInformationManager.getInstance().getPhoneNum(), UserInformationManager.getInstance().getToken());
        until(() -> GlobalData.getUserMenu() != null);
        Activity shell = Robolectric.buildActivity(MainActivity1.class).setup().get();
        List<HomeMenuBean> groups = GlobalData.getUserMenu();
        int tab = 0;
        while (tab < groups.size() && groups.get(tab).getModuleList().stream().noneMatch(m -> item.equals(m.getFuncName()))) tab++;
        if (tab == groups.size()) throw new AssertionError(item + " is not in the menu " + texts(shell));
        ((TabLayout) shell.findViewById(R.id.tab_select_classify)).getTabAt(tab).select();
        View pager = shell.findViewById(R.id.view_pager_home_menu);
        while (shadowOf(shell).getNextStartedActivity() != null) {
        }
        until(() -> {
            OlderShellJobsTest.layout(shell);
            return OlderShellJobsTest.click(pager, item);
        });
        Activity opened = next(shell);
        // the screen's first answers are in, as a user waits for it to load: none lands after the test has ended
        until(() -> com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        if (!screen.isInstance(opened) || !item.equals(opened.getIntent().getStringExtra("funtionTitle")))
            throw new AssertionError(item + " opened " + opened.getClass().getSimpleName());
        return screen.cast(opened);
    }

    /** The text of every visible TextView on the screen, in order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Prints the screen reached and the text on it. */
    public static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Text: " + texts(activity));
    }
}
