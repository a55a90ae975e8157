package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Json.str;
import static stubserver.State.TIME;

/**
 * The older screens' attendance (legacy API, answers {code:200, message, result:{status, information, ...}}):
 * shift schedules, clocking in and out with the location, one's own record, and the managers' day and month
 * statistics. Shifts come from the seed's "workShifts"; each staff member's plan repeats the week of
 * "shiftPatterns" (Monday first); clock-ins are kept in the state under "signRecords" by plan id.
 */
final class AttendanceHandler {
    private AttendanceHandler() {}

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** The shift category of a day off. */
    static final String REST = "H001";

    static void register(Router r) {
        r.legacy("schedule/queryArrangeSchedule", AttendanceHandler::arrangeSchedule);
        r.legacy("schedule/queryWorkPlanForAssign", AttendanceHandler::workPlanForAssign);
        r.legacy("sign/getSignInToken", AttendanceHandler::signToken);
        r.legacy("sign/signIn", q -> sign(q, true));
        r.legacy("sign/signOut", q -> sign(q, false));
        r.legacy("sign/querySignedHistory", AttendanceHandler::signedHistory);
        r.legacy("dept/queryDeptListByVillageId", AttendanceHandler::deptList);
        r.legacy("attendance/querySignStatus", AttendanceHandler::daySignStatus);
        r.legacy("attendance/queryHaveSignedStatus", AttendanceHandler::dayAbnormalCounts);
        r.legacy("attendance/queryHaveSignedDetail", q -> daySignDetail(q, true));
        r.legacy("attendance/queryHaveNotSignedDetail", q -> daySignDetail(q, false));
        r.legacy("attendance/queryMonthPrimaryMessage", AttendanceHandler::monthPrimary);
        r.legacy("attendance/queryMonthAbnormalMessage", AttendanceHandler::monthAbnormal);
        r.legacy("attendance/queryMonthMessage", AttendanceHandler::monthStaffList);
        r.legacy("attendance/queryMonthStaffDetail", AttendanceHandler::monthStaffDetail);
        r.legacy("attendance/queryAttendanceAll", AttendanceHandler::attendanceAll);
    }

    // ---- helpers

    /** The requesting staff member (token, else userId); answers a refusal and returns null when unknown. */
    static Map<String, Object> user(Req q) {
        Map<String, Object> s = q.staff();
        if (s == null) q.answer(1, "登录已失效，请重新登录");
        return s;
    }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> runtimeList(State state, String key) {
        return (List<Map<String, Object>>) state.data.computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }

    /** The staff of a precinct (management area), optionally of one department. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> staffOf(State state, String precinctId, String deptId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : state.list("staff")) {
            List<Object> precincts = (List<Object>) s.get("precinctIds");
            if (!blank(precinctId) && (precincts == null || !precincts.contains(precinctId))) continue;
            if (!blank(deptId) && !deptId.equals(str(s.get("deptId")))) continue;
            if (!"1".equals(str(s.get("auditStatus")))) continue;
            out.add(s);
        }
        return out;
    }

    static String deptName(State state, Object deptId) {
        Map<String, Object> d = state.find("depts", "deptId", deptId);
        return d == null ? "" : str(d.get("deptName"));
    }

    @SuppressWarnings("unchecked")
    static String roleName(State state, Map<String, Object> staff) {
        List<Object> roles = (List<Object>) staff.get("roleIds");
        Map<String, Object> r = roles == null || roles.isEmpty() ? null : state.find("roles", "roleId", roles.get(0));
        return r == null ? "" : str(r.get("roleName"));
    }

    // ---- work plans

    /** The plan of a staff member on a day: shift, times and that day's clock-in record merged in. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> plan(State state, Map<String, Object> staff, LocalDate day) {
        List<Object> week = (List<Object>) state.map("shiftPatterns").get(str(staff.get("orgUserId")));
        String category = week == null ? REST : str(week.get(day.getDayOfWeek().getValue() - 1));
        Map<String, Object> shift = state.find("workShifts", "workshiftCategoryId", category);
        String id = staff.get("orgUserId") + "-" + day.format(DateTimeFormatter.BASIC_ISO_DATE);
        Map<String, Object> p = Json.obj("id", id, "userId", staff.get("orgUserId"), "userName", staff.get("realName"),
                "orgId", staff.get("orgId"), "deptId", staff.get("deptId"), "workDate", day.format(DAY) + " 00:00:00",
                "workshiftId", category, "workshiftName", shift.get("workshiftCategoryName"),
                "workshiftCategoryId", category, "workshiftCategoryName", shift.get("workshiftCategoryName"),
                "workshiftType", category, "startTime", day.format(DAY) + " " + shift.get("startTime") + ":00",
                "endTime", day.format(DAY) + " " + shift.get("endTime") + ":00",
                "isSignIn", 0, "isSignOut", 0, "signInLate", 0, "signOutEarly", 0, "signInLocAbnormal", 0,
                "signOutLocAbnormal", 0, "workType", REST.equals(category) ? 1 : 0);
        Map<String, Object> record = state.find("signRecords", "id", id) == null ? null : state.find("signRecords", "id", id);
        if (record != null) p.putAll(record);
        if (!REST.equals(category) && day.isBefore(LocalDate.now())) {
            // a past working day: what was not clocked is missed
            if ((Integer) p.get("isSignIn") == 0) p.put("isSignIn", 9);
            if ((Integer) p.get("isSignOut") == 0) p.put("isSignOut", 9);
        }
        return p;
    }

    static boolean working(Map<String, Object> plan) { return !REST.equals(plan.get("workshiftCategoryId")); }

    static LocalDate date(String text, LocalDate otherwise) {
        if (blank(text)) return otherwise;
        try {
            return LocalDate.parse(text.trim().substring(0, 10));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The plans of the last, this and the next month, as the schedule calendars page through them. */
    static void arrangeSchedule(Req q) {
        if (user(q) == null) return;
        String workerId = blank(q.param("workerId")) ? str(q.staff().get("orgUserId")) : q.param("workerId");
        Map<String, Object> worker = q.state().find("staff", "orgUserId", workerId);
        if (worker == null) {
            q.answer(1, "员工不存在");
            return;
        }
        List<Object> list = new ArrayList<>();
        LocalDate first = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        for (LocalDate d = first; d.isBefore(first.plusMonths(3)); d = d.plusDays(1)) list.add(plan(q.state(), worker, d));
        q.answer(0, "", "propertyWorkPlanList", list);
    }

    /** Everyone's shift counts in the area between startTime and endTime. */
    @SuppressWarnings("unchecked")
    static void workPlanForAssign(Req q) {
        if (user(q) == null) return;
        LocalDate start = date(q.param("startTime"), LocalDate.now().withDayOfMonth(1));
        LocalDate end = date(q.param("endTime"), start.plusMonths(1).minusDays(1));
        List<Object> users = new ArrayList<>();
        for (Map<String, Object> s : staffOf(q.state(), q.param("villageDeptId"), null)) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
                Map<String, Object> p = plan(q.state(), s, d);
                if (!working(p)) continue;
                Map<String, Object> shift = q.state().find("workShifts", "workshiftCategoryId", p.get("workshiftCategoryId"));
                counts.merge(str(shift.get("summaryCategoryId")), 1, Integer::sum);
            }
            List<Object> shiftList = new ArrayList<>();
            counts.forEach((k, v) -> shiftList.add(Json.obj("shiftCategoryId", k, "count", v)));
            users.add(Json.obj("user", Json.obj("propertyUserId", s.get("orgUserId"), "propertyUserName", s.get("realName"),
                    "deptName", deptName(q.state(), s.get("deptId")), "roleName", roleName(q.state(), s),
                    "headImageUrl", s.get("headImageUrl")), "shiftList", shiftList));
        }
        q.answer(0, "", "propertyUserList", users);
    }

    // ---- clocking in and out

    /**
     * The state of today's clocking for the user: the plan, the sign-in zone of the first village of the user's
     * area, the action (0 none, 1 sign in, 2 sign out), the flag when there is none (4 signed out, 5 rest) and a
     * one-time token for the next sign call.
     */
    @SuppressWarnings("unchecked")
    static void signToken(Req q) {
        Map<String, Object> s = user(q);
        if (s == null) return;
        Map<String, Object> p = plan(q.state(), s, LocalDate.now());
        int action;
        String flag = "";
        if (!working(p)) {
            action = 0;
            flag = "5";
        } else if ((Integer) p.get("isSignIn") != 1) {
            action = 1;
        } else if ((Integer) p.get("isSignOut") != 1) {
            action = 2;
        } else {
            action = 0;
            flag = "4";
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        q.state().map("signTokens").put(str(s.get("orgUserId")), token);
        Map<String, Object> village = zoneVillage(q.state(), s);
        q.answer(0, "", "action", action, "actionDesc", action == 1 ? "签到" : action == 2 ? "签退" : "", "signFlag", flag,
                "workplan", working(p) ? p : Json.obj(), "token", token,
                "x", village == null ? "" : str(village.get("longitude")), "y", village == null ? "" : str(village.get("latitude")),
                "rings", "", "coords", "", "r", "500", "signLocation", village == null ? "" : village.get("villageName"),
                "curLocationValid", 1);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> zoneVillage(State state, Map<String, Object> staff) {
        List<Object> precincts = (List<Object>) staff.get("precinctIds");
        if (precincts == null || precincts.isEmpty()) return null;
        Map<String, Object> precinct = state.find("precincts", "precinctId", precincts.get(0));
        List<Object> villages = precinct == null ? null : (List<Object>) precinct.get("villageIds");
        return villages == null || villages.isEmpty() ? null : state.find("villages", "villageId", villages.get(0));
    }

    /** Distance in metres between two longitude/latitude points. */
    static double metres(double lon1, double lat1, double lon2, double lat2) {
        double k = Math.PI / 180, a = Math.sin((lat2 - lat1) * k / 2), b = Math.sin((lon2 - lon1) * k / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * k) * Math.cos(lat2 * k) * b * b));
    }

    @SuppressWarnings("unchecked")
    static void sign(Req q, boolean in) {
        Map<String, Object> s = user(q);
        if (s == null) return;
        String id = str(s.get("orgUserId"));
        String expected = (String) q.state().map("signTokens").remove(id);
        if (blank(q.param("signToken")) || !q.param("signToken").equals(expected)) {
            q.answer(1, "打卡令牌已失效，请刷新后重试");
            return;
        }
        LocalDateTime now = LocalDateTime.now();
        Map<String, Object> p = plan(q.state(), s, now.toLocalDate());
        if (!working(p) || !p.get("id").equals(q.param("workPlanId"))) {
            q.answer(1, "今日没有可打卡的班次");
            return;
        }
        if (in ? (Integer) p.get("isSignIn") == 1 : (Integer) p.get("isSignIn") != 1 || (Integer) p.get("isSignOut") == 1) {
            q.answer(1, in ? "今日已签到" : "请先签到");
            return;
        }
        Map<String, Object> record = q.state().find("signRecords", "id", p.get("id"));
        if (record == null) {
            record = Json.obj("id", p.get("id"), "userId", id);
            runtimeList(q.state(), "signRecords").add(record);
        }
        Map<String, Object> village = zoneVillage(q.state(), s);
        int abnormal = 0;
        try {
            double x = Double.parseDouble(q.param("locationX")), y = Double.parseDouble(q.param("locationY"));
            if (village != null && metres(x, y, ((Number) village.get("longitude")).doubleValue(),
                    ((Number) village.get("latitude")).doubleValue()) > 500) abnormal = 1;
        } catch (RuntimeException noLocation) {
            abnormal = 1;
        }
        LocalTime shiftTime = LocalTime.parse(str(in ? p.get("startTime") : p.get("endTime")).substring(11, 16));
        String prefix = in ? "signIn" : "signOut";
        record.put(in ? "isSignIn" : "isSignOut", 1);
        record.put(prefix + "Time", now.format(TIME));
        record.put(prefix + "LocX", str(q.param("locationX")));
        record.put(prefix + "LocY", str(q.param("locationY")));
        record.put(prefix + "LocName", str(q.param("locationName")));
        record.put(prefix + "LocAbnormal", abnormal);
        if (in) record.put("signInLate", now.toLocalTime().isAfter(shiftTime) ? 1 : 0);
        else record.put("signOutEarly", now.toLocalTime().isBefore(shiftTime) ? 1 : 0);
        q.answer(0, "");
    }

    /** The target user's days between startTime and endTime (workType 1 a day off), with the days worked. */
    static void signedHistory(Req q) {
        Map<String, Object> s = user(q);
        if (s == null) return;
        Map<String, Object> target = blank(q.param("targetUserId")) ? s : q.state().find("staff", "orgUserId", q.param("targetUserId"));
        if (target == null) {
            q.answer(1, "员工不存在");
            return;
        }
        LocalDate start = date(q.param("startTime"), LocalDate.now().withDayOfMonth(1));
        LocalDate end = date(q.param("endTime"), start.plusMonths(1).minusDays(1));
        List<Object> list = new ArrayList<>();
        int total = 0, real = 0;
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            Map<String, Object> p = plan(q.state(), target, d);
            if (working(p)) {
                total++;
                if ((Integer) p.get("isSignIn") == 1) real++;
                // the record shows a missed clocking as not clocked
                if ((Integer) p.get("isSignIn") == 9) p.put("isSignIn", 0);
                if ((Integer) p.get("isSignOut") == 9) p.put("isSignOut", 0);
            }
            list.add(p);
        }
        if ("1".equals(q.param("sort"))) java.util.Collections.reverse(list);
        q.answer(0, "", "totalWorkDays", total, "realWorkDays", real, "realWorkTime", String.valueOf(real * 8), "signList", list);
    }

    // ---- managers' statistics

    static void deptList(Req q) {
        if (user(q) == null) return;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> d : q.state().list("depts")) {
            if (blank(q.param("villageDeptId")) || q.param("villageDeptId").equals(str(d.get("precinctId")))) {
                list.add(Json.obj("deptId", d.get("deptId"), "deptName", d.get("deptName")));
            }
        }
        q.answer(0, "", "list", list);
    }

    /** The working plans of the area's staff (deptId optional) on the day. */
    static List<Map<String, Object>> dayPlans(Req q, LocalDate day) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : staffOf(q.state(), q.param("villageDeptId"), q.param("deptId"))) {
            Map<String, Object> p = plan(q.state(), s, day);
            if (working(p)) {
                p.put("staff", s);
                out.add(p);
            }
        }
        return out;
    }

    static int signedIn(Map<String, Object> p) { return (Integer) p.get("isSignIn"); }

    static void daySignStatus(Req q) {
        if (user(q) == null) return;
        List<Map<String, Object>> plans = dayPlans(q, date(q.param("day"), LocalDate.now()));
        int attended = 0;
        for (Map<String, Object> p : plans) if (signedIn(p) == 1) attended++;
        q.answer(0, "", "attendance", Json.obj("staffTotalNum", staffOf(q.state(), q.param("villageDeptId"), q.param("deptId")).size(),
                "staffSchedulingNum", plans.size(), "staffAttendanceNum", attended, "staffNotAttendancedNum", plans.size() - attended));
    }

    /** Counts of late, early, missed and complete clockings over plans. */
    static Map<String, Object> counts(List<Map<String, Object>> plans) {
        int late = 0, early = 0, notIn = 0, notOut = 0, complete = 0;
        for (Map<String, Object> p : plans) {
            int in = signedIn(p), out = (Integer) p.get("isSignOut");
            if ((Integer) p.get("signInLate") == 1) late++;
            if ((Integer) p.get("signOutEarly") == 1) early++;
            if (in == 9) notIn++;
            if (out == 9) notOut++;
            if (in == 1 && out == 1 && (Integer) p.get("signInLate") == 0 && (Integer) p.get("signOutEarly") == 0) complete++;
        }
        return Json.obj("attendanceLatePeople", late, "attendanceLeaveEarlyPeople", early, "attendanceNotSignInPeople", notIn,
                "attendanceNotSignOutPeople", notOut, "attendanceCompletionPeople", complete,
                "attendanceAbNormalNum", late + early + notIn + notOut, "attendanceNormalNum", complete);
    }

    static void dayAbnormalCounts(Req q) {
        if (user(q) == null) return;
        q.answer(0, "", "attendance", counts(dayPlans(q, date(q.param("day"), LocalDate.now()))));
    }

    /** The staff who clocked in on the day (signed) or who did not (not signed), with their shifts. */
    @SuppressWarnings("unchecked")
    static void daySignDetail(Req q, boolean signed) {
        if (user(q) == null) return;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : dayPlans(q, date(q.param("day"), LocalDate.now()))) {
            if ((signedIn(p) == 1) != signed) continue;
            Map<String, Object> s = (Map<String, Object>) p.get("staff");
            list.add(Json.obj("staffId", s.get("orgUserId"), "staffName", s.get("realName"), "staffImg", s.get("headImageUrl"),
                    "staffDeptName", deptName(q.state(), s.get("deptId")), "staffPositionName", roleName(q.state(), s),
                    "attendanceList", List.of(Json.obj("shiftCategoryName", p.get("workshiftCategoryName"),
                            "workStartTime", p.get("startTime"), "workEndTime", p.get("endTime"),
                            "isSignIn", p.get("isSignIn"), "isSignOut", p.get("isSignOut")))));
        }
        q.answer(0, "", "list", list);
    }

    /** The working plans of one staff member from startTime to endTime, no later than today. */
    static List<Map<String, Object>> monthPlans(Req q, Map<String, Object> s) {
        LocalDate start = date(q.param("startTime"), LocalDate.now().withDayOfMonth(1));
        LocalDate end = date(q.param("endTime"), start.plusMonths(1).minusDays(1));
        if (end.isAfter(LocalDate.now())) end = LocalDate.now();
        List<Map<String, Object>> out = new ArrayList<>();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            Map<String, Object> p = plan(q.state(), s, d);
            if (working(p)) out.add(p);
        }
        return out;
    }

    static boolean abnormal(Map<String, Object> p) {
        return (Integer) p.get("isSignIn") == 9 || (Integer) p.get("isSignOut") == 9
                || (Integer) p.get("signInLate") == 1 || (Integer) p.get("signOutEarly") == 1;
    }

    static void monthPrimary(Req q) {
        if (user(q) == null) return;
        List<Map<String, Object>> staff = staffOf(q.state(), q.param("villageDeptId"), q.param("deptId"));
        int attending = 0, abnormalPeople = 0;
        for (Map<String, Object> s : staff) {
            List<Map<String, Object>> plans = monthPlans(q, s);
            if (plans.isEmpty()) continue;
            attending++;
            if (plans.stream().anyMatch(AttendanceHandler::abnormal)) abnormalPeople++;
        }
        q.answer(0, "", "attendance", Json.obj("deptStaffTotalNum", staff.size(), "deptattendanceNum", attending,
                "deptattendanceAbNormalNum", abnormalPeople));
    }

    static void monthAbnormal(Req q) {
        if (user(q) == null) return;
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> s : staffOf(q.state(), q.param("villageDeptId"), q.param("deptId"))) all.addAll(monthPlans(q, s));
        q.answer(0, "", "attendance", counts(all));
    }

    static void monthStaffList(Req q) {
        if (user(q) == null) return;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> s : staffOf(q.state(), q.param("villageDeptId"), q.param("deptId"))) {
            long abnormal = monthPlans(q, s).stream().filter(AttendanceHandler::abnormal).count();
            list.add(Json.obj("staffId", s.get("orgUserId"), "staffName", s.get("realName"), "staffImg", s.get("headImageUrl"),
                    "staffDeptName", deptName(q.state(), s.get("deptId")), "staffPositionName", roleName(q.state(), s),
                    "attendAnceAbNormalNum", (int) abnormal));
        }
        q.answer(0, "", "list", list);
    }

    static void monthStaffDetail(Req q) {
        if (user(q) == null) return;
        Map<String, Object> s = q.state().find("staff", "orgUserId", q.param("staffId"));
        if (s == null) {
            q.answer(1, "员工不存在");
            return;
        }
        List<Map<String, Object>> plans = monthPlans(q, s);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : plans) {
            list.add(Json.obj("startTime", p.get("startTime"), "endTime", p.get("endTime"),
                    "isSignIn", p.get("isSignIn"), "isSignOut", p.get("isSignOut"), "signInLate", p.get("signInLate"),
                    "signOutEarly", p.get("signOutEarly"), "signInTime", str(p.get("signInTime")), "signOutTime", str(p.get("signOutTime"))));
        }
        q.answer(0, "", "attendance", counts(plans), "list", list);
    }

    /** Per staff member of the organisation: the late, early, missed and off-site clockings in the period. */
    @SuppressWarnings("unchecked")
    static void attendanceAll(Req q) {
        Map<String, Object> me = user(q);
        if (me == null) return;
        // the organisation named, when it is one; else the requesting user's (the screen sends a fixed "2")
        String orgId = q.state().find("organizations", "orgId", q.param("orgId")) != null ? q.param("orgId") : str(me.get("orgId"));
        List<Object> users = new ArrayList<>();
        for (Map<String, Object> s : q.state().list("staff")) {
            if (!orgId.equals(str(s.get("orgId"))) || !"1".equals(str(s.get("auditStatus")))) continue;
            List<Object> late = new ArrayList<>(), early = new ArrayList<>(), unsigned = new ArrayList<>(), offSite = new ArrayList<>();
            for (Map<String, Object> p : monthPlans(q, s)) {
                Map<String, Object> row = Json.obj("staffId", s.get("orgUserId"), "staffName", s.get("realName"),
                        "positionName", roleName(q.state(), s), "roleName", roleName(q.state(), s),
                        "startWorkTime", p.get("startTime"), "endWorkTime", p.get("endTime"),
                        "signTime", str(p.get("signInTime")), "signType", "1", "isSuccess", "0", "locationName", str(p.get("signInLocName")));
                if ((Integer) p.get("signInLate") == 1) late.add(row);
                if ((Integer) p.get("signOutEarly") == 1) early.add(new LinkedHashMap<>(row));
                if ((Integer) p.get("isSignIn") == 9) unsigned.add(new LinkedHashMap<>(row));
                if ((Integer) p.get("signInLocAbnormal") == 1) offSite.add(new LinkedHashMap<>(row));
            }
            users.add(Json.obj("userName", s.get("realName"), "latecomerList", late, "leaveEarlyList", early,
                    "unsignInList", unsigned, "locationAbnormalList", offSite));
        }
        q.answer(0, "", "userList", users);
    }
}
