package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The organisation's structure and its staff: the department tree of a precinct, the members of a
 * department, the precinct's administrator, and the review of join applications with the department
 * and role given to an approved member. Join applications are the records of "employeeAudits"
 * (auditStatus "0" under review); approval makes the application and the applicant's staff record "1",
 * rejection "2" with the reason kept. An approved member waits for allocation while it has no
 * department or no role.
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
            if (!"1".equals(s.get("auditStatus")) || !(s.get("precinctIds") instanceof List<?> ps && ps.contains(precinct.get("precinctId")))) continue;
            if (org != null && s.get("orgUserId").equals(org.get("adminOrgUserId"))) {
                admin = s;
                break;
            }
            if (admin == null && "admin".equals(roleOf(st, s, "roleCode"))) admin = s;
        }
        q.ok(admin == null ? null : member(st, admin));
    }

    /** Body {orgId}: how many of the organisation's applications wait for review and members for a department and role. */
    static void waitingCount(Req q) {
        int n = pendingApplications(q.state(), q.param("orgId")).size();
        for (Map<String, Object> s : q.state().list("staff"))
            if (inOrg(s, q.param("orgId")) && waiting(s)) n++;
        q.ok(Json.obj("totalCount", n));
    }

    /** Body {orgId, auditStatus, pageCount, pageNum}: the organisation's join applications in that status. */
    static void applications(Req q) {
        State st = q.state();
        String orgId = q.param("orgId"), status = q.param("auditStatus") == null ? "0" : q.param("auditStatus");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> a : audits(st))
            if (String.valueOf(a.get("orgId")).equals(orgId) && status.equals(String.valueOf(a.get("auditStatus"))))
                rows.add(Json.obj("employeeAuditId", a.get("employeeAuditId"), "employeeName", a.get("employeeName"),
                        "phoneNum", a.get("phoneNum"), "idCard", a.get("idCard"), "createTime", a.get("createTime"),
                        "auditStatus", a.get("auditStatus")));
        // A staff record waiting for review without an application record answers as one.
        for (Map<String, Object> s : st.list("staff"))
            if (inOrg(s, orgId) && status.equals(String.valueOf(s.get("auditStatus"))) && auditOf(st, s, orgId) == null)
                rows.add(Json.obj("employeeAuditId", s.get("orgUserId"), "employeeName", s.get("realName"),
                        "phoneNum", s.get("loginName"), "idCard", idCard(st, s), "createTime", created(st, s),
                        "auditStatus", s.get("auditStatus")));
        q.ok(Json.obj("list", page(rows, q), "totalCount", rows.size()));
    }

    /** Body {id: orgId, pageCount, pageNum}: approved members that have no department or role yet. */
    static void toAllocate(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> s : q.state().list("staff"))
            if (inOrg(s, q.param("id")) && waiting(s))
                rows.add(Json.obj("employeeId", employeeId(s), "employeeName", s.get("realName"),
                        "phoneNum", s.get("loginName"), "idCard", idCard(q.state(), s), "createTime", created(q.state(), s)));
        q.ok(Json.obj("list", page(rows, q), "totalCount", rows.size()));
    }

    /**
     * Body {employeeAuditId, updateUserId}: approves a pending application, which makes the applicant a
     * member of the organisation; data.employeeId names the new member.
     */
    static void approve(Req q) {
        Application a = application(q);
        if (a == null) return;
        a.decide("1", null, q.param("updateUserId"));
        q.ok(Json.obj("employeeId", employeeId(a.staff)));
    }

    /** Body {employeeAuditId, reason, updateUserId}: turns a pending application down with its reason. */
    static void reject(Req q) {
        String reason = q.param("reason");
        if (reason == null || reason.trim().length() < 2) {
            q.fail("1", reason == null || reason.trim().isEmpty() ? "请输入驳回原因" : "驳回原因至少输入两个字");
            return;
        }
        Application a = application(q);
        if (a == null) return;
        a.decide("2", reason.trim(), q.param("updateUserId"));
        q.ok(null);
    }

    /** A join application: its record in employeeAudits (null for a bare staff record) and the applicant. */
    private record Application(Map<String, Object> audit, Map<String, Object> staff, Object orgId) {
        void decide(String status, String reason, String by) {
            if (audit != null) {
                audit.put("auditStatus", status);
                if (reason != null) audit.put("reason", reason);
                audit.put("updateUserId", by);
            }
            // The applicant's own organisation follows, unless they are a member of another one already.
            boolean elsewhere = staff.get("orgId") != null && !String.valueOf(staff.get("orgId")).equals(String.valueOf(orgId))
                    && "1".equals(staff.get("auditStatus"));
            if (elsewhere) return;
            staff.put("orgId", orgId);
            staff.put("auditStatus", status);
            if (reason != null) staff.put("auditReason", reason);
            else staff.remove("auditReason");
            if (audit != null && (staff.get("realName") == null || "".equals(staff.get("realName"))))
                staff.put("realName", audit.get("employeeName"));
            if (audit != null && staff.get("idCard") == null && audit.get("idCard") != null) staff.put("idCard", audit.get("idCard"));
        }
    }

    private static Application application(Req q) {
        State st = q.state();
        String id = q.param("employeeAuditId");
        audits(st);
        Map<String, Object> audit = st.find("employeeAudits", "employeeAuditId", id);
        Map<String, Object> staff = audit != null ? st.find("staff", "orgUserId", audit.get("orgUserId"))
                : st.find("staff", "orgUserId", id);
        String status = String.valueOf(audit != null ? audit.get("auditStatus") : staff == null ? null : staff.get("auditStatus"));
        if (staff == null || (audit == null && !"0".equals(status))) {
            q.fail("1", "申请不存在");
            return null;
        }
        if (!"0".equals(status)) {
            q.fail("1", "该申请已审核");
            return null;
        }
        return new Application(audit, staff, audit != null ? audit.get("orgId") : staff.get("orgId"));
    }

    /** The organisation's applications waiting for review, with or without an application record. */
    private static List<Object> pendingApplications(State st, String orgId) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> a : audits(st))
            if (String.valueOf(a.get("orgId")).equals(orgId) && "0".equals(a.get("auditStatus"))) ids.add(a.get("employeeAuditId"));
        for (Map<String, Object> s : st.list("staff"))
            if (inOrg(s, orgId) && pending(s) && auditOf(st, s, orgId) == null) ids.add(s.get("orgUserId"));
        return ids;
    }

    private static Map<String, Object> auditOf(State st, Map<String, Object> s, String orgId) {
        for (Map<String, Object> a : audits(st))
            if (String.valueOf(a.get("orgUserId")).equals(String.valueOf(s.get("orgUserId"))) && String.valueOf(a.get("orgId")).equals(orgId))
                return a;
        return null;
    }

    /** Join applications, as the organisation area's handler keeps them. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> audits(State st) {
        return (List<Map<String, Object>>) st.data.computeIfAbsent("employeeAudits", k -> new ArrayList<Map<String, Object>>());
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
        String employeeId = q.param("employeeId") == null ? "" : q.param("employeeId");
        Map<String, Object> s = st.find("staff", "orgUserId", employeeId.startsWith("E") ? employeeId.substring(1) : employeeId);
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
        List<Object> precincts = (List<Object>) s.computeIfAbsent("precinctIds", k -> new ArrayList<>());
        Object precinctId = dept != null ? dept.get("precinctId") : q.param("precinctId");
        if (precinctId != null && !precincts.contains(precinctId)) precincts.add(precinctId);
        q.ok(null);
    }

    /** A staff member as DeptMemberListBin reads one. */
    static Map<String, Object> member(State st, Map<String, Object> s) {
        return Json.obj("employeeId", employeeId(s), "orgUserId", s.get("orgUserId"),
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

    /** The member's employee id as the workbench hands it out: "E" and the org user id. */
    static String employeeId(Map<String, Object> s) { return "E" + s.get("orgUserId"); }

    /** Identity card number and registration time: the staff record's own, else the seed's staffProfiles. */
    static Object idCard(State st, Map<String, Object> s) { return profile(st, s, "idCard"); }

    private static Object created(State st, Map<String, Object> s) { return profile(st, s, "createTime"); }

    private static Object profile(State st, Map<String, Object> s, String field) {
        if (s.get(field) != null) return s.get(field);
        Map<String, Object> all = st.map("staffProfiles");
        Object p = all == null ? null : all.get(String.valueOf(s.get("orgUserId")));
        return p instanceof Map<?, ?> m ? m.get(field) : null;
    }

    /** The page of rows that pageNum (from 1) and pageCount ask for; all rows when they are absent. */
    static List<Object> page(List<Object> rows, Req q) {
        int num = q.intParam("pageNum", 1), count = q.intParam("pageCount", Integer.MAX_VALUE);
        long from = Math.max(0, (long) (num - 1) * count);
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList((int) from, (int) Math.min(rows.size(), from + count)));
    }

}
