/*
 * Robolectric tests that drive the department, position, member and menu-permission screens and
 * check the outcome both on screen and in the stub server's state. signIn logs in as user 7001 and
 * snapshots colleague 7003's department and role list, and restore puts them back and strips any
 * department or position whose name starts with "维修". That cleanup matters because every test
 * works on the same server seed. The tests move between screens through popup and AppRun.next, and
 * they find list rows with row, which matches a row against the texts collected recursively by
 * texts.
 */
package com.elrebex.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.house.ui.ChildrenDeptManageActivity;
import com.elrebex.house.ui.DeptAddMemberSelectPositionActivity;
import com.elrebex.house.ui.DeptManageActivity;
import com.elrebex.house.ui.MenuAuthorityManagementActivity;
import com.elrebex.house.ui.PositonManageActivity;
import com.elrebex.house.ui.SelectMemberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The older code's departments, their positions and members, and each position's menus. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DeptJobsTest {
    private final List<Map<String, Object>> added = new ArrayList<>();
    /**
     * Colleague 7003's department before the test, written back by restore.
     */
    private Object movedDept;
    /**
     * Copy of 7003's roleIds taken before the test; being a new list, later in-place changes to
     * the staff record's list leave it untouched.
     */
    private Object movedRoles;

    @Before
    public void signIn() {
        AppRun.signIn("7001");
        Map<String, Object> staff = AppRun.server().state().find("staff", "orgUserId", "7003");
        movedDept = staff.get("deptId");
        // Copied rather than referenced, so a test that edits the stored list cannot also change
        // the value restore writes back.
        movedRoles = new ArrayList<>((List<?>) staff.get("roleIds"));
    }

    /** Puts back what a test changed in the shared seed: the colleague moved, the departments and positions added. */
    @After
    public void restore() {
        State st = AppRun.server().state();
        Map<String, Object> staff = st.find("staff", "orgUserId", "7003");
        staff.put("deptId", movedDept);
        staff.put("roleIds", movedRoles);
        // Loops over a copy so entries can be removed from the stored list without disturbing the
        // iteration.
        for (Map<String, Object> d : new ArrayList<>(st.list("depts")))
            if (d.get("deptName").toString().startsWith("维修")) st.list("depts").remove(d);
        for (Map<String, Object> r : new ArrayList<>(st.list("roles")))
            if (r.get("roleName").toString().startsWith("维修")) {
                // Removes the position first, then the same roleId is taken out of every module of
                // every menu group.
                st.list("roles").remove(r);
                // The argument is typed Object, so List.remove deletes by equality, not by index,
                // even when the roleId is a number.
                for (Map<String, Object> g : st.list("menus"))
                    for (Object o : (List<?>) g.get("moduleList")) ((List<?>) ((Map<?, ?>) o).get("roleIds")).remove(r.get("roleId"));
            }
    }

    @Test
    public void aNewDepartmentGetsAPositionWithMenusAndAColleague() {
        // The seeded list must show "客服部" and "安保部" and must not show "综合部".
        Activity depts = AppRun.fromMenu(DeptManageActivity.class, "机构管理");
        AppRun.until(() -> AppRun.texts(depts).containsAll(List.of("机构管理", "客服部", "安保部")));
        assertFalse(AppRun.texts(depts).contains("综合部"));

        depts.findViewById(R.id.tv_add_dept).performClick();
        enterName("维修部");
        AppRun.until(() -> DeskRun.dialogText().contains("添加成功"));
        DeskRun.tapDialogButton("确定");
        AppRun.until(() -> AppRun.texts(depts).contains("维修部"));
        Map<String, Object> dept = AppRun.server().state().find("depts", "deptName", "维修部");
        // The new department is expected to carry precinct 2001.
        assertEquals("2001", dept.get("precinctId"));

        row(depts, R.id.rv_data, "维修部").performClick();
        // The department's own screen is whatever the row click started.
        Activity children = AppRun.next(depts);
        assertEquals(ChildrenDeptManageActivity.class, children.getClass());
        AppRun.until(() -> AppRun.texts(children).contains("维修部"));

        Activity positions = popup(children, R.id.ll_position_manage);
        assertEquals(PositonManageActivity.class, positions.getClass());
        positions.findViewById(R.id.tv_add_position).performClick();
        enterName("维修工");
        AppRun.until(() -> DeskRun.dialogText().contains("添加成功"));
        DeskRun.tapDialogButton("确定");
        AppRun.until(() -> AppRun.texts(positions).contains("维修工"));
        Map<String, Object> role = AppRun.server().state().find("roles", "roleName", "维修工");
        // The new position must belong to the department created above.
        assertEquals(dept.get("deptId"), role.get("deptId"));

        row(positions, R.id.rv_data, "维修工").performClick();
        Activity menus = AppRun.next(positions);
        assertEquals(MenuAuthorityManagementActivity.class, menus.getClass());
        AppRun.until(() -> AppRun.texts(menus).contains("社区服务"));
        // tv_all_select sits inside the "社区服务" group row, so the click selects that whole group.
        View all = row(menus, R.id.rv_menu, "社区服务").findViewById(R.id.tv_all_select);
        all.performClick();
        menus.findViewById(R.id.btn_more).performClick();
        // Saving is confirmed only by the toast, so the wait is on its text.
        AppRun.until(() -> "权限菜单修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the first menu group is checked, and every module in it must now list the new
        // roleId.
        Map<?, ?> group = AppRun.server().state().list("menus").get(0);
        for (Object module : (List<?>) group.get("moduleList"))
            assertTrue(((List<?>) ((Map<?, ?>) module).get("roleIds")).contains(role.get("roleId")));

        // The member flow starts from the same department screen, through the second popup entry.
        Activity select = popup(children, R.id.ll_add_member);
        assertEquals(DeptAddMemberSelectPositionActivity.class, select.getClass());
        AppRun.until(() -> AppRun.texts(select).contains("维修工"));
        row(select, R.id.rv_data, "维修工").performClick();
        Activity members = AppRun.next(select);
        assertEquals(SelectMemberActivity.class, members.getClass());
        AppRun.until(() -> AppRun.texts(members).contains("黄海涛"));
        // The candidate list must offer "黄海涛" but not "徐静".
        assertFalse(AppRun.texts(members).contains("徐静"));
        row(members, R.id.rv_member, "黄海涛").performClick();
        AppRun.until(() -> DeskRun.dialogText().contains("编辑成功"));
        // Tapping "黄海涛" must move staff record 7003 into the new department. restore undoes this.
        assertEquals(dept.get("deptId"), AppRun.server().state().find("staff", "orgUserId", "7003").get("deptId"));

        // deptId is passed as a string extra together with the name, to open a fresh department
        // screen.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), ChildrenDeptManageActivity.class)
                .putExtra("deptId", dept.get("deptId").toString()).putExtra("deptName", "维修部");
        Activity reopened = Robolectric.buildActivity(ChildrenDeptManageActivity.class, again).setup().get();
        // The reloaded screen must list the new member.
        AppRun.until(() -> AppRun.texts(reopened).contains("黄海涛"));
    }

    @Test
    public void selectAllAfterUntickingOneMenuSelectsTheWholeGroup() {
        Activity depts = AppRun.fromMenu(DeptManageActivity.class, "机构管理");
        AppRun.until(() -> AppRun.texts(depts).contains("客服部"));
        row(depts, R.id.rv_data, "客服部").performClick();
        Activity children = AppRun.next(depts);
        Activity positions = popup(children, R.id.ll_position_manage);
        AppRun.until(() -> AppRun.texts(positions).contains("管理员"));
        row(positions, R.id.rv_data, "管理员").performClick();
        Activity menus = AppRun.next(positions);
        // The seeded "管理员" position starts with five menus selected.
        AppRun.until(() -> AppRun.texts(menus).contains("已选择5个"));
        // Tapping the group row shows its modules, which must appear before they can be found.
        row(menus, R.id.rv_menu, "社区服务").performClick();
        AppRun.until(() -> {
            // The RecyclerView is laid out on each check so that newly shown rows become children
            // that row can scan.
            DeskRun.layout(menus.findViewById(R.id.rv_menu));
            return AppRun.texts(menus).contains("社区广告");
        });
        // Tapping one module's root_view unticks it, bringing the count from 5 to 4.
        row(menus, R.id.rv_menu, "社区广告").findViewById(R.id.root_view).performClick();
        AppRun.until(() -> AppRun.texts(menus).contains("已选择4个"));
        // Select-all on the group must restore all five, including the module just unticked.
        row(menus, R.id.rv_menu, "社区服务").findViewById(R.id.tv_all_select).performClick();
        AppRun.until(() -> AppRun.texts(menus).contains("已选择5个"));
    }

    @Test
    public void aDepartmentWithMembersIsNotDeleted() {
        Activity depts = AppRun.fromMenu(DeptManageActivity.class, "机构管理");
        AppRun.until(() -> AppRun.texts(depts).contains("安保部"));
        View rowView = row(depts, R.id.rv_data, "安保部");
        // A long press on rl_dept opens the popup window whose delete entry is tapped next.
        rowView.findViewById(R.id.rl_dept).performLongClick();
        View content = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.findViewById(R.id.tv_delete).performClick();
        DeskRun.tapDialogButton("确定");
        AppRun.until(() -> DeskRun.dialogText().contains("删除失败:部门下还有成员"));
        // The refused delete must leave the department in the server state.
        assertNotNull(AppRun.server().state().find("depts", "deptName", "安保部"));
    }

    @Test
    public void anEmptyDepartmentNameIsRefused() {
        Activity depts = AppRun.fromMenu(DeptManageActivity.class, "机构管理");
        AppRun.until(() -> AppRun.texts(depts).contains("安保部"));
        // The count is taken before the attempt so it can be compared afterwards.
        int before = AppRun.server().state().list("depts").size();
        depts.findViewById(R.id.tv_add_dept).performClick();
        enterName("");
        // The toast is read straight away without waiting, so the refusal is expected as soon as
        // the dialog is confirmed.
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppRun.server().state().list("depts").size());
    }

    /** Types the name into the edit dialog shown last and confirms it. */
    private static void enterName(String name) {
        // Relies on the name dialog being the most recent one, so it must be called right after
        // the click that opens it.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_edit_name)).setText(name);
        DeskRun.tapDialogButton("确定");
    }

    /** Opens the department's "more" popup and taps one of its entries; returns the screen it started. */
    private static Activity popup(Activity children, int entry) {
        // rl_right_btn opens the popup window, and entry is the id of one of its items.
        children.findViewById(R.id.rl_right_btn).performClick();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        // Waits until an activity start is queued, so that AppRun.next has something to return.
        AppRun.until(() -> org.robolectric.Shadows.shadowOf(children).peekNextStartedActivity() != null);
        return AppRun.next(children);
    }

    /** The row of the list whose texts include text. */
    static View row(Activity a, int list, String text) {
        // Only attached children are scanned, so rows scrolled out of view are not found. The
        // class's h1200dp qualifier gives a tall screen.
        RecyclerView rv = a.findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (texts(child).contains(text)) return child;
        }
        // The failure message lists the screen's texts, to show what was visible.
        throw new AssertionError("no row " + text + " in " + AppRun.texts(a));
    }

    /**
     * Depth-first: a view's own text comes before its children's. EditText counts as a TextView,
     * and views of other kinds add nothing themselves.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
