/*
 * Serves meter-reading requests from in-memory state lists, where plans link to tasks by planId
 * and tasks link to meter rows by taskId. Progress and usage are not stored: each request
 * recomputes them from the meter rows, counting rows with readStatus 1 and summing curRecord minus
 * lastRecord over those rows. Each handler first calls staff(q) and returns at once when it gives
 * null. Only submit writes state: it requires the task's staffId to match the requester and the
 * reading to be at least lastRecord, then marks the meter read, so later list calls count it.
 */
package stubserver;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.PatrolHandler.empty;
import static stubserver.PatrolHandler.num;
import static stubserver.PatrolHandler.staff;
import static stubserver.Json.str;
import static stubserver.State.now;

/**
 * Meter reading of the older screens (legacy API, meterReading/*): plans with their tasks (one per
 * staff member) and the meters of each task, the readings submitted with their photos' image
 * group (file/addFile), and the building / unit / floor filters. Seed: "meterPlans", "meterTasks"
 * and "meterReadings" (one row per meter of a task, on a house of the seed).
 */
final class MeterReadingHandler {
    private MeterReadingHandler() {}

    static void register(Router r) {
        r.legacy("meterReading/queryPlanList", MeterReadingHandler::planList);
        r.legacy("meterReading/queryManagerTaskList", MeterReadingHandler::managerTaskList);
        r.legacy("meterReading/queryTaskList", MeterReadingHandler::taskList);
        r.legacy("meterReading/queryTaskDetailList", MeterReadingHandler::meterList);
        r.legacy("meterReading/queryBuildingUnitList", MeterReadingHandler::buildingUnits);
        r.legacy("meterReading/queryBuildingLayerList", MeterReadingHandler::floors);
        r.legacy("meterReading/submitData", MeterReadingHandler::submit);
        // Image groups are shared with other areas' screens: a prefix handler answers the path
        // unless another area registers it exactly.
    }

    static final Map<String, String> TYPE_NAMES = Map.of("18", "电表", "19", "水表", "20", "燃气表");

    static List<Map<String, Object>> meters(Req q, Object taskId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : q.state().list("meterReadings")) if (str(m.get("taskId")).equals(str(taskId))) out.add(m);
        return out;
    }

    static List<Map<String, Object>> tasks(Req q, Object planId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : q.state().list("meterTasks")) if (str(t.get("planId")).equals(str(planId))) out.add(t);
        return out;
    }

    static int read(List<Map<String, Object>> meters) {
        int n = 0;
        for (Map<String, Object> m : meters) if (num(m.get("readStatus")) == 1) n++;
        return n;
    }

    /** The sum of (current - last) over the meters read, two decimals. */
    static String usage(List<Map<String, Object>> meters) {
        double sum = 0;
        for (Map<String, Object> m : meters) {
            if (num(m.get("readStatus")) == 1) sum += Double.parseDouble(str(m.get("curRecord"))) - Double.parseDouble(str(m.get("lastRecord")));
        }
        return String.format("%.2f", sum);
    }

    /** 0 not begun, 1 under way, 2 every meter read. */
    static int planFlag(Req q, Map<String, Object> plan) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> t : tasks(q, plan.get("planId"))) all.addAll(meters(q, t.get("taskId")));
        if (!all.isEmpty() && read(all) == all.size()) return 2;
        return LocalDateTime.now().isBefore(PatrolHandler.time(plan.get("startTime"))) ? 0 : 1;
    }

    static Map<String, Object> planRow(Req q, Map<String, Object> p) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> t : tasks(q, p.get("planId"))) all.addAll(meters(q, t.get("taskId")));
        return Json.obj("planId", p.get("planId"), "title", p.get("title"), "meterTypeId", p.get("meterTypeId"),
                "startTime", p.get("startTime"), "endTime", p.get("endTime"), "finishFlag", planFlag(q, p),
                "meterFinishCount", read(all), "meterTotalCount", all.size(), "usageAmount", usage(all));
    }

    /**
     * One plan (planId), or the plans of a village (villageId) and district (villageDeptId: a
     * precinct), when given, whose time overlaps
     * startTime..endTime and of meterType, a page at a time.
     */
    static void planList(Req q) {
        if (staff(q) == null) return;
        String planId = q.param("planId"), village = q.param("villageId"), type = q.param("meterType");
        String district = q.param("villageDeptId");
        String from = q.param("startTime"), to = q.param("endTime");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : q.state().list("meterPlans")) {
            if (!empty(planId)) {
                if (planId.equals(str(p.get("planId")))) out.add(planRow(q, p));
                continue;
            }
            if (!empty(village) && !village.equals(str(p.get("villageId")))) continue;
            if (!empty(district) && !district.equals(str(p.get("precinctId")))) continue;
            if (!empty(type) && !type.equals(str(p.get("meterTypeId")))) continue;
            if (!empty(to) && str(p.get("startTime")).compareTo(to) > 0) continue;
            if (!empty(from) && str(p.get("endTime")).compareTo(from) < 0) continue;
            out.add(planRow(q, p));
        }
        q.answer(0, "成功", "meterPlanList", q.page(out));
    }

    /** The tasks of a plan: each staff member's progress and usage. */
    static void managerTaskList(Req q) {
        if (staff(q) == null) return;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : tasks(q, q.param("planId"))) {
            Map<String, Object> who = q.state().find("staff", "orgUserId", t.get("staffId"));
            Map<String, Object> dept = who == null ? null : PatrolHandler.deptOf(q, who);
            Map<String, Object> role = who == null ? null : PatrolHandler.roleOf(q, who);
            List<Map<String, Object>> ms = meters(q, t.get("taskId"));
            out.add(Json.obj("taskId", t.get("taskId"), "staffId", t.get("staffId"),
                    "staffName", who == null ? "" : who.get("realName"), "staffRoleName", role == null ? "" : role.get("roleName"),
                    "deptName", dept == null ? "" : dept.get("deptName"), "headImage", who == null ? "" : str(who.get("headImageUrl")),
                    "readMeterCount", read(ms), "totalMeterCount", ms.size(), "usageAmount", usage(ms)));
        }
        q.answer(0, "成功", "meterTasks", out);
    }

    /** The staff member's tasks: finishFlag 1 those with meters left to read, 2 those all read. */
    static void taskList(Req q) {
        Map<String, Object> s = staff(q);
        if (s == null) return;
        String flag = q.param("finishFlag");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : q.state().list("meterTasks")) {
            if (!str(t.get("staffId")).equals(s.get("orgUserId"))) continue;
            Map<String, Object> plan = q.state().find("meterPlans", "planId", t.get("planId"));
            if (plan == null) continue;
            List<Map<String, Object>> ms = meters(q, t.get("taskId"));
            int f = !ms.isEmpty() && read(ms) == ms.size() ? 2 : 1;
            if (!empty(flag) && num(flag) != f) continue;
            out.add(Json.obj("taskId", t.get("taskId"), "planId", t.get("planId"), "title", plan.get("title"),
                    "content", t.get("content"), "meterType", plan.get("meterTypeId"), "endTime", plan.get("endTime"),
                    "planEndTime", plan.get("endTime"), "finishFlag", f, "readMeterCount", read(ms), "totalMeterCount", ms.size()));
        }
        q.answer(0, "成功", "meterTasks", q.page(out));
    }

    static Map<String, Object> house(Req q, Map<String, Object> meter) {
        return q.state().find("houses", "houseId", meter.get("houseId"));
    }

    static Map<String, Object> unitOf(Req q, Map<String, Object> house) {
        for (Map<String, Object> u : q.state().list("units")) {
            if (str(u.get("buildingId")).equals(str(house.get("buildingId"))) && str(u.get("unitNo")).equals(str(house.get("unitNo")))) return u;
        }
        return null;
    }

    static String floorId(Map<String, Object> unit, Map<String, Object> house) {
        return unit.get("unitId") + "-" + num(house.get("floor"));
    }

    /**
     * The meters of a task, filtered by buildingId, houseUnitId, houseFloorId, readStatus (0 all, 1
     * read, 2 unread) and a
     * keyWord in the meter's or house's name.
     */
    @SuppressWarnings("unchecked")
    static void meterList(Req q) {
        if (staff(q) == null) return;
        String building = q.param("buildingId"), unitId = q.param("houseUnitId"), floor = q.param("houseFloorId");
        String status = q.param("readStatus"), key = q.param("keyWord");
        Map<String, Object> task = q.state().find("meterTasks", "taskId", q.param("taskId"));
        if (task == null) {
            q.answer(1, "任务不存在");
            return;
        }
        Map<String, Object> plan = q.state().find("meterPlans", "planId", task.get("planId"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : meters(q, task.get("taskId"))) {
            Map<String, Object> h = house(q, m), u = unitOf(q, h);
            Map<String, Object> b = q.state().find("buildings", "buildingId", h.get("buildingId"));
            Map<String, Object> v = q.state().find("villages", "villageId", b.get("villageId"));
            String houseName = v.get("villageName") + "" + b.get("buildingName") + u.get("unitName") + h.get("houseNo");
            if (!empty(building) && !building.equals(str(h.get("buildingId")))) continue;
            if (!empty(unitId) && !unitId.equals(str(u.get("unitId")))) continue;
            if (!empty(floor) && !floor.equals(floorId(u, h))) continue;
            // readStatus as the screen's filter sends it: 0 all, 1 read, 2 unread, 99 missing (not read).
            if ("1".equals(status) && num(m.get("readStatus")) != 1) continue;
            if (("2".equals(status) || "99".equals(status)) && num(m.get("readStatus")) == 1) continue;
            if (!empty(key) && !str(m.get("meterName")).contains(key) && !houseName.contains(key)) continue;
            out.add(Json.obj("meterId", m.get("meterId"), "meterName", m.get("meterName"),
                    "meterType", TYPE_NAMES.getOrDefault(str(plan.get("meterTypeId")), "水表"), "meterTypeCode", plan.get("meterTypeId"),
                    "houseName", houseName, "planId", task.get("planId"), "taskId", task.get("taskId"),
                    "readStatus", num(m.get("readStatus")), "lastRecord", m.get("lastRecord"), "lastRecordTime", m.get("lastRecordTime"),
                    // An unread meter's current record is its last one: the form parses it for every meter.
                    "curRecord", num(m.get("readStatus")) == 1 ? str(m.get("curRecord")) : str(m.get("lastRecord")),
                    "curRecordTime", num(m.get("readStatus")) == 1 ? str(m.get("curRecordTime")) : str(m.get("lastRecordTime")),
                    "taskRecord", str(m.get("curRecord")), "imageUrls", AlbumHandler.fileGroupUrls(q.state(), str(m.get("imageGroupId")))));
        }
        q.answer(0, "成功", "basicMeterList", out);
    }

    /** The buildings of a task's meters with their units and reading progress. */
    @SuppressWarnings("unchecked")
    static void buildingUnits(Req q) {
        if (staff(q) == null) return;
        Map<String, Map<String, Object>> buildings = new LinkedHashMap<>();
        for (Map<String, Object> m : meters(q, q.param("taskId"))) {
            Map<String, Object> h = house(q, m), u = unitOf(q, h);
            Map<String, Object> b = q.state().find("buildings", "buildingId", h.get("buildingId"));
            Map<String, Object> row = buildings.computeIfAbsent(str(b.get("buildingId")), k -> Json.obj("buildingId", k,
                    "buildingName", b.get("buildingName"), "read", 0, "total", 0, "unitList", new ArrayList<>()));
            row.put("total", num(row.get("total")) + 1);
            row.put("read", num(row.get("read")) + num(m.get("readStatus")));
            List<Object> units = (List<Object>) row.get("unitList");
            Map<String, Object> unit = Json.obj("unitId", u.get("unitId"), "unitName", u.get("unitName"));
            if (!units.contains(unit)) units.add(unit);
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : buildings.values()) {
            row.put("readMeterCount", str(row.remove("read")));
            row.put("totalMeterCount", str(row.remove("total")));
            out.add(row);
        }
        q.answer(0, "成功", "buildingList", out);
    }

    /** The floors of a unit that hold meters of the task. */
    static void floors(Req q) {
        if (staff(q) == null) return;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : meters(q, q.param("taskId"))) {
            Map<String, Object> h = house(q, m), u = unitOf(q, h);
            if (!str(u.get("unitId")).equals(str(q.param("houseUnitId")))) continue;
            Map<String, Object> floor = Json.obj("floorId", floorId(u, h), "floorName", num(h.get("floor")) + "层");
            if (!out.contains(floor)) out.add(floor);
        }
        q.answer(0, "成功", "floorList", out);
    }

    /** Stores a reading on the requester's task; a reading below the last one is refused. */
    static void submit(Req q) {
        Map<String, Object> s = staff(q);
        if (s == null) return;
        Map<String, Object> task = q.state().find("meterTasks", "taskId", q.param("taskId"));
        if (task == null || !str(task.get("staffId")).equals(s.get("orgUserId"))) {
            q.answer(1, "任务不存在");
            return;
        }
        Map<String, Object> meter = null;
        for (Map<String, Object> m : meters(q, task.get("taskId"))) if (str(m.get("meterId")).equals(q.param("meterId"))) meter = m;
        if (meter == null) {
            q.answer(1, "仪表不存在");
            return;
        }
        String reading = q.param("readingNum");
        double value;
        try {
            value = Double.parseDouble(reading);
        } catch (RuntimeException e) {
            q.answer(1, "请输入正确的读数");
            return;
        }
        if (value < Double.parseDouble(str(meter.get("lastRecord")))) {
            q.answer(1, "本次读数不能小于上次读数");
            return;
        }
        meter.put("curRecord", reading);
        meter.put("curRecordTime", now());
        meter.put("readStatus", 1);
        meter.put("remark", str(q.param("remark")));
        meter.put("imageGroupId", str(q.param("imageGroupId")));
        q.answer(0, "成功");
    }
}
