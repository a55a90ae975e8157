/*
 * Robolectric tests that register the signed-in user into an organisation of each type against a
 * stub server, then check the records the server stored and what UserInformationManager now holds.
 * The server is started once for the class, and its state is reached through
 * AppRun.server().state(), which some tests add records to before opening a screen. Most tests
 * sign in as "7005" and build one registration screen or picker directly with the intent extras it
 * reads. The flows run in a fixed order: pickArea fills the address, pick answers a picker the
 * form started for a result, and register commits and returns the intent of the next screen. Every
 * test ends signed out.
 */
package com.elrebex.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.house.ui.EnterCommiteeActivity;
import com.elrebex.house.ui.EnterCouncilSelectVillageDeptActivity;
import com.elrebex.house.ui.EnterRegistPropSelectVillageActivity;
import com.elrebex.house.ui.EnterRegisterCouncilActivity;
import com.elrebex.house.ui.EnterRegisterPropActivity;
import com.elrebex.house.ui.EnterSelectOrgActivity;
import com.elrebex.house.ui.EnterVillageActivity;
import com.elrebex.house.ui.MainActivity1;
import com.elrebex.house.ui.RegistPropertyStaffSearchVillageActivity;
import com.elrebex.house.ui.VillageSelectDeptActivity;
import com.elrebex.house.usersetting.UserInformationManager;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the older code: registering in an organisation by its type (property company, owners' committee,
 * village committee, residents' committee), founding one or joining the one that serves the chosen village, and the
 * pickers the registration screens open.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test, so all tests in the class share one server and whatever state
        // earlier tests left in it.
        AppRun.server();
    }

    @Before
    public void clicksTakeEffect() {
        // Runs before each test so that the helpers' taps are not swallowed by a debounce left
        // over from the previous test's clicks.
        DeskRun.debounceReset();
    }

    @After
    public void signOut() {
        // Signing out after each test keeps one test's session and UserInformationManager values
        // from leaking into the next test's sign-in.
        DeskRun.signOut();
    }

    /** Picks the area in the screen's address dialog as a user taps province, city, district and street. */
    static void pickArea(Activity screen, String... names) {
        // The "选择地区" tap opens the dialog; each name in the varargs then picks one level, so the
        // order of names must follow the dialog's levels.
        SignInJobsTest.click(screen, "选择地区");
        for (String name : names) {
            // Each level's entries may arrive after a request, so the latest dialog is laid out
            // and searched again until the wanted name is found, and only then tapped.
            AppRun.until(() -> {
                View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
                LeaveJobsTest.layout(window);
                return LeaveJobsTest.withText(window, name) != null;
            });
            LeaveJobsTest.clickInDialog(name);
        }
    }

    /** In the picker the screen started for a result, taps the row that reads name; the picker's answer goes back. */
    static void pick(Activity screen, int row, String name) {
        // A one-element array used as an out-parameter: started[0] is read below, so nextForResult
        // is relied on to fill it with the intent the form started.
        Intent[] started = new Intent[1];
        Activity picker = DeskRun.nextForResult(screen, started);
        // Consumes the picker's start intent from the screen's queue; otherwise the
        // peekNextStartedActivity check in register would see this stale intent at once and return
        // it instead of the screen the registration leads to.
        shadowOf(screen).getNextStartedActivity();
        // The list is tapped only after the row text shows, since the picker fills it from a
        // request; row is the position tapped and name only the text waited for.
        LeaveJobsTest.untilShown(picker, name);
        DeskRun.tapRow(OlderShellJobsTest.list(picker.getWindow().getDecorView()), row);
        // Hands the picker's result back to the form through the intent the form started, just as
        // a finished picker would.
        DeskRun.deliver(screen, started[0], picker);
    }

    /** Types the organisation and the registrant's name, commits, and waits for the screen the registration leads to. */
    static Intent register(Activity screen, String orgName, String userName) {
        // the screen's own look-ups (the village's organisation) answer first, as a user waits out their loading dialog
        AppRun.until(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Runs the main-looper tasks queued by those responses before the fields are filled.
        ShadowLooper.idleMainLooper();
        // A null orgName leaves et_org_name as it stands, for forms where the name was typed
        // before or was filled in by a look-up.
        if (orgName != null) ((TextView) screen.findViewById(R.id.et_org_name)).setText(orgName);
        ((TextView) screen.findViewById(R.id.et_contacts)).setText(userName);
        SignInJobsTest.click(screen, "注册");
        // The commit goes through a request, so the test waits for the next started activity, then
        // consumes it with getNextStartedActivity and returns its intent.
        AppRun.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void propertyCompanyIsFoundedFromTheOrganisationTypes() {
        LeaveJobsTest.signIn("7005");
        EnterSelectOrgActivity types = Robolectric.buildActivity(EnterSelectOrgActivity.class).setup().get();
        // The type screen is tapped only once its own requests are done, so the taps act on a
        // loaded screen.
        AppRun.until(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        SignInJobsTest.click(types, "物业公司");
        SignInJobsTest.click(types, "下一步");
        Activity form = AppRun.next(types);
        assertEquals(EnterRegisterPropActivity.class, form.getClass());
        pickArea(form, "浙江省", "杭州市", "西湖区", "翠苑街道");
        SignInJobsTest.click(form, "选择小区");
        pick(form, 0, "翠苑一区");
        Intent next = register(form, "翠苑物业管理有限公司", "杨帆");

        // Founding a company leads to MainActivity1; orgTypeId "1" matches the property-company
        // type picked, and adminOrgUserId records the signed-in "7005" as its admin.
        assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());
        Map<String, Object> org = DeskRun.stored("organizations", "orgName", "翠苑物业管理有限公司").get(0);
        assertEquals("1", org.get("orgTypeId"));
        assertEquals("7005", org.get("adminOrgUserId"));
        Map<String, Object> area = DeskRun.stored("precincts", "orgId", org.get("orgId")).get(0);
        // The new precinct holds exactly one village id, the one answered from the picker.
        assertEquals(List.of("3004"), area.get("villageIds"));
        // The founder is switched to the new organisation at once, with isAdmin 1.
        assertEquals(org.get("orgId"), UserInformationManager.getInstance().getUserDirectCompanyId());
        assertEquals(1, UserInformationManager.getInstance().getIsAdmin());
    }

    @Test
    public void aVillageWithACompanyJoinsItAndAMissingVillageIsAskedFor() {
        LeaveJobsTest.signIn("7005");
        Intent intent = new Intent().putExtra("OrgName", "物业公司").putExtra("OrgCode", "1");
        EnterRegisterPropActivity form = Robolectric.buildActivity(EnterRegisterPropActivity.class, intent).setup().get();
        pickArea(form, "浙江省", "杭州市", "西湖区", "西溪街道");
        ((TextView) form.findViewById(R.id.et_org_name)).setText("新物业");
        ((TextView) form.findViewById(R.id.et_contacts)).setText("杨帆");
        // Committing with area, name and contact but no village is refused with the "请选择小区" toast,
        // before any screen starts.
        SignInJobsTest.click(form, "注册");
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());

        SignInJobsTest.click(form, "选择小区");
        pick(form, 0, "金色花园");
        // Picking a village that already has a company fills et_org_name with that company's name
        // and disables the field; the disabled state is the signal that the look-up has answered.
        AppRun.until(() -> !form.findViewById(R.id.et_org_name).isEnabled());
        assertEquals("杭州安居物业服务有限公司", ((TextView) form.findViewById(R.id.et_org_name)).getText().toString());
        // orgName is null because the field is locked to the existing company, so the user joins
        // it instead of founding one.
        register(form, null, "杨帆");

        // Joining stores a staff record in org "1001" with the village's precinct "2001", role
        // "员工" and isAdmin 0, unlike founding.
        Map<String, Object> staff = DeskRun.stored("staff", "orgUserId", "7005").get(0);
        assertEquals("1001", staff.get("orgId"));
        assertEquals(List.of("2001"), staff.get("precinctIds"));
        assertEquals("员工", UserInformationManager.getInstance().getUserrRoleName());
        assertEquals(0, UserInformationManager.getInstance().getIsAdmin());
    }

    @Test
    public void ownersCommitteeIsFoundedForTheChosenVillage() {
        LeaveJobsTest.signIn("7005");
        EnterSelectOrgActivity types = Robolectric.buildActivity(EnterSelectOrgActivity.class).setup().get();
        AppRun.until(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Here the type and the commit button are tapped through their view ids rather than their
        // text.
        LeaveJobsTest.click(types.findViewById(R.id.rl_register_committee));
        LeaveJobsTest.click(types.findViewById(R.id.btn_commit));
        Activity form = AppRun.next(types);
        assertEquals(EnterCommiteeActivity.class, form.getClass());
        pickArea(form, "浙江省", "杭州市", "西湖区", "古荡街道");
        SignInJobsTest.click(form, "选择小区");
        pick(form, 0, "古荡新村");
        register(form, "古荡新村业主委员会", "杨帆");

        Map<String, Object> org = DeskRun.stored("organizations", "orgName", "古荡新村业主委员会").get(0);
        // orgTypeId "3" here against "1" for the property company shows the type picked on the
        // first screen is carried into the stored organisation.
        assertEquals("3", org.get("orgTypeId"));
        assertEquals(List.of("3003"), DeskRun.stored("precincts", "orgId", org.get("orgId")).get(0).get("villageIds"));
        assertEquals("古荡新村", UserInformationManager.getInstance().getUserManageDistrictName());
    }

    /** 7005's village committee form in 古荡街道, named 古荡村民委员会, with a tap on 选择村级组织. */
    private static EnterVillageActivity villageCommitteePickingItsVillage() {
        // Shared by three tests, it stops right after the "选择村级组织" tap, so the village picker has
        // been started but its intent not consumed; callers either answer it with pick or open it
        // with nextForResult.
        LeaveJobsTest.signIn("7005");
        // OrgName and OrgCode stand in for what the type screen would pass; code "4" is the type
        // later asserted as orgTypeId.
        Intent intent = new Intent().putExtra("OrgName", "村委会").putExtra("OrgCode", "4");
        EnterVillageActivity form = Robolectric.buildActivity(EnterVillageActivity.class, intent).setup().get();
        pickArea(form, "浙江省", "杭州市", "西湖区", "古荡街道");
        ((TextView) form.findViewById(R.id.et_org_name)).setText("古荡村民委员会");
        SignInJobsTest.click(form, "选择村级组织");
        return form;
    }

    @Test
    public void villageCommitteeIsFoundedAtItsVillage() {
        EnterVillageActivity form = villageCommitteePickingItsVillage();
        pick(form, 0, "古荡新村");
        // The name is not typed again: register receives null and keeps "古荡村民委员会" set by the
        // helper.
        register(form, null, "杨帆");

        Map<String, Object> org = DeskRun.stored("organizations", "orgName", "古荡村民委员会").get(0);
        assertEquals("4", org.get("orgTypeId"));
        // A village committee marks the user's managed district as a village, which the other
        // organisation types here do not assert.
        assertTrue(UserInformationManager.getInstance().gettUserManageDistrictIsVillage());
    }

    /** A village added from the committee's village picker takes the street the wheel shows when confirmed as it opens. */
    @Test
    public void newVillageTakesTheStreetTheWheelShows() {
        EnterVillageActivity form = villageCommitteePickingItsVillage();
        // Opens the village picker started by the helper's tap; its intent is not needed, so a
        // throwaway array is passed.
        Activity villages = DeskRun.nextForResult(form, new Intent[1]);
        LeaveJobsTest.untilShown(villages, "古荡新村");
        SignInJobsTest.click(villages, "新增村");
        Activity add = DeskRun.nextForResult(villages, new Intent[1]);
        PatrolMeterReadingJobsTest.settle();
        // The street wheel is confirmed straight after it opens, with no scroll, so the check is
        // what the street field reads when nothing was chosen.
        LeaveJobsTest.click(add.findViewById(R.id.rl_select_street));
        LeaveJobsTest.clickInDialog("确定");
        assertEquals("暂不选择", ((TextView) add.findViewById(R.id.tv_street)).getText().toString());
    }

    /** A word typed into the committee's village picker narrows its list to the villages whose names hold it. */
    @Test
    public void villagesOfTheCommitteesPickerFollowTheSearchWord() {
        EnterVillageActivity form = villageCommitteePickingItsVillage();
        Activity villages = DeskRun.nextForResult(form, new Intent[1]);
        LeaveJobsTest.untilShown(villages, "古荡新村");
        ((TextView) villages.findViewById(R.id.et_search_house)).setText("西溪");
        // The list updates after the text change, so it is laid out and read again until the old
        // village is gone.
        AppRun.until(() -> {
            LeaveJobsTest.layout(villages.getWindow().getDecorView());
            return !AppRun.texts(villages).contains("古荡新村");
        });
    }

    /** A word typed into the staff's village search narrows its list to the villages whose names hold it. */
    @Test
    public void villagesOfTheStaffsSearchFollowTheSearchWord() {
        LeaveJobsTest.signIn("7005");
        // This search takes only a county code and no street, which is why villages of two
        // streets, "金色花园" and "古荡新村", can both appear in it.
        Intent intent = new Intent().putExtra("countyCode", "330106");
        Activity search = Robolectric.buildActivity(RegistPropertyStaffSearchVillageActivity.class, intent).setup().get();
        LeaveJobsTest.untilShown(search, "金色花园");
        ((TextView) search.findViewById(R.id.et_search_house)).setText("古荡");
        AppRun.until(() -> {
            LeaveJobsTest.layout(search.getWindow().getDecorView());
            return !AppRun.texts(search).contains("金色花园");
        });
        // Checking that "古荡新村" stays guards against the search merely emptying the list.
        assertTrue(AppRun.texts(search).contains("古荡新村"));
    }

    @Test
    public void villageCommitteeRenamedAfterPickingOneIsFoundedAnew() {
        LeaveJobsTest.signIn("7005");
        // a village committee of the street, as its founding leaves it
        AppRun.server().state().list("organizations").add(Json.obj("orgId", "1090", "orgName", "古荡东村村民委员会",
                "shortName", "古荡东村村民委员会", "orgTypeId", "4", "address", "", "tel", "", "adminOrgUserId", "", "status", "1"));
        AppRun.server().state().map("orgRegions").put("1090", Json.obj("provinceCode", "330000", "cityCode", "330100", "areaCode", "330106", "streetCode", "330106010"));
        Intent intent = new Intent().putExtra("OrgName", "村委会").putExtra("OrgCode", "4");
        EnterVillageActivity form = Robolectric.buildActivity(EnterVillageActivity.class, intent).setup().get();
        pickArea(form, "浙江省", "杭州市", "西湖区", "古荡街道");
        // rl_35 is the row that opens the committee picker on this form.
        LeaveJobsTest.click(form.findViewById(R.id.rl_35));
        pick(form, 0, "古荡东村村民委员会");
        // Lets the pick's follow-up work settle before renaming, so a late update does not
        // overwrite the typed name.
        PatrolMeterReadingJobsTest.settle();
        ((TextView) form.findViewById(R.id.et_org_name)).setText("古荡西村村民委员会");
        register(form, null, "杨帆");

        Map<String, Object> org = DeskRun.stored("organizations", "orgName", "古荡西村村民委员会").get(0);
        assertEquals("4", org.get("orgTypeId"));
        // Renaming after picking "1090" founds a new organisation under the new name, and the
        // user's staff record points at that new one.
        assertEquals(org.get("orgId"), DeskRun.stored("staff", "orgUserId", "7005").get(0).get("orgId"));
    }

    @Test
    public void residentsCommitteeIsFoundedWithASupplementaryArea() {
        LeaveJobsTest.signIn("7005");
        Intent intent = new Intent().putExtra("OrgName", "居委会").putExtra("OrgCode", "2");
        EnterRegisterCouncilActivity form = Robolectric.buildActivity(EnterRegisterCouncilActivity.class, intent).setup().get();
        pickArea(form, "浙江省", "杭州市", "西湖区", "古荡街道");
        ((TextView) form.findViewById(R.id.et_org_name)).setText("古荡社区居民委员会");
        ((TextView) form.findViewById(R.id.et_contacts)).setText("杨帆");
        SignInJobsTest.click(form, "注册");
        // With neither a management area picked nor a supplementary area typed, the commit is
        // refused with this toast.
        assertEquals("请选择管理区或者输入补充管理区", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.et_other_village_dept_name)).setText("古荡老街");
        // The typed supplementary area alone is enough; it becomes the stored precinct's
        // precinctName.
        register(form, null, "杨帆");
        Map<String, Object> org = DeskRun.stored("organizations", "orgName", "古荡社区居民委员会").get(0);
        assertEquals("古荡老街", DeskRun.stored("precincts", "orgId", org.get("orgId")).get(0).get("precinctName"));
    }

    @Test
    public void villagesOfTheChosenStreetAreListed() {
        LeaveJobsTest.signIn("7005");
        // The picker reads its area from these four extras; streetCode selects the street whose
        // villages are listed.
        Intent intent = new Intent().putExtra("provinceCode", "330000").putExtra("cityCode", "330100")
                .putExtra("countyCode", "330106").putExtra("streetCode", "330106004");
        EnterRegistPropSelectVillageActivity select = Robolectric.buildActivity(EnterRegistPropSelectVillageActivity.class, intent).setup().get();
        LeaveJobsTest.untilShown(select, "金色花园");
        LeaveJobsTest.untilShown(select, "嘉绿苑");
        // "翠苑一区" was picked under another street in the first test, so its absence shows the list
        // is limited to the chosen street.
        assertFalse(AppRun.texts(select).contains("翠苑一区"));
    }

    @Test
    public void managementAreasOfTheChosenCommitteeAreListed() {
        LeaveJobsTest.signIn("7005");
        Intent intent = new Intent().putExtra("orgId", "1001").putExtra("orgName", "杭州安居物业服务有限公司");
        EnterCouncilSelectVillageDeptActivity select = Robolectric.buildActivity(EnterCouncilSelectVillageDeptActivity.class, intent).setup().get();
        LeaveJobsTest.untilShown(select, "金色花园");
    }

    /** A village committee's company with more management areas than a page of ten shows the rest as its list is pulled on. */
    @Test
    public void managementAreasOfTheVillagesCompanyLoadPageByPage() {
        LeaveJobsTest.signIn("7005");
        // Eleven precincts go under orgId "1095", ids "951" to "9511", one more than a page of
        // ten.
        for (int i = 1; i <= 11; i++) {
            AppRun.server().state().list("precincts").add(Json.obj("precinctId", "95" + i, "orgId", "1095",
                    "precinctName", "古荡北村" + i + "组", "villageIds", new ArrayList<>()));
        }
        Intent intent = new Intent().putExtra("companyId", "1095").putExtra("companyName", "古荡北村村民委员会");
        VillageSelectDeptActivity select = Robolectric.buildActivity(VillageSelectDeptActivity.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_list);
        // The first page stops at 10 items, so the 11th can only come from loading more.
        AppRun.until(() -> list.getAdapter().getItemCount() == 10);
        // onLoadMore is called directly rather than by a pull gesture, then the list must reach 10
        // + 1 = 11.
        select.onLoadMore((SmartRefreshLayout) select.findViewById(R.id.mRefreshLayout));
        AppRun.until(() -> list.getAdapter().getItemCount() == 11);
    }
}
