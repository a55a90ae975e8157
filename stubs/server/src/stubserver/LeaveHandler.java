package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.AttendanceHandler.blank;
import static stubserver.Json.str;
import static stubserver.State.now;

/**
 * The older screens' leave requests (legacy API): asking for leave, the manager's approval, reporting back from
 * leave with photos and its approval, and the leave statistics; also the photo groups they attach (file/addFile,
 * through AlbumHandler). Their dictionaries are DeskHandler's. Leaves live in the seed's "leaves".
 * approveStatus: 0 waiting, 1 approved, 2 refused; terminateApproveStatus: 9 not reported back, 0 waiting,
 * 1 approved, 2 refused.
 */
final class LeaveHandler {
    private LeaveHandler() {}

    static void register(Router r) {
        r.legacy("leave/askForLeave", LeaveHandler::askForLeave);
        r.legacy("leave/queryLeaveHistory", LeaveHandler::history);
        r.legacy("leave/queryManagerExamine", LeaveHandler::managerExamine);
        r.legacy("leave/managerApproval", LeaveHandler::approve);
        r.legacy("leave/submitLeaveMessage", LeaveHandler::reportBack);
        r.legacy("leave/queryManagerCancelLeaveList", LeaveHandler::reportBackList);
        r.legacy("leave/cancelLeave", LeaveHandler::approveReportBack);
        r.legacy("leave/queryEveryOneLeaveCollect", LeaveHandler::collect);
    }

    /** Keeps the uploaded photos' URLs (comma separated) as one group and answers its id. */
    static void addFile(Req q) {
        if (blank(q.param("url"))) {
            q.answer(1, "请上传图片");
            return;
        }
        List<Map<String, Object>> groups = AttendanceHandler.runtimeList(q.state(), "fileGroups");
        String id = "FG" + (5000 + groups.size() + 1);
        groups.add(Json.obj("groupId", id, "urls", List.of(q.param("url").split(","))));
        q.answer(0, "", "groupId", id);
    }

    static Map<String, Object> leave(Req q, String id) {
        return blank(id) ? null : q.state().find("leaves", "id", id);
    }

    static void process(Map<String, Object> leave, int type, String typeName, Map<String, Object> by, String result,
                        String opinion) {
        @SuppressWarnings("unchecked")
        List<Object> processes = (List<Object>) leave.computeIfAbsent("processes", k -> new ArrayList<>());
        processes.add(Json.obj("leaveProcessId", leave.get("id") + "-" + (processes.size() + 1), "leaveId", leave.get("id"),
                "operatingType", type, "operatingTypeName", typeName, "operatingUserId", by.get("orgUserId"),
                "operatingUserName", by.get("realName"), "operatingTime", now(), "operatingResult", result,
                "operatingOpinion", opinion, "remark", opinion, "startTime", leave.get("startTime"), "endTime", leave.get("endTime")));
    }

    @SuppressWarnings("unchecked")
    static void askForLeave(Req q) {
        Map<String, Object> s = AttendanceHandler.user(q);
        if (s == null) return;
        if (blank(q.param("leaveTypeId"))) {
            q.answer(1, "请选择请假类型");
            return;
        }
        if (blank(q.param("startTime")) || blank(q.param("endTime"))) {
            q.answer(1, "请选择请假时间");
            return;
        }
        if (q.param("endTime").compareTo(q.param("startTime")) < 0) {
            q.answer(1, "结束时间不能早于开始时间");
            return;
        }
        List<Map<String, Object>> leaves = q.state().list("leaves");
        List<Object> precincts = (List<Object>) s.get("precinctIds");
        Map<String, Object> leave = Json.obj("id", "L" + (9000 + leaves.size() + 1), "userId", s.get("orgUserId"),
                "applyUserName", s.get("realName"), "headImageUrl", s.get("headImageUrl"),
                "applyUserDeptId", s.get("deptId"), "applyUserDeptName", AttendanceHandler.deptName(q.state(), s.get("deptId")),
                "applyUserRoleName", AttendanceHandler.roleName(q.state(), s), "companyId", s.get("orgId"),
                "villageDeptId", precincts == null || precincts.isEmpty() ? "" : precincts.get(0),
                "leaveTypeId", q.param("leaveTypeId"), "leaveTypeName", str(q.param("leaveTypeName")),
                "leaveDetails", str(q.param("leaveDetails")), "startTime", time(q.param("startTime"), " 00:00:00"), "endTime", time(q.param("endTime"), " 23:59:59"),
                "leaveDays", (int) Math.round(Double.parseDouble(blank(q.param("leaveDays")) ? "0" : q.param("leaveDays"))),
                "applyTime", now(), "approveStatus", 0, "terminateApproveStatus", 9);
        process(leave, 1, "请假申请", s, "提交", str(q.param("leaveDetails")));
        leaves.add(leave);
        q.answer(0, "");
    }

    /** A time in the seed's and the screens' form (yyyy-MM-dd HH:mm:ss): a date alone takes the given clock. */
    static String time(String t, String clock) { return t.length() == 10 ? t + clock : t; }

    static int intOf(Object o) { return o == null ? 0 : Integer.parseInt(str(o)); }

    /** Leaves matching the request's filters, newest first. */
    static List<Object> filter(Req q, String precinctParam) {
        String applyUserId = q.param("applyUserId"), leaveId = q.param("leaveId");
        String approve = q.param("approveStatus"), terminate = q.param("rApproveStatus") != null ? q.param("rApproveStatus") : q.param("terminateApproveStatus");
        String precinct = precinctParam == null ? null : q.param(precinctParam);
        boolean inPeriod = "0".equals(q.param("timeType"));
        LocalDate from = AttendanceHandler.date(q.param("startTime"), null), to = AttendanceHandler.date(q.param("endTime"), null);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : q.state().list("leaves")) {
            if (!blank(leaveId) && !leaveId.equals(l.get("id"))) continue;
            if (!blank(applyUserId) && !applyUserId.equals(str(l.get("userId")))) continue;
            if (!blank(approve) && intOf(approve) != intOf(l.get("approveStatus"))) continue;
            if (!blank(terminate) && intOf(terminate) != intOf(l.get("terminateApproveStatus"))) continue;
            if (!blank(precinct) && !precinct.equals(str(l.get("villageDeptId")))) continue;
            if (inPeriod) {
                LocalDate start = AttendanceHandler.date(str(l.get("startTime")), null);
                if (from != null && start != null && start.isBefore(from)) continue;
                if (to != null && start != null && start.isAfter(to)) continue;
            }
            out.add(l);
        }
        out.sort(Comparator.comparing((Map<String, Object> l) -> str(l.get("applyTime"))).reversed());
        return new ArrayList<>(out);
    }

    static void history(Req q) {
        if (AttendanceHandler.user(q) == null) return;
        q.answer(0, "", "propertyLeaveList", filter(q, "villageDeptId"));
    }

    /** The requests a manager examines: those of the area (all, or by status), or one by leaveId. */
    static void managerExamine(Req q) {
        if (AttendanceHandler.user(q) == null) return;
        List<Object> list = filter(q, "villageDeptId");
        if ("1".equals(q.param("sort"))) java.util.Collections.reverse(list);
        q.answer(0, "", "propertyLeaveList", list);
    }

    static void approve(Req q) {
        Map<String, Object> s = AttendanceHandler.user(q);
        if (s == null) return;
        Map<String, Object> l = leave(q, q.param("LeaveId") != null ? q.param("LeaveId") : q.param("leaveId"));
        if (l == null) {
            q.answer(1, "请假申请不存在");
            return;
        }
        int status = intOf(blank(q.param("approveStatus")) ? "0" : q.param("approveStatus"));
        if (status != 1 && status != 2) {
            q.answer(1, "审批结果有误");
            return;
        }
        if (intOf(l.get("approveStatus")) != 0) {
            q.answer(1, "该申请已审批");
            return;
        }
        l.put("approveStatus", status);
        l.put("approveMessage", str(q.param("refuseMessage")));
        l.put("approveUserId", s.get("orgUserId"));
        l.put("approveUserName", s.get("realName"));
        l.put("approveUserDeptName", AttendanceHandler.deptName(q.state(), s.get("deptId")));
        l.put("approveUserRoleName", AttendanceHandler.roleName(q.state(), s));
        l.put("approveTime", now());
        process(l, 2, "请假审批", s, status == 1 ? "同意" : "拒绝", str(q.param("refuseMessage")));
        q.answer(0, "");
    }

    static void reportBack(Req q) {
        Map<String, Object> s = AttendanceHandler.user(q);
        if (s == null) return;
        Map<String, Object> l = leave(q, q.param("leaveId"));
        if (l == null || !str(s.get("orgUserId")).equals(str(l.get("userId")))) {
            q.answer(1, "请假申请不存在");
            return;
        }
        if (intOf(l.get("approveStatus")) != 1 || intOf(l.get("terminateApproveStatus")) == 0 || intOf(l.get("terminateApproveStatus")) == 1) {
            q.answer(1, "该请假不能销假");
            return;
        }
        if (blank(q.param("startTime")) || blank(q.param("endTime"))) {
            q.answer(1, "请选择实际请假时间");
            return;
        }
        l.put("terminateStartTime", time(q.param("startTime"), " 00:00:00"));
        l.put("terminateEndTime", time(q.param("endTime"), " 23:59:59"));
        l.put("terminateLeaveDays", (int) Math.round(Double.parseDouble(blank(q.param("realLeaveDay")) ? "0" : q.param("realLeaveDay"))));
        l.put("terminateRemark", str(q.param("remark")));
        l.put("terminateApplyTime", now());
        l.put("terminateApproveStatus", 0);
        String group = q.param("imageGroupId");
        l.put("terminateImageGroupId", str(group));
        l.put("terminateImageUrl", AlbumHandler.fileGroupUrls(q.state(), group));
        process(l, 3, "销假申请", s, "提交", str(q.param("remark")));
        q.answer(0, "");
    }

    static void reportBackList(Req q) {
        if (AttendanceHandler.user(q) == null) return;
        q.answer(0, "", "propertyLeaveList", filter(q, "villageDeptId"));
    }

    static void approveReportBack(Req q) {
        Map<String, Object> s = AttendanceHandler.user(q);
        if (s == null) return;
        Map<String, Object> l = leave(q, q.param("leaveId"));
        if (l == null) {
            q.answer(1, "销假申请不存在");
            return;
        }
        int status = intOf(blank(q.param("approveStatus")) ? "0" : q.param("approveStatus"));
        if (status != 1 && status != 2) {
            q.answer(1, "审批结果有误");
            return;
        }
        if (intOf(l.get("terminateApproveStatus")) != 0) {
            q.answer(1, "该销假已审批");
            return;
        }
        l.put("terminateApproveStatus", status);
        l.put("terminateApproveMessage", str(q.param("refuseMessage")));
        l.put("terminateApproveUserId", s.get("orgUserId"));
        l.put("terminateApproveUserName", s.get("realName"));
        l.put("terminateApproveUserDeptName", AttendanceHandler.deptName(q.state(), s.get("deptId")));
        l.put("terminateApproveUserRoleName", AttendanceHandler.roleName(q.state(), s));
        l.put("terminateApproveTime", now());
        process(l, 4, "销假审批", s, status == 1 ? "同意" : "拒绝", str(q.param("refuseMessage")));
        q.answer(0, "");
    }

    /** Per staff member of the area: approved leaves in the period and their days (reported-back days when approved). */
    static void collect(Req q) {
        if (AttendanceHandler.user(q) == null) return;
        LocalDate from = AttendanceHandler.date(q.param("startTime"), null), to = AttendanceHandler.date(q.param("endTime"), null);
        Map<String, int[]> totals = new LinkedHashMap<>();
        for (Map<String, Object> l : q.state().list("leaves")) {
            if (intOf(l.get("approveStatus")) != 1) continue;
            LocalDate start = AttendanceHandler.date(str(l.get("startTime")), null);
            if (from != null && start != null && start.isBefore(from)) continue;
            if (to != null && start != null && start.isAfter(to)) continue;
            int days = intOf(l.get("terminateApproveStatus")) == 1 ? intOf(l.get("terminateLeaveDays")) : intOf(l.get("leaveDays"));
            int[] t = totals.computeIfAbsent(str(l.get("userId")), k -> new int[2]);
            t[0]++;
            t[1] += days;
        }
        List<Object> users = new ArrayList<>();
        for (Map<String, Object> s : AttendanceHandler.staffOf(q.state(), q.param("villageDeptId"), null)) {
            int[] t = totals.getOrDefault(str(s.get("orgUserId")), new int[2]);
            users.add(Json.obj("userId", s.get("orgUserId"), "userName", s.get("realName"), "headImageUrl", s.get("headImageUrl"),
                    "deptName", AttendanceHandler.deptName(q.state(), s.get("deptId")), "roleName", AttendanceHandler.roleName(q.state(), s),
                    "leaveTimes", t[0], "totalLeaveDays", t[1]));
        }
        q.answer(0, "", "userList", users);
    }
}
