package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The organisation's structure and its staff: the department tree of a precinct, the members of a
 * department, the precinct's administrator, and the review of join applications with the department
 * and role given to an approved member. A join application is a staff record of the organisation
 * whose auditStatus is "0"; approval makes it "1", rejection "2" with the reason kept. An approved
 * member waits for allocation while it has no department or no role.
 */
final class OrgStructureHandler {
    private OrgStructureHandler() {}

    static void register(Router r) {
        r.app("dept/queryDeptListByPrecinctId", OrgStructureHandler::deptTree);
        r.app("employee/queryEmployeeList", OrgStructureHandler::members);
        r.app("employee/queryAdminEmployee", OrgStructureHandler::admin);
        r.app("employee/queryStayAllocateEmployeeAuditCount", OrgStructureHandler::waitingCount);
        r.app("employeeAudit/queryEmployeeAuditList", OrgStructureHandler::applications);
        r.app("employee/queryStayAllocateEmployeeListByOrgId", OrgStructureHandler::toAllocate);
        r.app("employeeAudit/employeeAuditCheckApproved", OrgStructureHandler::approve);
        r.app("employeeAudit/employeeAuditCheckReject", OrgStructureHandler::reject);
        r.app("role/queryRoleByDeptId", OrgStructureHandler::roles);
        r.app("role/addEmployeeRole", OrgStructureHandler::allocate);
    }

    /** Body {orgId, precinctId}: the precinct's departments as a tree (by parentDeptId), each level with its list. */
    static void deptTree(Req q) {
        String precinctId = q.param("precinctId");
        List<Map<String, Object>> depts = new ArrayList<>();
        for (Map<String, Object> d : q.state().list("depts"))
            if (String.valueOf(d.get("precinctId")).equals(precinctId)) depts.add(d);
        q.ok(Json.obj("list", children(depts, null, 1)));
    }

    private static List<Object> children(List<Map<String, Object>> depts, Object parentId, int level) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : depts) {
            Object parent = d.get("parentDeptId");
            boolean top = parent == null || depts.stream().noneMatch(o -> o.get("deptId").equals(parent));
            if (parentId == null ? !top : !String.valueOf(parentId).equals(String.valueOf(parent))) continue;
            Map<String, Object> node = Json.obj("deptId", d.get("deptId"), "deptName", d.get("deptName"));
            // The app walks four levels of "list" without a null check; the fifth has none.
            if (level < 5) node.put("list", children(depts, d.get("deptId"), level + 1));
            out.add(node);
        }
        return out;
    }

    /** Body {deptId, orgId, precinctId, pageCount, pageNum}: the department's approved members, one page. */
    static void members(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> s : q.state().list("staff")) {
            if (!"1".equals(s.get("auditStatus")) || !String.valueOf(s.get("deptId")).equals(q.param("deptId"))) continue;
            if (q.param("orgId") != null && !q.param("orgId").equals(s.get("orgId"))) continue;
            rows.add(member(q.state(), s));
        }
        q.ok(Json.obj("list", page(rows, q), "totalCount", rows.size()));
    }

    /** Body {id: precinctId}: the administrator serving the precinct, or no data when there is none. */
    static void admin(Req q) {
        State st = q.state();
        Map<String, Object> precinct = st.find("precincts", "precinctId", q.param("id"));
        if (precinct == null) {
            q.ok(null);
            return;
        }
        Map<String, Object> org = st.find("organizations", "orgId", precinct.get("orgId"));
        Map<String, Object> admin = null;
        for (Map<String, Object> s : st.list("staff")) {
            if (!"1".equals(s.get("auditStatus")) || !((List<?>) s.get("precinctIds")).contains(precinct.get("precinctId"))) continue;
            if (org != null && s.get("orgUserId").equals(org.get("adminOrgUserId"))) {
                admin = s;
                break;
            }
            if (admin == null && "admin".equals(roleOf(st, s, "roleCode"))) admin = s;
        }
        q.ok(admin == null ? null : member(st, admin));
    }

    /** Body {orgId}: how many of the organisation's members wait for review or for a department and role. */
    static void waitingCount(Req q) {
        int n = 0;
        for (Map<String, Object> s : q.state().list("staff"))
            if (inOrg(s, q.param("orgId")) && (pending(s) || waiting(s))) n++;
        q.ok(Json.obj("totalCount", n));
    }

    /** Body {orgId, auditStatus, pageCount, pageNum}: the organisation's join applications in that status. */
    static void applications(Req q) {
        String status = q.param("auditStatus") == null ? "0" : q.param("auditStatus");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> s : q.state().list("staff"))
            if (inOrg(s, q.param("orgId")) && status.equals(String.valueOf(s.get("auditStatus"))))
                rows.add(Json.obj("employeeAuditId", auditId(s), "employeeName", s.get("realName"),
                        "phoneNum", s.get("loginName"), "idCard", idCard(q.state(), s), "createTime", created(q.state(), s),
                        "auditStatus", s.get("auditStatus")));
        q.ok(Json.obj("list", page(rows, q), "totalCount", rows.size()));
    }

    /** Body {id: orgId, pageCount, pageNum}: approved members that have no department or role yet. */
    static void toAllocate(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> s : q.state().list("staff"))
            if (inOrg(s, q.param("id")) && waiting(s))
                rows.add(Json.obj("employeeId", s.get("orgUserId"), "employeeName", s.get("realName"),
                        "phoneNum", s.get("loginName"), "idCard", idCard(q.state(), s), "createTime", created(q.state(), s)));
        q.ok(Json.obj("list", page(rows, q), "totalCount", rows.size()));
    }

    /** Body {employeeAuditId, updateUserId}: approves a pending application; data.employeeId names the new member. */
    static void approve(Req q) {
        Map<String, Object> s = application(q);
        if (s == null) return;
        s.put("auditStatus", "1");
        s.put("auditUserId", q.param("updateUserId"));
        q.ok(Json.obj("employeeId", s.get("orgUserId")));
    }

    /** Body {employeeAuditId, reason, updateUserId}: rejects a pending application with its reason. */
    static void reject(Req q) {
        String reason = q.param("reason");
        if (reason == null || reason.trim().isEmpty()) {
            q.fail("1", "请输入驳回原因");
            return;
        }
        Map<String, Object> s = application(q);
        if (s == null) return;
        s.put("auditStatus", "2");
        s.put("rejectReason", reason.trim());
        s.put("auditUserId", q.param("updateUserId"));
        q.ok(null);
    }

    private static Map<String, Object> application(Req q) {
        String id = q.param("employeeAuditId");
        for (Map<String, Object> s : q.state().list("staff"))
            if (auditId(s).equals(id)) {
                if (!pending(s)) {
                    q.fail("1", "该申请已审核");
                    return null;
                }
                return s;
            }
        q.fail("1", "申请不存在");
        return null;
    }

    /** Body {id: deptId, userId}: the department's roles. */
    static void roles(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> r : q.state().list("roles"))
            if (String.valueOf(r.get("deptId")).equals(q.param("id")))
                rows.add(Json.obj("deptId", r.get("deptId"), "roleId", r.get("roleId"), "roleName", r.get("roleName")));
        q.ok(Json.obj("list", rows));
    }

    /** Body {deptId, employeeId, orgUserId, precinctId, roleId}: gives the member the department and role. */
    static void allocate(Req q) {
        State st = q.state();
        Map<String, Object> s = st.find("staff", "orgUserId", q.param("employeeId"));
        Map<String, Object> role = st.find("roles", "roleId", q.param("roleId"));
        if (s == null || !"1".equals(s.get("auditStatus"))) {
            q.fail("1", "成员不存在或未通过审核");
            return;
        }
        if (role == null || !String.valueOf(role.get("deptId")).equals(q.param("deptId"))) {
            q.fail("1", "该角色不属于所选部门");
            return;
        }
        Map<String, Object> dept = st.find("depts", "deptId", q.param("deptId"));
        s.put("deptId", q.param("deptId"));
        s.put("roleIds", new ArrayList<>(List.of(role.get("roleId"))));
        @SuppressWarnings("unchecked")
        List<Object> precincts = (List<Object>) s.get("precinctIds");
        Object precinctId = dept != null ? dept.get("precinctId") : q.param("precinctId");
        if (precinctId != null && !precincts.contains(precinctId)) precincts.add(precinctId);
        q.ok(null);
    }

    /** A staff member as DeptMemberListBin reads one. */
    static Map<String, Object> member(State st, Map<String, Object> s) {
        return Json.obj("employeeId", s.get("orgUserId"), "orgUserId", s.get("orgUserId"),
                "employeeName", s.get("realName"), "roleName", roleOf(st, s, "roleName"),
                "headImageUrl", s.get("headImageUrl"), "phoneNum", s.get("loginName"),
                "huanxinId", s.get("huanxinId"), "idCard", idCard(st, s), "createTime", created(st, s));
    }

    private static Object roleOf(State st, Map<String, Object> s, String field) {
        List<?> ids = (List<?>) s.get("roleIds");
        Map<String, Object> role = ids == null || ids.isEmpty() ? null : st.find("roles", "roleId", ids.get(0));
        return role == null ? null : role.get(field);
    }

    private static boolean inOrg(Map<String, Object> s, String orgId) { return orgId != null && orgId.equals(s.get("orgId")); }

    private static boolean pending(Map<String, Object> s) { return "0".equals(s.get("auditStatus")); }

    private static boolean waiting(Map<String, Object> s) {
        List<?> roles = (List<?>) s.get("roleIds");
        return "1".equals(s.get("auditStatus")) && (s.get("deptId") == null || roles == null || roles.isEmpty());
    }

    private static String auditId(Map<String, Object> s) {
        Object id = s.get("employeeAuditId");
        return String.valueOf(id == null ? s.get("orgUserId") : id);
    }

    /** Identity card number and registration time: the staff record's own, else the seed's staffProfiles. */
    private static Object idCard(State st, Map<String, Object> s) { return profile(st, s, "idCard"); }

    private static Object created(State st, Map<String, Object> s) { return profile(st, s, "createTime"); }

    private static Object profile(State st, Map<String, Object> s, String field) {
        if (s.get(field) != null) return s.get(field);
        Map<String, Object> all = st.map("staffProfiles");
        Object p = all == null ? null : all.get(String.valueOf(s.get("orgUserId")));
        return p instanceof Map<?, ?> m ? m.get(field) : null;
    }

    /** The page of rows that pageNum (from 1) and pageCount ask for; all rows when they are absent. */
    static List<Object> page(List<Object> rows, Req q) {
        int num = intParam(q, "pageNum", 1), count = intParam(q, "pageCount", Integer.MAX_VALUE);
        long from = Math.max(0, (long) (num - 1) * count);
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList((int) from, (int) Math.min(rows.size(), from + count)));
    }

    static int intParam(Req q, String name, int def) {
        try {
            return q.param(name) == null ? def : Integer.parseInt(q.param(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
