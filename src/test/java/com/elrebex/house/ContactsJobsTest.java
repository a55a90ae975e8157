/*
 * Walks the contact and staff-review screens against the shared server state. Before each test,
 * calls are permitted, otherInit runs and staff 7001 is signed in; after each, both account stores
 * and the cached tab fragments are cleared. Tests tap views found by their exact text in the
 * laid-out view tree, then check what the screens show and what the server stored. Seeding edits
 * the state directly and stays for later tests in the class, so the seeding helpers first remove
 * old records for the same ids. The helpers at the end find views by text, map a text to its
 * RecyclerView row, and find dialogs by what they show.
 */
package com.elrebex.house;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.bean.UserMenuBean;
import com.elrebex.house.manager.AccountManager;
import com.google.gson.Gson;
import com.elrebex.house.factory.HomeMenuFragmentFactory;
import com.elrebex.house.ui.activity.CommunityGridMemberActivity;
import com.elrebex.house.ui.activity.MainActivity;
import com.elrebex.house.ui.activity.DeptMemberListActivity;
import com.elrebex.house.ui.activity.DistributeStaffActivity;
import com.elrebex.house.ui.chat.PrivateChatActivity;
import com.elrebex.house.ui.activity.DistributeStuffSelectDeptActivity;
import com.elrebex.house.ui.activity.DistributeStuffSelectPositionActivity;
import com.elrebex.house.ui.activity.ExamineStaffActivity;
import com.elrebex.house.ui.activity.GridMemberDetailActivity;
import com.elrebex.house.ui.activity.GridMemberIntroduceActivity;
import com.elrebex.house.ui.activity.MailListSelectActivity;
import com.elrebex.house.ui.activity.MailListSelectResultActivity;
import com.elrebex.house.ui.activity.OrganizationalStructureActivity;
import com.elrebex.house.ui.activity.ResidentMailDetailActivity;
import com.elrebex.house.ui.activity.ResidentMailDetailWebActivity;
import com.elrebex.house.ui.activity.ResidentMailListActivity;
import com.elrebex.house.ui.activity.ResidentMailListSelectVillageActivity;
import com.elrebex.house.ui.activity.StaffDetailMsgActivity;
import com.elrebex.house.ui.activity.WaitExamineStuffListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Json;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The organisation structure and staff contacts, the review of join applications with department
 * and role, the residents' address book by house and by label, the activation invitation, the grid members.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {
    /**
     * The server's state, which the tests edit directly to seed records and read to check what the
     * screens' requests stored.
     */
    private static State state;

    @BeforeClass
    public static void startServer() {
        // AppRun.server() also records this class as the current one, so state left by another
        // test class is reset on this first call.
        state = AppRun.server().state();
    }

    @Before
    public void signIn() {
        // Calls go straight out when the permission is held; the dialer gets the number either way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // What the splash starts once the policy is accepted: chat, push, OkGo and the rest.
        MApplicationInfo.INSTANCE.otherInit();
        AppRun.signIn("7001");
    }

    /** The 通讯录 tab opens the address books; the grid members' only for a neighbourhood or village committee. */
    @Test
    public void contactsTabOpensTheAddressBooks() throws Exception {
        // 7001 belongs to a property company, so the grid address book entry must be hidden.
        Activity main = mainOnContactsTab();
        assertFalse("a property company has no grid", shows(main, "网格通讯录"));
        // The label TextView may have no click listener of its own; tap climbs to the nearest
        // ancestor that has one.
        tap(find(main, "组织架构"));
        assertEquals(OrganizationalStructureActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(find(main, "居民通讯录"));
        assertEquals(ResidentMailListSelectVillageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // 7004's organisation is a committee; the cleared fragment cache makes the contacts tab
        // rebuild for the new account instead of reusing the one built for 7001.
        AppRun.signIn("7004");
        Activity committee = mainOnContactsTab();
        tap(find(committee, "网格通讯录"));
        assertEquals(CommunityGridMemberActivity.class.getName(),
                shadowOf(committee).getNextStartedActivity().getComponent().getClassName());
    }

    /** The tab fragments are cached for the life of the process; a new process starts with none. */
    static void clearCachedTabs() throws Exception {
        // The cache is a field of the factory's INSTANCE, reached by reflection and emptied in
        // place.
        java.lang.reflect.Field f = HomeMenuFragmentFactory.class.getDeclaredField("fragmentMap");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(HomeMenuFragmentFactory.INSTANCE)).clear();
    }

    private static Activity mainOnContactsTab() throws Exception {
        clearCachedTabs();
        // The radio button switches the tab; idling the looper lets the fragment transaction
        // commit, so the tab's views are in the tree before any search.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rbtn_tongxunlu).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return main;
    }

    /** Departments and the precinct's administrator, a department's members, one member's details and a call. */
    @Test
    public void organisationStructureLeadsToMembersAndTheirDetails() {
        // Stores 7001's employee record with the admin flag set, as the workbench would; with it
        // the review entry is expected to be visible.
        workbenchLoaded("7001", true);
        Activity org = Robolectric.buildActivity(OrganizationalStructureActivity.class).setup().get();
        AppRun.until(() -> shows(org, "客服部") && shows(org, "李明"));
        assertEquals(View.VISIBLE, org.findViewById(R.id.rl_to_examine).getVisibility());
        // The allocation dot appears only after a later answer, so it is polled instead of being
        // asserted at once.
        AppRun.until(() -> org.findViewById(R.id.view_distribute_dot).getVisibility() == View.VISIBLE);
        assertTrue(shows(org, "安保部"));
        assertFalse("another precinct's department", shows(org, "综合部"));

        // AppRun.next builds the screen from the intent the department row's detail view started,
        // so the member list gets the same extras as on a device.
        clickInRow(org, "客服部", R.id.rl_to_detail);
        Activity members = AppRun.next(org);
        assertEquals(DeptMemberListActivity.class, members.getClass());
        AppRun.until(() -> shows(members, "张芳"));
        assertTrue(shows(members, "李明"));
        assertFalse("member of another department", shows(members, "黄海涛"));

        // The call button starts the dialer with a tel: URI of the member's phone number.
        clickInRow(members, "张芳", R.id.iv_call);
        Intent call = shadowOf(members).getNextStartedActivity();
        assertEquals("tel:13800000002", call.getDataString());
        // The chat button opens PrivateChatActivity with the member's chat id (staff7002), not
        // their orgUserId.
        clickInRow(members, "张芳", R.id.iv_chat);
        Intent chat = shadowOf(members).getNextStartedActivity();
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("staff7002", chat.getStringExtra("userId"));

        clickRow(members, "张芳");
        Activity detail = AppRun.next(members);
        assertEquals(StaffDetailMsgActivity.class, detail.getClass());
        AppRun.print(detail);
        // texts lists each visible non-empty TextView, so contains needs the exact shown text: the
        // phone number and the identity card number.
        assertTrue(AppRun.texts(detail).contains("13800000002"));
        assertTrue(AppRun.texts(detail).contains("330106199202140022"));
    }

    /** An application approved, then given a department and role; the member is listed in that department. */
    @Test
    public void approvedApplicantGivenDeptAndRoleIsListedInTheDepartment() {
        // Seeds a pending application; applicant removes any earlier records for 7901 first, so a
        // second run in the same state starts from a pending application again.
        applicant("7901", "周明轩", "13800000901");
        Activity list = Robolectric.buildActivity(WaitExamineStuffListActivity.class).setup().get();
        AppRun.until(() -> shows(list, "周明轩"));

        clickRow(list, "周明轩");
        Activity examine = AppRun.next(list);
        assertEquals(ExamineStaffActivity.class, examine.getClass());
        assertTrue(AppRun.texts(examine).contains("13800000901"));
        assertTrue(AppRun.texts(examine).contains("330106199001010001"));
        // Approval must set both the staff record and the audit record to status "1"; they are
        // checked only after the success dialog, which appears once the server has answered.
        examine.findViewById(R.id.tv_confirm).performClick();
        AppRun.until(() -> dialogShowing("信息审核通过"));
        assertEquals("1", staff("7901").get("auditStatus"));
        assertEquals("1", state.find("employeeAudits", "employeeAuditId", "A7901").get("auditStatus"));
        // The dialog's allocate button leads to the department choice.
        clickInDialog("去分配");

        Activity depts = AppRun.next(examine);
        assertEquals(DistributeStuffSelectDeptActivity.class, depts.getClass());
        AppRun.until(() -> shows(depts, "安保部"));
        clickInRow(depts, "安保部", R.id.rl_to_detail);
        Activity roles = AppRun.next(depts);
        assertEquals(DistributeStuffSelectPositionActivity.class, roles.getClass());
        AppRun.until(() -> shows(roles, "保安"));
        clickRow(roles, "保安");
        AppRun.until(() -> dialogShowing("分配成功"));
        // The chosen department and role must be stored as ids on the staff record: department
        // 8002 and a role list holding only 9003.
        assertEquals("8002", staff("7901").get("deptId"));
        assertEquals(List.of("9003"), staff("7901").get("roleIds"));

        // Opening the member list directly with the department's extras checks the new member is
        // listed beside the existing one, apart from the screen chain above.
        Intent open = new Intent().putExtra("deptId", "8002").putExtra("deptName", "安保部");
        Activity members = Robolectric.buildActivity(DeptMemberListActivity.class, open).setup().get();
        AppRun.until(() -> shows(members, "周明轩"));
        assertTrue(shows(members, "黄海涛"));
    }

    /** The 待分配 tab: an approved member without department and role is allocated from there and leaves the tab. */
    @Test
    public void approvedMemberAllocatedFromTheWaitingTab() {
        // Setting status "1" on both records, with no department or role, puts this member on the
        // waiting-allocation tab instead of among the applications to review.
        applicant("7904", "林可欣", "13800000904");
        staff("7904").put("auditStatus", "1");
        state.find("employeeAudits", "employeeAuditId", "A7904").put("auditStatus", "1");
        Activity list = Robolectric.buildActivity(WaitExamineStuffListActivity.class).setup().get();
        // The dot on the allocation tab shows once that tab has someone waiting.
        AppRun.until(() -> list.findViewById(R.id.view_distribute_dot).getVisibility() == View.VISIBLE);
        assertFalse("not among the applications to review", shows(list, "林可欣"));
        list.findViewById(R.id.rl_distribute).performClick();
        AppRun.until(() -> shows(list, "林可欣"));

        clickRow(list, "林可欣");
        Activity member = AppRun.next(list);
        assertEquals(DistributeStaffActivity.class, member.getClass());
        assertTrue(shows(member, "13800000904"));
        member.findViewById(R.id.tv_distribute).performClick();
        Activity depts = AppRun.next(member);
        AppRun.until(() -> shows(depts, "客服部"));
        clickInRow(depts, "客服部", R.id.rl_to_detail);
        Activity roles = AppRun.next(depts);
        AppRun.until(() -> shows(roles, "网格员"));
        // Roles are listed per department, so the security role must be absent under customer
        // service.
        assertFalse("role of another department", shows(roles, "保安"));
        clickRow(roles, "网格员");
        AppRun.until(() -> dialogShowing("分配成功"));
        assertEquals("8001", staff("7904").get("deptId"));
        assertEquals(List.of("9002"), staff("7904").get("roleIds"));

        // Each screen hands RESULT_OK back down to the list, which reloads both tabs.
        clickInDialog("知道了");
        // Results are not passed on automatically between separately built activities, so each
        // RESULT_OK is handed back by hand from the innermost screen outward: roles to
        // departments, departments to member, member to list. getNextStartedActivityForResult
        // gives the original request, so its request code matches.
        shadowOf(depts).receiveResult(shadowOf(depts).getNextStartedActivityForResult().intent,
                shadowOf(roles).getResultCode(), null);
        shadowOf(member).receiveResult(shadowOf(member).getNextStartedActivityForResult().intent,
                shadowOf(depts).getResultCode(), null);
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(member).getResultCode(), null);
        // The list reloads on the result, and the allocated member must drop out.
        AppRun.until(() -> !shows(list, "林可欣"));
    }

    /** A rejection needs a reason of two characters or more; the rejected applicant leaves the list. */
    @Test
    public void rejectionNeedsAReasonAndRemovesTheApplication() {
        applicant("7902", "吴思琪", "13800000902");
        applicant("7903", "郭子涵", "13800000903");
        Activity list = Robolectric.buildActivity(WaitExamineStuffListActivity.class).setup().get();
        AppRun.until(() -> shows(list, "吴思琪"));
        clickRow(list, "吴思琪");
        Activity examine = AppRun.next(list);

        // The reason is checked in this order: empty first, then fewer than two characters. A
        // one-character reason is refused with nothing sent, so the status stays "0".
        examine.findViewById(R.id.tv_reject).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        EditText reason = remark.findViewById(R.id.et_remark);
        remark.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        reason.setText("否");
        remark.findViewById(R.id.tv_confirm).performClick();
        assertEquals("驳回原因至少输入两个字", ShadowToast.getTextOfLatestToast());
        assertEquals("0", staff("7902").get("auditStatus"));

        // A valid reason is sent and stored with status "2" on both the staff record and the audit
        // record.
        reason.setText("资料不全");
        remark.findViewById(R.id.tv_confirm).performClick();
        AppRun.until(() -> dialogShowing("信息提交成功"));
        assertEquals("2", staff("7902").get("auditStatus"));
        assertEquals("资料不全", staff("7902").get("auditReason"));
        assertEquals("2", state.find("employeeAudits", "employeeAuditId", "A7902").get("auditStatus"));
        assertEquals("资料不全", state.find("employeeAudits", "employeeAuditId", "A7902").get("reason"));
        // Closing the success dialog must also finish the review screen.
        clickInDialog("知道了");
        assertTrue(examine.isFinishing());

        // A newly built list must still show the other pending applicant and no longer the
        // rejected one.
        Activity again = Robolectric.buildActivity(WaitExamineStuffListActivity.class).setup().get();
        AppRun.until(() -> shows(again, "郭子涵"));
        assertFalse(shows(again, "吴思琪"));
    }

    /** Village, building, unit and house lead to the residents; one resident's details and the H5 page. */
    @Test
    public void residentFoundByVillageBuildingUnitAndHouse() {
        // Only villages of the signed-in precinct are listed.
        Activity villages = Robolectric.buildActivity(ResidentMailListSelectVillageActivity.class).setup().get();
        AppRun.until(() -> shows(villages, "金色花园"));
        assertTrue(shows(villages, "嘉绿苑"));
        assertFalse("village of another precinct", shows(villages, "古荡新村"));

        clickRow(villages, "金色花园");
        Activity book = AppRun.next(villages);
        assertEquals(ResidentMailListActivity.class, book.getClass());
        // The address book goes down one level in the same screen with each tap (building, unit,
        // house, residents), so each wait is on a text of the new level.
        AppRun.until(() -> shows(book, "2幢"));
        clickRow(book, "1幢");
        AppRun.until(() -> shows(book, "2单元"));
        clickRow(book, "1单元");
        AppRun.until(() -> shows(book, "102"));
        assertFalse("house of unit 2", shows(book, "301"));
        clickRow(book, "102");
        AppRun.until(() -> shows(book, "陈思远"));
        // The call button on a resident's row dials that resident's number.
        clickInRow(book, "陈丽华", R.id.iv_call);
        assertEquals("tel:13905710002", shadowOf(book).getNextStartedActivity().getDataString());
        clickRow(book, "陈丽华");

        Activity detail = AppRun.next(book);
        assertEquals(ResidentMailDetailActivity.class, detail.getClass());
        AppRun.until(() -> shows(detail, "陈丽华") && shows(detail, "详情"));
        assertTrue(shows(detail, "业主"));
        assertTrue(shows(detail, "已激活"));
        // The number is masked to its first three and last two digits with six stars between:
        // 13905710002 is shown as 139******02.
        assertTrue(shows(detail, "139******02"));
        assertTrue(shows(detail, "发消息"));

        detail.findViewById(R.id.btn_more).performClick();
        Activity web = AppRun.next(detail);
        assertEquals(ResidentMailDetailWebActivity.class, web.getClass());
        // The H5 page is loaded with the resident's id and the signed-in organisation's id, 1001.
        assertTrue(shadowOf((android.webkit.WebView) find(web, android.webkit.WebView.class)).getLastLoadedUrl()
                .endsWith("/mainH5/inhabitInfoDetail/index?inhabitId=6002&orgId=1001"));
    }

    /** By label: the labels of the organisation, and the residents of the precinct carrying one. */
    @Test
    public void residentsFilteredByLabelWithinThePrecinct() {
        Activity villages = Robolectric.buildActivity(ResidentMailListSelectVillageActivity.class).setup().get();
        // The button on the village screen opens the choice of labels.
        villages.findViewById(R.id.btn_more).performClick();
        Activity select = AppRun.next(villages);
        assertEquals(MailListSelectActivity.class, select.getClass());
        AppRun.until(() -> shows(select, "党员"));
        assertTrue(shows(select, "退役军人"));

        // The label's own TextView takes the click, so no row lookup is needed.
        find(select, "党员").performClick();
        Activity result = AppRun.next(select);
        assertEquals(MailListSelectResultActivity.class, result.getClass());
        AppRun.until(() -> shows(result, "(2人)"));
        assertTrue(shows(result, "赵磊"));
        assertTrue(shows(result, "孙美玲"));

        // The label screen is still open, so a second tap starts another result screen from it.
        find(select, "退役军人").performClick();
        Activity none = AppRun.next(select);
        AppRun.until(() -> shows(none, "(0人)"));
        // The only resident carrying this label is in another precinct, so the count must be zero.
        assertFalse("resident of another precinct", shows(none, "周强"));
    }

    /** A resident with a short (landline) number is shown, the number masked as far as it goes. */
    @Test
    public void residentWithAShortNumberIsShown() {
        // A seven-digit number: the masked text keeps its first three digits and six stars and
        // shows none of its last digits.
        state.find("residents", "inhabitantId", "6008").put("phoneNum", "5550123");
        Activity detail = Robolectric.buildActivity(ResidentMailDetailActivity.class, new Intent().putExtra("userId", "6008")).setup().get();
        AppRun.until(() -> shows(detail, "吴小燕"));
        assertTrue(shows(detail, "555******"));
    }

    /** A resident not yet activated is invited by SMS, once in 24 hours. */
    @Test
    public void inactiveResidentInvitedOncePerDay() {
        // Invitations left by an earlier run would make the first tap a repeat; clearing them
        // makes it the first invite.
        ResidentBook.clearInvites(state, "6004");
        Intent open = new Intent().putExtra("userId", "6004");
        Activity detail = Robolectric.buildActivity(ResidentMailDetailActivity.class, open).setup().get();
        AppRun.until(() -> shows(detail, "未激活"));
        TextView send = detail.findViewById(R.id.tv_send_msg);
        assertEquals("邀请激活", send.getText().toString());

        send.performClick();
        AppRun.until(() -> dialogShowing("将发送激活短信，24小时内不可再次发送。"));
        // The server stores one invitation per send; the second tap within 24 hours is refused and
        // adds none.
        assertEquals(1, ResidentBook.invites(state, "6004"));
        clickInDialog("知道了");

        send.performClick();
        AppRun.until(() -> dialogShowing("24小时内已发送过激活短信，请勿重复发送"));
        assertEquals(1, ResidentBook.invites(state, "6004"));
    }

    /** The grids of a neighbourhood committee's precinct, a member's details, and the grid duties page. */
    @Test
    public void gridMembersListedWithDetailsAndDutiesPage() {
        // 7004 belongs to a neighbourhood committee, which has grid members.
        AppRun.signIn("7004");
        Activity grid = Robolectric.buildActivity(CommunityGridMemberActivity.class).setup().get();
        AppRun.until(() -> shows(grid, "翠苑社区网格") && shows(grid, "社区网格员"));
        assertFalse("grid of another organisation", shows(grid, "文三片区网格"));

        // The community's own grid members come unfolded, the grid heads' grids folded.
        assertTrue(shows(grid, "翠苑一区3幢网格"));
        assertFalse(shows(grid, "第一网格"));
        // Tapping a folded grid's header unfolds it; tapping a grid then lists its members.
        clickRow(grid, "翠苑社区网格");
        AppRun.until(() -> shows(grid, "第一网格"));
        clickRow(grid, "翠苑一区3幢网格");
        AppRun.until(() -> shows(grid, "钱小红"));
        clickRow(grid, "钱小红");
        Activity member = AppRun.next(grid);
        assertEquals(GridMemberDetailActivity.class, member.getClass());
        assertTrue(shows(member, "13905719003"));
        assertTrue(shows(member, "专职网格员"));

        // The note on grid members, once closed, stays closed.
        assertEquals(View.VISIBLE, grid.findViewById(R.id.rl_read).getVisibility());
        // A new instance of the screen must still hide the note, so the closed state is kept
        // outside the activity.
        grid.findViewById(R.id.rl_cancle).performClick();
        assertEquals(View.GONE, grid.findViewById(R.id.rl_read).getVisibility());
        Activity again = Robolectric.buildActivity(CommunityGridMemberActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.rl_read).getVisibility());

        grid.findViewById(R.id.btn_more).performClick();
        Activity duties = AppRun.next(grid);
        assertEquals(GridMemberIntroduceActivity.class, duties.getClass());
        assertTrue(shadowOf((android.webkit.WebView) find(duties, android.webkit.WebView.class)).getLastLoadedUrl()
                .endsWith("/mainH5/gridsDuty/index"));
    }

    /** A community with no grid heads' grids still lists its own grid members. */
    @Test
    public void gridMembersListedWithoutGridHeadsGrids() {
        // Copies the grid records at level 3 before removing them, so the finally block can put
        // exactly those back; String.valueOf matches the level whether it is stored as a number or
        // a string.
        List<Map<String, Object>> heads = new ArrayList<>(state.list("gridDepts"));
        heads.removeIf(g -> !"3".equals(String.valueOf(g.get("level"))));
        state.list("gridDepts").removeAll(heads);
        try {
            AppRun.signIn("7004");
            Activity grid = Robolectric.buildActivity(CommunityGridMemberActivity.class).setup().get();
            AppRun.until(() -> shows(grid, "社区网格员"));
            assertTrue(shows(grid, "翠苑一区3幢网格"));
        } finally {
            // Restored even when an assertion fails, so later tests see the full seed.
            state.list("gridDepts").addAll(heads);
        }
    }

    /**
     * Signed out again, and no tab fragments kept: the account is kept in preferences, the tabs in a cache of the
     * process, and both outlive one test as a later test would not find them in a new run.
     */
    @After
    public void signOut() throws Exception {
        // Clears both account stores that AppRun.signIn fills, AccountManager and the older
        // UserInformationManager, and empties the fragment cache.
        AccountManager.INSTANCE.clearUser();
        UserInformationManager.getInstance().logout();
        clearCachedTabs();
    }

    // ---- helpers ----

    /**
     * What the workbench tab keeps of its menu answer for the signed-in staff member: their employee record
     * (name, admin flag, department). The screens of these jobs read it from AccountManager.
     */
    static void workbenchLoaded(String orgUserId, boolean admin) {
        // Builds the employee record as JSON and parses it with Gson, so the bean is filled as a
        // server answer would fill it; deptName is null when the staff member has no department.
        State state = AppRun.server().state();
        Map<String, Object> s = state.find("staff", "orgUserId", orgUserId);
        Map<String, Object> dept = state.find("depts", "deptId", s.get("deptId"));
        String json = Json.write(Json.obj("employeeVo", Json.obj("employeeId", orgUserId, "orgUserId", orgUserId,
                "orgId", s.get("orgId"), "employeeName", s.get("realName"), "phoneNum", s.get("loginName"),
                "isAdmin", admin ? 1 : 0, "headImageUrl", s.get("headImageUrl"), "deptId", s.get("deptId"),
                "deptName", dept == null ? null : dept.get("deptName"))));
        AccountManager.INSTANCE.saveHomeData(new Gson().fromJson(json, UserMenuBean.DataBean.class));
    }

    /**
     * A join application as the applicant's own app leaves it: their account, waiting for review in org 1001,
     * and the application with the name and identity card they gave.
     */
    private static void applicant(String orgUserId, String name, String phone) {
        // Holds the state's lock while removing and re-adding, so both records of the applicant
        // are replaced together for any other code that locks on the state.
        synchronized (state) {
            state.list("staff").removeIf(s -> orgUserId.equals(s.get("orgUserId")));
            state.list("staff").add(Json.obj("orgUserId", orgUserId, "loginName", phone, "realName", name,
                    "gender", "1", "orgId", "1001", "precinctIds", new ArrayList<>(), "deptId", null,
                    "roleIds", new ArrayList<>(), "auditStatus", "0", "status", "1"));
            audits().removeIf(a -> orgUserId.equals(a.get("orgUserId")));
            // The identity card is a fixed prefix followed by the orgUserId without its first two
            // characters: for 7901 that is 01, giving 330106199001010001, which the approval test
            // expects.
            audits().add(Json.obj("employeeAuditId", "A" + orgUserId, "orgId", "1001", "orgUserId", orgUserId,
                    "employeeName", name, "gender", "1", "idCard", "3301061990010100" + orgUserId.substring(2),
                    "phoneNum", phone, "eMail", "", "auditStatus", "0", "reason", "", "createTime", "2026-12-16 10:00:00"));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> audits() {
        // computeIfAbsent puts a new list in the state when the seed has none, so the additions in
        // applicant are kept.
        return (List<Map<String, Object>>) state.data.computeIfAbsent("employeeAudits", k -> new ArrayList<Map<String, Object>>());
    }

    private static Map<String, Object> staff(String orgUserId) {
        // Returns the state's own map, so put on it changes the server's record directly.
        return state.find("staff", "orgUserId", orgUserId);
    }

    /** Invitations the server stored, per resident. */
    static final class ResidentBook {
        @SuppressWarnings("unchecked")
        static List<Map<String, Object>> all(State st) {
            // With no invitations stored this returns a new list that is not in the state, so
            // clearing it changes nothing and counting it gives zero.
            Object l = st.data.get("inhabitantInvites");
            return l == null ? new ArrayList<>() : (List<Map<String, Object>>) l;
        }

        static void clearInvites(State st, String inhabitantId) {
            synchronized (st) {
                all(st).removeIf(i -> inhabitantId.equals(i.get("inhabitantId")));
            }
        }

        static long invites(State st, String inhabitantId) {
            return all(st).stream().filter(i -> inhabitantId.equals(i.get("inhabitantId"))).count();
        }
    }

    /**
     * Lays the screen out again on each call, so rows bound since the last call are found too.
     */
    static boolean shows(Activity activity, String text) {
        return find(activity, text) != null;
    }

    /** The visible TextView showing exactly this text, after a layout pass so lists have their rows. */
    static View find(Activity activity, String text) {
        // The layout pass comes first so RecyclerViews bind their rows before the search; matching
        // is exact and depth-first, and the first match is returned.
        View decor = activity.getWindow().getDecorView();
        layout(decor);
        return find(decor, text);
    }

    static View find(View view, String text) {
        // A hidden view hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View find(Activity activity, Class<? extends View> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    static View find(View view, Class<? extends View> type) {
        // Unlike the text search, the search by type ignores visibility.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void layout(View decor) {
        // Measures at a fixed 1080 by 1920 pixels with EXACTLY, so every screen gets the same room
        // for its rows.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** The list row (the RecyclerView's child, not one leaving the list) that shows the text. */
    static View row(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        layout(decor);
        List<View> found = new ArrayList<>();
        findAll(decor, text, found);
        for (View v : found) {
            while (v.getParent() != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            // A row whose adapter position is NO_POSITION is leaving the list, so it is skipped
            // and the next match tried; if no match remains the test fails.
            if (v.getParent() instanceof RecyclerView
                    && ((RecyclerView) v.getParent()).getChildAdapterPosition(v) != RecyclerView.NO_POSITION) return v;
        }
        throw new AssertionError("no row shows " + text);
    }

    static void findAll(View view, String text, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Unlike find, this collects every match, so a text shown both outside and inside a list
        // still reaches its row.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) findAll(g.getChildAt(i), text, out);
        }
    }

    /** A finger on the view: the click goes to it or to the nearest ancestor that takes clicks. */
    static void tap(View view) {
        assertNotNull(view);
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Taps the row that shows the text, as a finger on the row does. */
    static void clickRow(Activity activity, String text) {
        row(activity, text).performClick();
    }

    /** Taps the view with the id inside the row that shows the text. */
    static void clickInRow(Activity activity, String text, int id) {
        View row = row(activity, text);
        // The row itself may carry the id; otherwise the view with that id is looked up inside the
        // row.
        View target = row.getId() == id ? row : row.findViewById(id);
        assertNotNull(target);
        target.performClick();
    }

    static boolean dialogShowing(String text) {
        return dialogWith(text) != null;
    }

    static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.getWindow() != null && find(d.getWindow().getDecorView(), text) != null) return d;
        return null;
    }

    /** Taps the button with the text in the dialog that shows it. */
    static void clickInDialog(String text) {
        Dialog d = dialogWith(text);
        assertNotNull("no dialog shows " + text, d);
        // Clicks the TextView with the text directly, without climbing to a clickable ancestor as
        // tap does.
        find(d.getWindow().getDecorView(), text).performClick();
    }
}
