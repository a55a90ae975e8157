/*
 * Keeps free patrols in "securityPatrols", each with its own items list, and planned tasks in
 * "patrolTasks", each tied by planId to a record in "patrolPlans" and carrying a details list.
 * Every handler first calls staff, which has already written the 401 answer when it returns null,
 * so the handler only returns. A free patrol stays open while isCompleted is 0: startPatrol
 * refuses a second open one for the same orgUserId, and addItem and endPatrol refuse one that is
 * not open. A task goes from taskStatus 0 to 1 in startTask and from 1 to 2 in endTask, with
 * ownTask checking owner and status first, and startTask also refuses while planFlag gives 5.
 * planFlag is never stored but worked out again on each call from the tasks and the current clock,
 * so plan and task lists change as time passes.
 */
package stubserver;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Json.str;
import static stubserver.State.now;
import static stubserver.State.TIME;

/**
 * Patrols of the older screens (legacy API, token and userId parameters): free security patrols
 * (securityPatrol/*: start, findings, end, history), planned patrol tasks and plans (planPatrol/*),
 * and the dictionary of patrol item types. Answers are {code: 200, message, result: {status: 0,
 * information, ...}}, as the screens' beans read them; a refusal keeps code 200 with a non-zero
 * status and the message the screen shows, an unknown token answers code 401.
 */
final class PatrolHandler {
    private PatrolHandler() {}

    static void register(Router r) {
        r.legacy("securityPatrol/queryPreviousStatus", PatrolHandler::previousStatus);
        r.legacy("securityPatrol/startPatrol", PatrolHandler::startPatrol);
        r.legacy("securityPatrol/addItem", PatrolHandler::addItem);
        r.legacy("securityPatrol/endPatrol", PatrolHandler::endPatrol);
        r.legacy("securityPatrol/queryPatrolList", PatrolHandler::patrolItems);
        r.legacy("securityPatrol/queryHistory", PatrolHandler::history);
        r.legacy("planPatrol/queryPlanList", PatrolHandler::planList);
        r.legacy("planPatrol/queryTaskList", PatrolHandler::taskList);
        r.legacy("planPatrol/queryTaskItemList", PatrolHandler::taskItems);
        r.legacy("planPatrol/startTask", PatrolHandler::startTask);
        r.legacy("planPatrol/endPatrol", PatrolHandler::endTask);
        r.legacy("planPatrol/addItem", PatrolHandler::addTaskItem);
    }

    // ---- helpers

    /** The staff member of the request's token, or null after answering 401. */
    static Map<String, Object> staff(Req q) {
        Map<String, Object> s = q.state().staffOfToken(q.param("token"));
        if (s == null) {
            q.json(200, Json.obj("code", 401, "message", "登录已失效，请重新登录",
                    "result", Json.obj("status", 1, "information", "登录已失效，请重新登录")));
        }
        return s;
    }

    static boolean empty(String s) { return s == null || s.isEmpty(); }

    static int num(Object o) { return o == null || o.toString().isEmpty() ? 0 : (int) Double.parseDouble(o.toString()); }

    static String newId(Req q, String prefix) {
        return prefix + Long.toString(System.nanoTime(), 36);
    }

    static Map<String, Object> deptOf(Req q, Map<String, Object> staff) {
        return q.state().find("depts", "deptId", staff.get("deptId"));
    }

    static Map<String, Object> roleOf(Req q, Map<String, Object> staff) {
        Object roles = staff.get("roleIds");
        if (!(roles instanceof List<?> l) || l.isEmpty()) return null;
        return q.state().find("roles", "roleId", l.get(0));
    }

    /** True when the staff member works in the district (precinct) or department id. */
    static boolean inDistrict(Map<String, Object> staff, String id) {
        return id.equals(str(staff.get("deptId"))) || (staff.get("precinctIds") instanceof List<?> l && l.contains(id));
    }

    // ---- free security patrols ----

    static List<Map<String, Object>> patrols(Req q) { return q.state().list("securityPatrols"); }

    /** The requester's open patrols (isCompleted 0), newest first. */
    static void previousStatus(Req q) {
        Map<String, Object> s = staff(q);
        if (s == null) return;
        List<Object> open = new ArrayList<>();
        for (Map<String, Object> p : patrols(q)) {
            if (str(p.get("staffId")).equals(s.get("orgUserId")) && num(p.get("isCompleted")) == 0) {
                open.add(0, Json.obj("id", p.get("id"), "startTime", p.get("startTime")));
            }
        }
        q.answer(0, "成功", "patrolList", open);
    }

    static void startPatrol(Req q) {
        Map<String, Object> s = staff(q);
        if (s == null) return;
        for (Map<String, Object> p : patrols(q)) {
            if (str(p.get("staffId")).equals(s.get("orgUserId")) && num(p.get("isCompleted")) == 0) {
                q.answer(1, "您有未结束的巡查，请先结束");
                return;
            }
        }
        String id = newId(q, "sp");
        Map<String, Object> p = Json.obj("id", id, "staffId", s.get("orgUserId"), "startTime", now(), "endTime", "",
                "isCompleted", 0, "remark", "", "items", new ArrayList<>());
        patrols(q).add(p);
        q.answer(0, "成功", "patrolId", id);
    }

    @SuppressWarnings("unchecked")
    static void addItem(Req q) {
        Map<String, Object> s = staff(q);
        if (s == null) return;
        Map<String, Object> p = q.state().find("securityPatrols", "id", q.param("patrolId"));
        if (p == null || num(p.get("isCompleted")) != 0) {
            q.answer(1, "巡查不存在或已结束");
            return;
        }
        if (empty(q.param("patrolItemCategoryName")) || empty(q.param("remark"))) {
            q.answer(1, "请填写巡查项类型和描述");
            return;
        }
        ((List<Object>) p.get("items")).add(Json.obj(
                "patrolItemCategoryId", q.param("patrolItemCategoryId"),
                "patrolItemCategoryName", q.param("patrolItemCategoryName"),
                "isAbnormal", num(q.param("isAbnormal")),
                "location", str(q.param("location")),
                "imageUrl", str(q.param("fileUrl")),
                "remark", q.param("remark"),
                "recordTime", now()));
        q.answer(0, "成功");
    }

    static void endPatrol(Req q) {
        Map<String, Object> s = staff(q);
        if (s == null) return;
        Map<String, Object> p = q.state().find("securityPatrols", "id", q.param("patrolId"));
        if (p == null || !str(p.get("staffId")).equals(s.get("orgUserId"))) {
            q.answer(1, "巡查不存在");
            return;
        }
        if (num(p.get("isCompleted")) != 0) {
            q.answer(1, "本次巡查已结束");
            return;
        }
        p.put("isCompleted", 1);
        p.put("endTime", now());
        p.put("remark", str(q.param("remark")));
        q.answer(0, "成功");
    }

    /** The findings of one patrol, newest first. */
    @SuppressWarnings("unchecked")
    static void patrolItems(Req q) {
        if (staff(q) == null) return;
        Map<String, Object> p = q.state().find("securityPatrols", "id", q.param("patrolId"));
        if (p == null) {
            q.answer(1, "巡查不存在");
            return;
        }
        List<Object> items = new ArrayList<>((List<Object>) p.get("items"));
        java.util.Collections.reverse(items);
        q.answer(0, "成功", "propertySecurityPatrolDetailList", items);
    }

    /**
     * Patrols, newest first: status 0 running, 1 completed, 9 or none all; deptId (when given) the
     * managed district (precinct) or department of the patrolling staff member.
     */
    @SuppressWarnings("unchecked")
    static void history(Req q) {
        if (staff(q) == null) return;
        String status = q.param("status"), deptId = q.param("deptId");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : patrols(q)) {
            if (!empty(status) && !"9".equals(status) && num(status) != num(p.get("isCompleted"))) continue;
            Map<String, Object> who = q.state().find("staff", "orgUserId", p.get("staffId"));
            if (who == null) continue;
            if (!empty(deptId) && !inDistrict(who, deptId)) continue;
            Map<String, Object> dept = deptOf(q, who), role = roleOf(q, who);
            int abnormal = 0;
            for (Object i : (List<Object>) p.get("items")) if (num(((Map<String, Object>) i).get("isAbnormal")) == 1) abnormal++;
            out.add(0, Json.obj("id", p.get("id"), "staffName", who.get("realName"), "staffImageUrl", str(who.get("headImageUrl")),
                    "staffDeptName", dept == null ? "" : dept.get("deptName"), "staffRoleName", role == null ? "" : role.get("roleName"),
                    "startTime", p.get("startTime"), "endTime", p.get("endTime"), "isCompleted", num(p.get("isCompleted")),
                    "abnormalEventcount", abnormal, "remark", p.get("remark")));
        }
        q.answer(0, "成功", "patrolList", out);
    }

    // ---- planned patrols ----

    static List<Map<String, Object>> tasksOf(Req q, Object planId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : q.state().list("patrolTasks")) if (str(t.get("planId")).equals(str(planId))) out.add(t);
        return out;
    }

    static LocalDateTime time(Object s) { return LocalDateTime.parse(str(s), TIME); }

    /** 5 planned (not begun), 1 under way, 2 every task done, 7 past its end with tasks left. */
    static int planFlag(Req q, Map<String, Object> plan) {
        List<Map<String, Object>> tasks = tasksOf(q, plan.get("planId"));
        boolean done = !tasks.isEmpty();
        for (Map<String, Object> t : tasks) done &= num(t.get("taskStatus")) == 2;
        LocalDateTime now = LocalDateTime.now();
        if (done) return 2;
        if (now.isBefore(time(plan.get("planStartTime")))) return 5;
        if (now.isAfter(time(plan.get("planEndTime")))) return 7;
        return 1;
    }

    /** The manager's plans of the district (deptId: a precinct) with finishFlag as asked, newest start first, a page at a time. */
    static void planList(Req q) {
        if (staff(q) == null) return;
        String flag = q.param("finishFlag"), district = q.param("deptId");
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> plans = new ArrayList<>(q.state().list("patrolPlans"));
        plans.sort(Comparator.comparing((Map<String, Object> p) -> str(p.get("planStartTime"))).reversed());
        for (Map<String, Object> p : plans) {
            if (!empty(district) && !district.equals(str(p.get("precinctId")))) continue;
            int f = planFlag(q, p);
            if (!empty(flag) && num(flag) != f) continue;
            Map<String, Object> row = new LinkedHashMap<>(p);
            row.put("finishFlag", f);
            out.add(row);
        }
        q.answer(0, "成功", "planList", q.page(out));
    }

    /**
     * Tasks: of one plan (planId, for its manager: planStatus is then the task's own status), one
     * task (taskId), or the staff member's (staffId: planStatus 1 for a plan under way, 5 for one
     * still planned, with distanceDays telling when it begins). taskStatus 6 or none means all.
     */
    static void taskList(Req q) {
        if (staff(q) == null) return;
        String planId = q.param("planId"), taskId = q.param("taskId"), staffId = q.param("staffId"), status = q.param("taskStatus");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : q.state().list("patrolTasks")) {
            if (!empty(taskId) && !taskId.equals(str(t.get("taskId")))) continue;
            if (!empty(planId) && !planId.equals(str(t.get("planId")))) continue;
            if (empty(planId) && empty(taskId) && !str(staffId).equals(str(t.get("staffId")))) continue;
            if (!empty(status) && !"6".equals(status) && num(status) != num(t.get("taskStatus"))) continue;
            Map<String, Object> plan = q.state().find("patrolPlans", "planId", t.get("planId"));
            if (plan == null) continue;
            int flag = planFlag(q, plan);
            if (empty(planId) && empty(taskId) && (flag == 2 || flag == 7)) continue;
            Map<String, Object> who = q.state().find("staff", "orgUserId", t.get("staffId"));
            Map<String, Object> dept = who == null ? null : deptOf(q, who);
            long days = ChronoUnit.DAYS.between(LocalDateTime.now(), time(plan.get("planStartTime")));
            out.add(Json.obj("taskId", t.get("taskId"), "planId", t.get("planId"), "taskTitle", t.get("taskTitle"),
                    "taskContent", t.get("taskContent"), "taskStatus", num(t.get("taskStatus")), "status", num(t.get("taskStatus")),
                    "planTitle", plan.get("planTitle"), "planContent", plan.get("planContent"),
                    "planStartTime", plan.get("planStartTime"), "planEndTime", plan.get("planEndTime"),
                    "planStatus", empty(planId) ? (flag == 5 ? 5 : 1) : num(t.get("taskStatus")),
                    "distanceDays", flag == 5 ? (days + 1) + "天后开始" : "",
                    "startTime", str(t.get("startTime")), "endTime", str(t.get("endTime")),
                    "staffName", who == null ? "" : who.get("realName"), "deptName", dept == null ? "" : dept.get("deptName"),
                    "headImage", who == null ? "" : str(who.get("headImageUrl"))));
        }
        q.answer(0, "成功", "taskList", out);
    }

    /** The findings recorded on a task, newest first. */
    @SuppressWarnings("unchecked")
    static void taskItems(Req q) {
        if (staff(q) == null) return;
        Map<String, Object> t = q.state().find("patrolTasks", "taskId", q.param("taskId"));
        if (t == null) {
            q.answer(1, "任务不存在");
            return;
        }
        List<Object> items = new ArrayList<>((List<Object>) t.get("details"));
        java.util.Collections.reverse(items);
        q.answer(0, "成功", "taskDetails", items);
    }

    /** The requester's own task, of a plan under way, not started yet. */
    static Map<String, Object> ownTask(Req q, Map<String, Object> s, int wantedStatus) {
        Map<String, Object> t = q.state().find("patrolTasks", "taskId", q.param("taskId"));
        if (t == null || !str(t.get("staffId")).equals(s.get("orgUserId"))) {
            q.answer(1, "任务不存在");
            return null;
        }
        if (num(t.get("taskStatus")) != wantedStatus) {
            q.answer(1, wantedStatus == 0 ? "任务已开始或已结束" : "任务未在进行中");
            return null;
        }
        return t;
    }

    static void startTask(Req q) {
        Map<String, Object> s = staff(q);
        if (s == null) return;
        Map<String, Object> t = ownTask(q, s, 0);
        if (t == null) return;
        Map<String, Object> plan = q.state().find("patrolPlans", "planId", t.get("planId"));
        if (planFlag(q, plan) == 5) {
            q.answer(1, "计划尚未开始");
            return;
        }
        t.put("taskStatus", 1);
        t.put("startTime", now());
        q.answer(0, "成功", "patrolId", t.get("taskId"));
    }

    static void endTask(Req q) {
        Map<String, Object> s = staff(q);
        if (s == null) return;
        Map<String, Object> t = ownTask(q, s, 1);
        if (t == null) return;
        t.put("taskStatus", 2);
        t.put("endTime", now());
        t.put("remark", str(q.param("remark")));
        q.answer(0, "成功");
    }

    @SuppressWarnings("unchecked")
    static void addTaskItem(Req q) {
        Map<String, Object> s = staff(q);
        if (s == null) return;
        Map<String, Object> t = ownTask(q, s, 1);
        if (t == null) return;
        if (empty(q.param("detailContent"))) {
            q.answer(1, "请填写巡查内容");
            return;
        }
        ((List<Object>) t.get("details")).add(Json.obj("recordTime", now(), "detailContent", q.param("detailContent"),
                "detailImage", str(q.param("fileUrl")), "location", str(q.param("location")),
                "gpsX", str(q.param("gpsX")), "gpsY", str(q.param("gpsY")), "remark", str(q.param("remark")),
                "patrolItemCategoryId", str(q.param("patrolItemCategoryId")),
                "patrolItemCategoryName", str(q.param("patrolItemCategoryName"))));
        q.answer(0, "成功");
    }
}
