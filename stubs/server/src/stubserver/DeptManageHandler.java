package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.AccountHandler.nextId;
import static stubserver.Json.str;

/**
 * The older screens' department management: departments of a precinct and their sub-departments,
 * the positions of a department (the seed's roles: position_id is roleId, an "admin" role is a system
 * position), the members of a department (approved staff with that deptId), giving a colleague a
 * position, and the workbench menus a position may open (the seed's menus, by roleIds).
 * A top department's parent is its precinct (no parentDeptId); a sub-department keeps parentDeptId.
 *
 * The older code sends most of these to one URL, prop/service, naming the operation by "service" and
 * "function"; FUNCTIONS maps "service.function" to its handler, and LegacyRegisterHandler, which answers that
 * URL, hands these operations on to it.
 */
final class DeptManageHandler {
    private DeptManageHandler() {}

    static final Map<String, Router.Handler> FUNCTIONS = new HashMap<>();

    static void register(Router r) {
        FUNCTIONS.put("committeeOrgService.deptList_committeeRegist", DeptManageHandler::deptList);
        FUNCTIONS.put("committeeOrgService.dept_add", DeptManageHandler::deptAdd);
        FUNCTIONS.put("committeeOrgService.dept_update", DeptManageHandler::deptUpdate);
        FUNCTIONS.put("committeeOrgService.dept_delete", DeptManageHandler::deptDelete);
        FUNCTIONS.put("committeeOrgService.positionList_committeeRegist", DeptManageHandler::positions);
        FUNCTIONS.put("positionService.add_position", DeptManageHandler::positionAdd);
        FUNCTIONS.put("positionService.update_position", DeptManageHandler::positionUpdate);
        FUNCTIONS.put("positionService.del_position", DeptManageHandler::positionDelete);
        FUNCTIONS.put("userService.dept_user_query", DeptManageHandler::members);
        FUNCTIONS.put("userService.del_user", DeptManageHandler::memberRemove);
        FUNCTIONS.put("userService.committeeRegist", DeptManageHandler::memberRegist);
        r.legacy("dept/queryDeptListCommitteeRegist", DeptManageHandler::deptList);
        r.legacy("position/setPosition", DeptManageHandler::setPosition);
        r.legacy("menu/queryVillageMenuList", DeptManageHandler::menus);
        r.legacy("menu/modifyVillageMenuList", DeptManageHandler::menusModify);
        r.legacy("colleague/queryOrgColleagueList", DeptManageHandler::colleagues);
    }

    /** The department's parent: its parentDeptId, or for a top department its precinct. */
    private static String parentOf(Map<String, Object> d) {
        return d.get("parentDeptId") != null ? str(d.get("parentDeptId")) : str(d.get("precinctId"));
    }

    private static int level(State st, Map<String, Object> d) {
        int level = 1;
        while (d != null && d.get("parentDeptId") != null && level < 10) {
            d = st.find("depts", "deptId", d.get("parentDeptId"));
            level++;
        }
        return level;
    }

    /** deptId: a precinct (its top departments) or a department (its sub-departments); one page. */
    static void deptList(Req q) {
        State st = q.state();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : st.list("depts"))
            if (parentOf(d).equals(q.param("deptId")))
                out.add(Json.obj("dept_id", d.get("deptId"), "dept_name", d.get("deptName"),
                        "dept_level", level(st, d), "sys", Boolean.TRUE.equals(d.get("sys"))));
        q.answer(0, "成功", "deptList", q.page(out));
    }

    /** parent_dept_id (precinct or department), dept_name: a new department under it. */
    static void deptAdd(Req q) {
        State st = q.state();
        String name = q.param("dept_name"), parentId = q.param("parent_dept_id");
        if (name == null || name.trim().isEmpty()) {
            q.answer(1, "部门名称不能为空");
            return;
        }
        Map<String, Object> parent = st.find("depts", "deptId", parentId);
        if (parent == null && st.find("precincts", "precinctId", parentId) == null) {
            q.answer(1, "上级部门不存在");
            return;
        }
        for (Map<String, Object> d : st.list("depts"))
            if (parentOf(d).equals(parentId) && name.equals(d.get("deptName"))) {
                q.answer(1, "部门名称已存在");
                return;
            }
        Map<String, Object> d = Json.obj("deptId", nextId(st.list("depts"), "deptId", 8001),
                "precinctId", parent == null ? parentId : parent.get("precinctId"), "deptName", name);
        if (parent != null) d.put("parentDeptId", parentId);
        st.list("depts").add(d);
        q.answer(0, "添加成功", "dept_id", d.get("deptId"));
    }

    /** dept_id, dept_name: renames the department. */
    static void deptUpdate(Req q) {
        Map<String, Object> d = q.state().find("depts", "deptId", q.param("dept_id"));
        if (d == null) {
            q.answer(1, "部门不存在");
            return;
        }
        if (Boolean.TRUE.equals(d.get("sys"))) {
            q.answer(1, "系统部门不可修改");
            return;
        }
        d.put("deptName", q.param("dept_name"));
        q.answer(0, "更新成功");
    }

    /** dept_ids (comma separated): deletes each; a department with members or sub-departments stays. */
    static void deptDelete(Req q) {
        State st = q.state();
        List<Map<String, Object>> gone = new ArrayList<>();
        for (String id : str(q.param("dept_ids")).split(",")) {
            Map<String, Object> d = st.find("depts", "deptId", id.trim());
            if (d == null) {
                q.answer(1, "部门不存在");
                return;
            }
            for (Map<String, Object> o : st.list("depts"))
                if (id.trim().equals(str(o.get("parentDeptId")))) {
                    q.answer(1, "请先删除下级部门");
                    return;
                }
            for (Map<String, Object> m : st.list("staff"))
                if (id.trim().equals(str(m.get("deptId"))) && "1".equals(m.get("auditStatus"))) {
                    q.answer(1, "部门下还有成员");
                    return;
                }
            gone.add(d);
        }
        st.list("depts").removeAll(gone);
        st.list("roles").removeIf(r -> gone.stream().anyMatch(d -> d.get("deptId").equals(r.get("deptId"))));
        q.answer(0, "删除成功");
    }

    /** deptId: the department's positions (roles). */
    static void positions(Req q) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : q.state().list("roles"))
            if (str(r.get("deptId")).equals(q.param("deptId")))
                out.add(Json.obj("position_id", r.get("roleId"), "position_name", r.get("roleName"),
                        "sys", "admin".equals(r.get("roleCode"))));
        q.answer(0, "成功", "positionList", q.page(out));
    }

    static void positionAdd(Req q) {
        State st = q.state();
        String name = q.param("position_name");
        if (name == null || name.trim().isEmpty()) {
            q.answer(1, "岗位名称不能为空");
            return;
        }
        if (st.find("depts", "deptId", q.param("dept_id")) == null) {
            q.answer(1, "部门不存在");
            return;
        }
        for (Map<String, Object> r : st.list("roles"))
            if (str(r.get("deptId")).equals(q.param("dept_id")) && name.equals(r.get("roleName"))) {
                q.answer(1, "岗位名称已存在");
                return;
            }
        st.list("roles").add(Json.obj("roleId", nextId(st.list("roles"), "roleId", 9001), "deptId", q.param("dept_id"),
                "roleName", name, "roleCode", "custom", "remark", q.param("remark")));
        q.answer(0, "添加成功");
    }

    static void positionUpdate(Req q) {
        Map<String, Object> r = q.state().find("roles", "roleId", q.param("position_id"));
        if (r == null || "admin".equals(r.get("roleCode"))) {
            q.answer(1, r == null ? "岗位不存在" : "系统岗位不可修改");
            return;
        }
        r.put("roleName", q.param("position_name"));
        q.answer(0, "修改成功");
    }

    /** position_id: deletes a position no member holds. */
    static void positionDelete(Req q) {
        State st = q.state();
        Map<String, Object> r = st.find("roles", "roleId", q.param("position_id"));
        if (r == null || "admin".equals(r.get("roleCode"))) {
            q.answer(1, r == null ? "岗位不存在" : "系统岗位不可删除");
            return;
        }
        for (Map<String, Object> m : st.list("staff"))
            if (((List<?>) m.get("roleIds")).contains(r.get("roleId"))) {
                q.answer(1, "岗位下还有成员");
                return;
            }
        st.list("roles").remove(r);
        for (Map<String, Object> g : st.list("menus"))
            for (Object o : (List<?>) g.get("moduleList")) ((List<?>) ((Map<?, ?>) o).get("roleIds")).remove(r.get("roleId"));
        q.answer(0, "删除成功");
    }

    /** dept_id: the department's approved members with their position. */
    static void members(Req q) {
        State st = q.state();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : st.list("staff")) {
            if (!"1".equals(m.get("auditStatus")) || !str(m.get("deptId")).equals(q.param("dept_id"))) continue;
            List<?> roleIds = (List<?>) m.get("roleIds");
            Map<String, Object> role = roleIds.isEmpty() ? null : st.find("roles", "roleId", roleIds.get(0));
            Map<String, Object> org = st.find("organizations", "orgId", m.get("orgId"));
            boolean admin = org != null && m.get("orgUserId").equals(org.get("adminOrgUserId"));
            out.add(Json.obj("userId", m.get("orgUserId"), "name", m.get("realName"), "tel", m.get("loginName"),
                    "cardId", str(m.get("cardId")), "createDate", str(m.get("createTime")), "headImageUrl", str(m.get("headImageUrl")),
                    "position_name", role == null ? "" : role.get("roleName"), "isAdmin", admin ? 3 : 0,
                    "committeeRegist", "1".equals(str(m.get("committeeRegist"))) ? 1 : 0));
        }
        q.answer(0, "成功", "propertyUserList", out);
    }

    /** del_user_id: takes the member out of the department; he waits for a new department and position. */
    static void memberRemove(Req q) {
        State st = q.state();
        Map<String, Object> m = st.find("staff", "orgUserId", q.param("del_user_id"));
        Map<String, Object> org = m == null ? null : st.find("organizations", "orgId", m.get("orgId"));
        if (m == null || org != null && m.get("orgUserId").equals(org.get("adminOrgUserId"))) {
            q.answer(1, m == null ? "成员不存在" : "管理员不可删除");
            return;
        }
        m.remove("deptId");
        m.put("roleIds", new ArrayList<>());
        q.answer(0, "删除成功");
    }

    /** registUserId: approves the member's registration in the committee. */
    static void memberRegist(Req q) {
        Map<String, Object> m = q.state().find("staff", "orgUserId", q.param("registUserId"));
        if (m == null) {
            q.answer(1, "成员不存在");
            return;
        }
        m.put("committeeRegist", "1");
        q.answer(0, "审核通过");
    }

    /** targetUserId, positionId: the colleague takes the position, and with it its department. */
    static void setPosition(Req q) {
        State st = q.state();
        Map<String, Object> m = st.find("staff", "orgUserId", q.param("targetUserId"));
        Map<String, Object> r = st.find("roles", "roleId", q.param("positionId"));
        if (m == null || r == null) {
            q.answer(1, m == null ? "成员不存在" : "岗位不存在");
            return;
        }
        m.put("deptId", r.get("deptId"));
        m.put("roleIds", new ArrayList<>(List.of(r.get("roleId"))));
        q.answer(0, "设置成功");
    }

    /** position_id: every menu group with its functions, each selected ("1") when the position may open it. */
    static void menus(Req q) {
        String positionId = q.param("position_id");
        if (q.state().find("roles", "roleId", positionId) == null) {
            q.answer(1, "岗位不存在");
            return;
        }
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> g : q.state().list("menus")) {
            List<Object> functions = new ArrayList<>();
            for (Object o : (List<?>) g.get("moduleList")) {
                Map<?, ?> m = (Map<?, ?>) o;
                functions.add(Json.obj("function_id", m.get("funcId"), "function_name", m.get("funcName"),
                        "remark", str(m.get("remark")), "selected", ((List<?>) m.get("roleIds")).contains(positionId) ? "1" : "0"));
            }
            groups.add(Json.obj("group_name", g.get("groupName"), "functions", functions));
        }
        q.answer(0, "成功", "appMenus", groups);
    }

    /** position_id, app_menu_ids (comma separated): the position may open exactly those menus. */
    @SuppressWarnings("unchecked")
    static void menusModify(Req q) {
        String positionId = q.param("position_id");
        if (q.state().find("roles", "roleId", positionId) == null) {
            q.answer(1, "岗位不存在");
            return;
        }
        List<String> ids = Arrays.asList(str(q.param("app_menu_ids")).split(","));
        for (Map<String, Object> g : q.state().list("menus"))
            for (Object o : (List<?>) g.get("moduleList")) {
                Map<String, Object> m = (Map<String, Object>) o;
                List<Object> roleIds = (List<Object>) m.get("roleIds");
                roleIds.remove(positionId);
                if (ids.contains(str(m.get("funcId")))) roleIds.add(positionId);
            }
        q.answer(0, "修改成功");
    }

    /** orgId, villageDeptId (precinct): the organisation's approved staff serving it, by department. */
    @SuppressWarnings("unchecked")
    static void colleagues(Req q) {
        State st = q.state();
        Map<String, Map<String, Object>> byDept = new java.util.LinkedHashMap<>();
        for (Map<String, Object> m : st.list("staff")) {
            if (!"1".equals(m.get("auditStatus")) || !str(m.get("orgId")).equals(q.param("orgId"))) continue;
            if (q.param("villageDeptId") != null && !((List<?>) m.get("precinctIds")).contains(q.param("villageDeptId"))) continue;
            Map<String, Object> dept = st.find("depts", "deptId", m.get("deptId"));
            String deptId = dept == null ? "" : str(dept.get("deptId"));
            List<?> roleIds = (List<?>) m.get("roleIds");
            Map<String, Object> role = roleIds.isEmpty() ? null : st.find("roles", "roleId", roleIds.get(0));
            Map<String, Object> group = byDept.computeIfAbsent(deptId, k -> Json.obj("deptId", k,
                    "deptName", dept == null ? "" : dept.get("deptName"), "users", new ArrayList<>()));
            ((List<Object>) group.get("users")).add(Json.obj("propertyUserId", m.get("orgUserId"),
                    "propertyUserName", m.get("realName"), "deptId", deptId, "deptName", group.get("deptName"),
                    "genderStr", "2".equals(str(m.get("gender"))) ? "女" : "男", "headImageUrl", str(m.get("headImageUrl")),
                    "huanxinId", str(m.get("huanxinId")), "roleName", role == null ? "" : role.get("roleName")));
        }
        q.answer(0, "成功", "userList", new ArrayList<>(byDept.values()));
    }
}
