/*
 * Walks the organisation screens as a user would, reading and editing the server state to set up
 * accounts and to decide applications. Helpers at the bottom chain the shared opening steps.
 * signInWithoutOrganisation seeds a staff record and signs in by password, registrationForm and
 * joinSearch carry on from it, and registrantOfANewOrganisation submits a registration. Each
 * screen is taken from the one before it through AppRun.next or awaitStart, so steps run in order.
 * AccountManager is a singleton that outlives each test's application, so it is cleared before and
 * after each test.
 */
package com.elrebex.house;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.manager.AccountManager;
import com.elrebex.house.ui.activity.AddDeptmentSelectVillageActivity;
import com.elrebex.house.ui.activity.AddOrgDetailMsgActivity;
import com.elrebex.house.ui.activity.BuildOrAddOrgActivity;
import com.elrebex.house.ui.activity.CreatePrecinctAndAddBuildingActivity;
import com.elrebex.house.ui.activity.CreatePrecinctAndAddVillageActivity;
import com.elrebex.house.ui.activity.EnterSelectOrgActivity;
import com.elrebex.house.ui.activity.HomeSelectPrecintActivity;
import com.elrebex.house.ui.activity.ImproveInfoActivity;
import com.elrebex.house.ui.activity.MainActivity;
import com.elrebex.house.ui.activity.OrgCheckedSuccessActivity;
import com.elrebex.house.ui.activity.RegistOrgActivity;
import com.elrebex.house.ui.activity.SearchOrgActivity;
import com.elrebex.house.ui.activity.SelectOrgActivity;
import com.elrebex.house.ui.activity.SelectPrecinctActivity;
import com.elrebex.house.ui.activity.StaffEnterOrgInCheckActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Json;
import stubserver.State;

import static com.elrebex.house.SignInJobsTest.awaitStart;
import static com.elrebex.house.SignInJobsTest.click;
import static com.elrebex.house.SignInJobsTest.clickItem;
import static com.elrebex.house.SignInJobsTest.items;
import static com.elrebex.house.SignInJobsTest.otherWayToSignIn;
import static com.elrebex.house.SignInJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Switching the precinct, registering an organisation, applying to join one and following the
 * application, and setting up the first precinct with its villages and buildings.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgJobsTest {
    /** A valid second-generation ID number. */
    static final String ID_CARD = "11010519491231002X";

    @BeforeClass
    public static void startServer() {
        // state() reaches the same server through AppRun.server(), so every helper here reads and
        // writes the data this call set up.
        AppRun.server();
    }

    /** Each test starts signed out, on an app whose services the start has set up (as the splash does). */
    @Before
    public void signedOut() {
        MApplicationInfo.INSTANCE.otherInit();
        // Clearing the user keeps an account left by an earlier test from deciding which screen a
        // sign-in opens.
        AccountManager.INSTANCE.clearUser();
    }

    /** The account outlives the test's application in the JVM: later tests start signed out. */
    @After
    public void signOut() {
        AccountManager.INSTANCE.clearUser();
    }

    @Test
    public void theWorkbenchSwitchesToAnotherPrecinct() {
        AppRun.signIn("7001");
        Activity switcher = Robolectric.buildActivity(HomeSelectPrecintActivity.class).setup().get();
        // The switcher fills its rows from the server, so this waits for both before reading texts
        // or clicking.
        AppRun.until(() -> items(switcher) == 2);
        assertTrue(AppRun.texts(switcher).containsAll(List.of("文三片区", "古荡片区")));
        // Picking the second row must store its id and name as the current precinct, return
        // RESULT_OK and close the switcher.
        clickItem(switcher, 1);
        assertEquals("2002", AccountManager.getCurrentPrecinctId());
        assertEquals("古荡片区", AccountManager.getCurrentPrecinctName());
        assertEquals(Activity.RESULT_OK, shadowOf(switcher).getResultCode());
        assertTrue(switcher.isFinishing());
    }

    @Test
    public void aRejectedApplicationShowsItsReasonAndCanBeMadeAgain() {
        // This account's application was already refused, so clicking its organisation (row 1)
        // opens the check screen showing the reject panel and the reason instead of the in-review
        // panel.
        AppRun.signIn("7002");
        Activity orgs = Robolectric.buildActivity(SelectOrgActivity.class).setup().get();
        AppRun.until(() -> items(orgs) == 2);
        clickItem(orgs, 1);
        Activity check = AppRun.next(awaitStart(orgs, StaffEnterOrgInCheckActivity.class));
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_reject).getVisibility());
        assertEquals(View.GONE, check.findViewById(R.id.ll_in_check).getVisibility());
        assertTrue(AppRun.texts(check).contains("驳回原因:本社区网格员已满员"));

        // Going back from a refused application leads to the build-or-join screen, and the account
        // is left holding no organisation.
        click(check, R.id.tv_back);
        awaitStart(check, BuildOrAddOrgActivity.class);
        assertTrue(!AccountManager.INSTANCE.isHaveOrgs());
    }

    @Test
    public void aNewOrganisationIsRegisteredAndListedForItsRegistrant() {
        Activity build = signInWithoutOrganisation("13912340011");
        click(build, "新建机构");
        Activity types = AppRun.next(build);
        assertEquals(EnterSelectOrgActivity.class, types.getClass());
        // Five organisation types are listed; taking the first makes "物业公司" the type shown on the
        // form.
        AppRun.until(() -> items(types) == 5);
        clickItem(types, 0);
        click(types, "下一步");

        Activity regist = AppRun.next(types);
        assertEquals(RegistOrgActivity.class, regist.getClass());
        assertTrue(AppRun.texts(regist).contains("物业公司"));
        type(regist, R.id.et_org_name, "滨江物业服务有限公司");
        type(regist, R.id.et_org_short_name, "滨江物业");
        type(regist, R.id.et_contacts, "赵六");
        type(regist, R.id.et_id_card, ID_CARD);
        click(regist, "提交");
        awaitStart(regist, OrgCheckedSuccessActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());

        // The organisation is looked up by its full name in the server state. Its admin must be
        // the signed-in user, it becomes the current organisation, and the induction state is 2.
        Map<String, Object> org = state().find("organizations", "orgName", "滨江物业服务有限公司");
        assertNotNull(org);
        assertEquals(AccountManager.getAccountUserInfo_orgUserId(), org.get("adminOrgUserId"));
        assertEquals(org.get("orgId"), AccountManager.getCurrentOrgId());
        assertEquals(2, AccountManager.getOrgIsInduction());

        // With the current organisation id emptied, the list screen must still offer the new
        // organisation to its registrant, and picking it leads back to the success screen.
        AccountManager.INSTANCE.setCurrentOrgId("");
        Activity mine = Robolectric.buildActivity(SelectOrgActivity.class).setup().get();
        AppRun.until(() -> items(mine) == 1);
        assertTrue(AppRun.texts(mine).contains("滨江物业服务有限公司"));
        clickItem(mine, 0);
        awaitStart(mine, OrgCheckedSuccessActivity.class);
    }

    @Test
    public void anOrganisationThatExistsIsOfferedToJoinAndAnEmptyNameIsRefused() {
        Activity regist = registrationForm("13912340012");
        type(regist, R.id.et_contacts, "钱七");
        type(regist, R.id.et_id_card, ID_CARD);
        // The name is left empty on purpose: submitting then only raises a toast and nothing is
        // sent.
        click(regist, "提交");
        assertEquals("请输入机构全称", ShadowToast.getTextOfLatestToast());

        // A name already on the server brings the "exists" toast. The button turns into a request
        // to join, and the contact field shows the existing organisation's masked contact.
        type(regist, R.id.et_org_name, "杭州安居物业服务有限公司");
        click(regist, "提交");
        AppRun.until(() -> "该机构已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("申请加入该组织", ((TextView) regist.findViewById(R.id.btn_commit)).getText().toString());
        assertEquals("李*", ((TextView) regist.findViewById(R.id.et_contacts)).getText().toString());
        // The same button now opens the profile form for joining, carrying the existing
        // organisation's id "1001".
        click(regist, R.id.btn_commit);
        Activity improve = AppRun.next(regist);
        assertEquals(ImproveInfoActivity.class, improve.getClass());
        assertEquals("1001", improve.getIntent().getExtras().get("orgId"));
    }

    @Test
    public void anApplicationToJoinIsStoredAndFollowedUntilApproved() {
        Activity build = signInWithoutOrganisation("13912340013");
        click(build, "加入机构");
        Activity search = AppRun.next(build);
        assertEquals(SearchOrgActivity.class, search.getClass());
        // The search "翠苑" must match exactly one organisation, whose details page shows its type,
        // full name and masked contact.
        type(search, R.id.et_key_word, "翠苑");
        click(search, "搜索");
        AppRun.until(() -> items(search) == 1);
        clickItem(search, 0);

        Activity detail = AppRun.next(search);
        assertEquals(AddOrgDetailMsgActivity.class, detail.getClass());
        assertTrue(AppRun.texts(detail).containsAll(List.of("居委会", "西溪街道翠苑社区居民委员会", "徐*", "138****0004")));
        click(detail, R.id.btn_commit);

        Activity improve = AppRun.next(detail);
        assertEquals(ImproveInfoActivity.class, improve.getClass());
        // The profile form reuses the et_org_name id for the applicant's own name.
        type(improve, R.id.et_org_name, "孙悦");
        type(improve, R.id.et_ic_card_number, ID_CARD);
        click(improve, "选择性别");
        // The gender dialog is read from ShadowDialog; choosing female is what makes the stored
        // gender "2" below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        click(improve, R.id.btn_commit);
        Activity check = AppRun.next(awaitStart(improve, StaffEnterOrgInCheckActivity.class));

        // The application is the newest employeeAudits entry. It records the chosen organisation,
        // the user, the name, the gender and audit status "0".
        Map<String, Object> application = lastApplication();
        assertEquals("1002", application.get("orgId"));
        assertEquals(AccountManager.getAccountUserInfo_orgUserId(), application.get("orgUserId"));
        assertEquals("孙悦", application.get("employeeName"));
        assertEquals("2", application.get("gender"));
        assertEquals("0", application.get("auditStatus"));
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_in_check).getVisibility());
        assertTrue(AppRun.texts(check).contains("西溪街道翠苑社区居民委员会"));

        // A refresh while nothing has changed on the server keeps the in-review panel.
        refresh(check);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_in_check).getVisibility());
        // Waits until OkGo has no running calls, so the refresh's request has finished before the
        // server state is changed below.
        AppRun.until(() -> com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertEquals(StaffEnterOrgInCheckActivity.class, SignInJobsTest.splashTarget(false)); // a restart while under review
        // The applicant's staff record points at the same audit entry. Editing its auditStatus in
        // place stands for the organisation deciding, and the next refresh reads the change.
        Map<String, Object> applicant = state().find("staff", "orgUserId", AccountManager.getAccountUserInfo_orgUserId());
        assertEquals(application.get("employeeAuditId"), applicant.get("employeeAuditId"));
        assertEquals("0", applicant.get("auditStatus"));
        // Status "2" with a reason shows the reject panel. Both a restart and a newly opened check
        // screen still land on the review screen and show the reason.
        applicant.put("auditStatus", "2");
        applicant.put("rejectReason", "请补充身份证信息");
        refresh(check);
        AppRun.until(() -> check.findViewById(R.id.ll_reject).getVisibility() == View.VISIBLE);
        assertEquals(StaffEnterOrgInCheckActivity.class, SignInJobsTest.splashTarget(false));
        assertTrue(AppRun.texts(Robolectric.buildActivity(StaffEnterOrgInCheckActivity.class).setup().get()).contains("驳回原因:请补充身份证信息"));
        // After approval the refresh opens the precinct picker, the induction state drops to 0 and
        // the one precinct of the organisation is listed.
        applicant.put("auditStatus", "1"); // the organisation's review approves it
        refresh(check);
        Activity precincts = AppRun.next(awaitStart(check, SelectPrecinctActivity.class));
        assertEquals(0, AccountManager.getOrgIsInduction());
        AppRun.until(() -> items(precincts) == 1);
        assertTrue(AppRun.texts(precincts).contains("翠苑一区"));
    }

    @Test
    public void theOrganisationSearchFollowsTheNameAndNeedsTwoCharacters() {
        Activity search = joinSearch("13912340014");
        // A single character is refused by a toast before any search is sent.
        type(search, R.id.et_key_word, "翠");
        click(search, "搜索");
        assertEquals("请输入要加入的机构名称(最少两个字提升搜索精度)", ShadowToast.getTextOfLatestToast());

        type(search, R.id.et_key_word, "物业");
        click(search, "搜索");
        // "物业" must list the property company but not the residents' committee, so the search
        // matches on the name.
        AppRun.until(() -> items(search) > 0);
        List<String> texts = AppRun.texts(search);
        assertTrue(texts.contains("杭州安居物业服务有限公司"));
        assertTrue(!texts.contains("西溪街道翠苑社区居民委员会"));
    }

    @Test
    public void theFirstPrecinctIsSetUpWithAVillageAndNewBuildings() {
        Activity success = registrantOfANewOrganisation("13912340015", "城西物业有限公司");
        // The success screen's confirm button opens precinct setup, whose default name is the
        // organisation name followed by "管理区".
        click(success, R.id.btn_affirm);
        Activity precinct = AppRun.next(awaitStart(success, CreatePrecinctAndAddVillageActivity.class));
        String precinctId = (String) precinct.getIntent().getExtras().get("precinctId");
        assertEquals("城西物业有限公司管理区", ((TextView) precinct.findViewById(R.id.et_precinct_name)).getText().toString());

        click(precinct, "添加村/小区");
        Activity villages = AppRun.next(precinct);
        assertEquals(AddDeptmentSelectVillageActivity.class, villages.getClass());
        type(villages, R.id.et_key_word, "嘉绿");
        click(villages, "搜索");
        AppRun.until(() -> items(villages) == 1);
        clickItem(villages, 0);

        Activity buildings = AppRun.next(villages);
        assertEquals(CreatePrecinctAndAddBuildingActivity.class, buildings.getClass());
        // The chosen village already has one building when the building screen opens.
        AppRun.until(() -> items(buildings) == 1);
        click(buildings, R.id.tv_building_add);
        Dialog create = ShadowDialog.getLatestDialog();
        // Batch creation with a maximum of 2 goes through a second confirmation dialog. The list
        // then holds three buildings, numbered 5, 6 and 7.
        click(create.getWindow().getDecorView(), "批量创建");
        ((TextView) create.findViewById(R.id.et_building_multi_max)).setText("2");
        click(create.getWindow().getDecorView(), "确定");
        clickText(ShadowDialog.getLatestDialog(), "确认");
        AppRun.until(() -> items(buildings) == 3);
        assertTrue(AppRun.texts(buildings).containsAll(List.of("5", "6", "7")));
        // Rows 0 and 2 (buildings 5 and 7) are selected; btn_more hands them back and closes the
        // screen.
        clickItem(buildings, 0);
        clickItem(buildings, 2);
        click(buildings, R.id.btn_more);
        assertTrue(buildings.isFinishing());

        AppRun.until(() -> items(precinct) == 1);
        // The precinct screen sums up the village with its chosen buildings as "5、7等2栋楼".
        assertTrue(AppRun.texts(precinct).containsAll(List.of("嘉绿苑", "5、7等2栋楼")));
        click(precinct, R.id.btn_more);
        // Submitting needs the "提交" confirmation in a dialog, after which the main screen opens.
        clickText(ShadowDialog.getLatestDialog(), "提交");
        awaitStart(precinct, MainActivity.class);

        // The stored precinct holds village 3002 and two building ids. One of them is 4003, and
        // the second belongs to building 7. The new precinct becomes current and the induction
        // state is 0.
        Map<String, Object> stored = state().find("precincts", "precinctId", precinctId);
        assertEquals(List.of("3002"), stored.get("villageIds"));
        List<?> buildingIds = (List<?>) stored.get("buildingIds");
        assertEquals(2, buildingIds.size());
        assertTrue(buildingIds.contains("4003"));
        assertEquals("7", state().find("buildings", "buildingId", buildingIds.get(1)).get("buildingNo"));
        assertEquals(precinctId, AccountManager.getCurrentPrecinctId());
        assertEquals(0, AccountManager.getOrgIsInduction());
    }

    @Test
    public void aBuildingNumberMustBePositiveAndNewInItsVillage() {
        Activity success = registrantOfANewOrganisation("13912340016", "城东物业有限公司");
        click(success, R.id.btn_affirm);
        Activity precinct = AppRun.next(awaitStart(success, CreatePrecinctAndAddVillageActivity.class));
        click(precinct, "添加村/小区");
        Activity villages = AppRun.next(precinct);
        type(villages, R.id.et_key_word, "金色");
        click(villages, "搜索");
        AppRun.until(() -> items(villages) == 1);
        clickItem(villages, 0);
        Activity buildings = AppRun.next(villages);
        AppRun.until(() -> items(buildings) == 2);

        click(buildings, R.id.tv_building_add);
        Dialog create = ShadowDialog.getLatestDialog();
        ((TextView) create.findViewById(R.id.et_building_no)).setText("0");
        click(create.getWindow().getDecorView(), "确定");
        assertEquals("请输入正确的楼栋名称", ShadowToast.getTextOfLatestToast());
        ((TextView) create.findViewById(R.id.et_building_no)).setText("2");
        click(create.getWindow().getDecorView(), "确定");
        AppRun.until(() -> "该小区已有2号楼".equals(ShadowToast.getTextOfLatestToast()));

        // A new dialog is opened for the next try. Number 9 with an alias is accepted, and the new
        // row shows both the number and the alias.
        click(buildings, R.id.tv_building_add);
        create = ShadowDialog.getLatestDialog();
        ((TextView) create.findViewById(R.id.et_building_no)).setText("9");
        ((TextView) create.findViewById(R.id.et_building_alias)).setText("会所");
        click(create.getWindow().getDecorView(), "确定");
        AppRun.until(() -> items(buildings) == 3);
        assertTrue(AppRun.texts(buildings).containsAll(List.of("9", "会所")));
    }

    @Test
    public void withoutASearchTextTheNearestVillagesComeFirst() {
        Activity villages = villagesNearby(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // With no search text the picker lists the four villages by distance from the set
        // location. The index checks demand 古荡新村 before 翠苑一区, and 翠苑一区 before 金色花园.
        AppRun.until(() -> items(villages) == 4);
        List<String> texts = AppRun.texts(villages);
        assertEquals("古荡新村", texts.get(texts.indexOf("古荡新村")));
        assertTrue(texts.indexOf("古荡新村") < texts.indexOf("翠苑一区"));
        assertTrue(texts.indexOf("翠苑一区") < texts.indexOf("金色花园"));
    }

    /** Android 11 and later never grant background location asked for with the foreground one. */
    @Test
    public void theNearestVillagesNeedOnlyForegroundLocation() {
        // The background permission is left out here, and the list must still fill.
        Activity villages = villagesNearby(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppRun.until(() -> items(villages) == 4);
    }

    // ---- helpers ----

    /** The village picker opened with these location permissions held, the GPS near 古荡. */
    static Activity villagesNearby(String... granted) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants exactly the given permissions on the shadow application, so each test chooses
        // which location permissions the picker finds.
        shadowOf(app).grantPermissions(granted);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2850);
        here.setLongitude(120.1210);
        here.setTime(System.currentTimeMillis());
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled and its last known location set with the current time, so the
        // picker gets a fresh fix without waiting for updates.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // The picker is opened for precinct "2002" rather than through the precinct setup screens.
        Intent intent = new Intent(app, AddDeptmentSelectVillageActivity.class).putExtra("precinctId", "2002");
        return Robolectric.buildActivity(AddDeptmentSelectVillageActivity.class, intent).setup().get();
    }

    static State state() {
        return AppRun.server().state();
    }

    /** An account registered earlier without an organisation signs in by password and reaches 新建/加入机构. */
    static Activity signInWithoutOrganisation(String phone) {
        // Adds a staff record straight to the server list. The id is "8" plus the phone from index
        // 5, so "13912340011" gives "8340011". A null orgId and empty precinct and role lists make
        // it an account with no organisation. Each test passes its own phone, so each gets its own
        // record and id.
        List<Map<String, Object>> staff = state().list("staff");
        String id = "8" + phone.substring(5);
        staff.add(Json.obj("orgUserId", id, "loginName", phone, "password", "pass1234", "realName", "",
                "gender", "1", "huanxinId", "staff" + id, "huanxinPassword", "hx" + id, "orgId", null,
                "precinctIds", new ArrayList<>(), "roleIds", new ArrayList<>(), "auditStatus", "0", "status", "1"));
        Activity login = otherWayToSignIn();
        type(login, R.id.et_phone_num, phone);
        type(login, R.id.et_password, "pass1234");
        click(login, R.id.tv_login);
        // Signing in with no organisation must open the build-or-join screen as the seeded user.
        Activity build = AppRun.next(awaitStart(login, BuildOrAddOrgActivity.class));
        assertEquals(id, AccountManager.getAccountUserInfo_orgUserId());
        return build;
    }

    static Activity registrationForm(String phone) {
        Activity build = signInWithoutOrganisation(phone);
        click(build, "新建机构");
        Activity types = AppRun.next(build);
        // Takes the first of the five organisation types and returns the registration form.
        AppRun.until(() -> items(types) == 5);
        clickItem(types, 0);
        click(types, "下一步");
        return AppRun.next(types);
    }

    static Activity joinSearch(String phone) {
        Activity build = signInWithoutOrganisation(phone);
        click(build, "加入机构");
        return AppRun.next(build);
    }

    /** The registrant of an organisation just registered, which has no precinct yet: 注册机构 成功. */
    static Activity registrantOfANewOrganisation(String phone, String orgName) {
        // Submits a registration with the given name and returns the success screen that follows.
        Activity regist = registrationForm(phone);
        type(regist, R.id.et_org_name, orgName);
        type(regist, R.id.et_contacts, "周八");
        type(regist, R.id.et_id_card, ID_CARD);
        click(regist, "提交");
        return AppRun.next(awaitStart(regist, OrgCheckedSuccessActivity.class));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> lastApplication() {
        // Reads the raw employeeAudits list and assumes new applications are appended at its end.
        // An empty list throws here.
        List<Map<String, Object>> audits = (List<Map<String, Object>>) state().data.get("employeeAudits");
        return audits.get(audits.size() - 1);
    }

    /** The pull-to-refresh gesture: the layout calls the screen's refresh listener. */
    static void refresh(Activity a) {
        SmartRefreshLayout layout = a.findViewById(R.id.m_refresh_layout);
        ((OnRefreshListener) a).onRefresh(layout);
    }

    static void clickText(Dialog dialog, String text) {
        // Searches the dialog's whole view tree for the text and fails with a message naming it
        // when it is absent.
        View v = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", v);
        v.performClick();
        // Idles the main looper so work posted by the click runs before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search in child order that returns the first TextView, including buttons, whose
     * text equals the given string. contentEquals compares it with the view's CharSequence
     * whatever its type.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
