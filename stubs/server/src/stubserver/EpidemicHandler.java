package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.State.now;

/**
 * Health codes scanned at the gate, staff's and returning residents' temperatures and the register of people
 * returning home, of the older code. Answers {code:200, result:{status, information,
 * ...}} through {@link SaleHandler#answer}. An export is a CSV file put in the object store, whose URL the answer
 * gives.
 */
final class EpidemicHandler {
    private EpidemicHandler() {}

    static void register(Router r) {
        r.legacy("healthCode/uploadHealthCode", EpidemicHandler::uploadCode);
        r.legacy("healthCode/queryHealthCode", EpidemicHandler::codes);
        r.legacy("healthCode/exportHealthCode", EpidemicHandler::exportCodes);
        r.legacy("temperature/queryTemperatureToday", EpidemicHandler::staffToday);
        r.legacy("temperature/addTemperature", q -> addStaffTemperature(q, q.param("staffId")));
        r.legacy("temperature/addOneselfTemperature", q -> addStaffTemperature(q, staffId(q)));
        r.legacy("temperature/queryTemperatureDetail", EpidemicHandler::staffDetail);
        r.legacy("temperature/queryFaceToFace", EpidemicHandler::faceToFace);
        r.legacy("temperature/queryFaceToFaceDetail", EpidemicHandler::faceToFaceDetail);
        r.legacy("temperature/reportPeopleTemp", EpidemicHandler::reportPeopleTemperature);
        r.legacy("returnPeople/queryReturnPeople", EpidemicHandler::returnPeople);
        r.legacy("returnPeople/registerReturnPeople", q -> saveReturnPerson(q, null));
        r.legacy("returnPeople/updateReturnPeople", q -> saveReturnPerson(q, q.param("returnPeopleId")));
        r.legacy("returnPeople/deleteReturnPeople", EpidemicHandler::deleteReturnPerson);
        r.legacy("returnPeople/exportReturnPeople", EpidemicHandler::exportReturnPeople);
    }

    static String today() { return now().substring(0, 10); }

    /** The requesting staff member's id: by token (header or parameter), else the userId sent. */
    static String staffId(Req q) {
        Map<String, Object> s = q.staff();
        return s != null ? String.valueOf(s.get("orgUserId")) : q.param("userId") != null ? q.param("userId") : q.header("userId");
    }

    static String str(Map<String, Object> m, String f) { return m == null || m.get(f) == null ? "" : String.valueOf(m.get(f)); }

    // ---- health codes

    /** Stores the scanned code for the precinct villageDeptId, with its scanner and time; echoes the app's tmpId. */
    static void uploadCode(Req q) {
        String content = q.param("codeContent");
        Map<String, Object> staff = q.state().staffOfToken(q.header("token"));
        if (staff == null) {
            q.answer(1, "登录已失效，请重新登录");
            return;
        }
        if (content == null || content.isBlank()) {
            q.answer(1, "健康码内容为空");
            return;
        }
        Map<String, Object> dept = q.state().find("depts", "deptId", staff.get("deptId"));
        List<Map<String, Object>> scans = q.state().list("healthCodeScans");
        scans.add(0, Json.obj("id", "hc" + System.nanoTime(), "villageDeptId", q.param("villageDeptId"), "codeContent", content,
                "operatorId", staff.get("orgUserId"), "operatorName", staff.get("realName"), "operatorDeptName", str(dept, "deptName"),
                "scanTime", q.header("scanTime") != null ? q.header("scanTime") : now()));
        q.answer(0, "登记成功", "tmpId", q.param("tmpId"));
    }

    static List<Map<String, Object>> codesOf(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : q.state().list("healthCodeScans"))
            if (String.valueOf(c.get("villageDeptId")).equals(q.param("villageDeptId"))) out.add(c);
        return out;
    }

    /** The precinct's scans, newest first, a page at a time. */
    static void codes(Req q) {
        q.answer(0, "成功", "codeList", q.page(codesOf(q)));
    }

    static void exportCodes(Req q) {
        List<Map<String, Object>> codes = codesOf(q);
        if (codes.isEmpty()) {
            q.answer(1, "暂无可导出的扫码记录");
            return;
        }
        StringBuilder csv = new StringBuilder("扫码信息,扫码人部门,扫码人,扫码时间\n");
        for (Map<String, Object> c : codes)
            csv.append(c.get("codeContent")).append(',').append(c.get("operatorDeptName")).append(',')
                    .append(c.get("operatorName")).append(',').append(c.get("scanTime")).append('\n');
        export(q, "健康码登记列表", csv);
    }

    /** Puts the CSV in the object store and answers its name and URL. */
    static void export(Req q, String name, StringBuilder csv) {
        String key = "exports/" + System.nanoTime() + ".csv";
        q.state().objects.put(key, new State.Blob("text/csv;charset=utf-8", csv.toString().getBytes(StandardCharsets.UTF_8)));
        q.answer(0, "成功", "fileName", name, "fileUrl", q.server.baseUrl() + "/" + key);
    }

    // ---- staff temperatures

    static List<Map<String, Object>> temperaturesOf(Req q, String staffId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : q.state().list("staffTemperatures"))
            if (String.valueOf(t.get("staffId")).equals(staffId)) out.add(t);
        out.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
        return out;
    }

    /** The staff of precinct villageDeptId by department, each with today's temperature and the days measured. */
    static void staffToday(Req q) {
        Map<String, List<Object>> byDept = new LinkedHashMap<>();
        Map<String, Object> precinct = q.state().find("precincts", "precinctId", q.param("villageDeptId"));
        for (Map<String, Object> s : q.state().list("staff")) {
            if (!((List<?>) s.get("precinctIds")).contains(q.param("villageDeptId")) || !"1".equals(str(s, "auditStatus"))) continue;
            Map<String, Object> dept = q.state().find("depts", "deptId", s.get("deptId"));
            List<?> roles = (List<?>) s.get("roleIds");
            Map<String, Object> role = roles.isEmpty() ? null : q.state().find("roles", "roleId", roles.get(0));
            String todays = "";
            Set<String> days = new LinkedHashSet<>();
            for (Map<String, Object> t : temperaturesOf(q, str(s, "orgUserId"))) {
                String day = String.valueOf(t.get("createTime")).substring(0, 10);
                if (day.equals(today()) && todays.isEmpty()) todays = String.valueOf(t.get("temperatureNum"));
                days.add(day);
            }
            byDept.computeIfAbsent(str(dept, "deptName"), k -> new ArrayList<>()).add(Json.obj(
                    "propertyUserId", s.get("orgUserId"), "propertyUserName", s.get("realName"), "deptId", s.get("deptId"),
                    "deptName", str(dept, "deptName"), "roleName", str(role, "roleName"), "temperatureNum", todays,
                    "temperatureDayNum", days.size(), "villageDeptId", q.param("villageDeptId"),
                    "villageDeptName", str(precinct, "precinctName")));
        }
        List<Object> userList = new ArrayList<>();
        byDept.forEach((name, users) -> userList.add(Json.obj("deptName", name, "users", users)));
        q.answer(0, "成功", "userList", userList);
    }

    /** One temperature of the staff member staffId for today; a second one the same day is refused. */
    static void addStaffTemperature(Req q, String staffId) {
        Map<String, Object> staff = q.state().find("staff", "orgUserId", staffId);
        String num = q.param("temperatureNum");
        double value;
        try {
            value = Double.parseDouble(num);
        } catch (RuntimeException e) {
            q.answer(1, "请填写体温");
            return;
        }
        if (staff == null) {
            q.answer(1, "人员不存在");
            return;
        }
        List<Map<String, Object>> earlier = temperaturesOf(q, staffId);
        if (!earlier.isEmpty() && String.valueOf(earlier.get(0).get("createTime")).startsWith(today())) {
            q.answer(1, "今日已登记体温，请勿重复填报");
            return;
        }
        q.state().list("staffTemperatures").add(Json.obj("staffId", staffId, "temperatureNum", value, "createTime", now(),
                "villageDeptId", q.param("villageDeptId"), "deptId", q.param("deptId"), "recorderId", staffId(q)));
        q.answer(0, "登记成功");
    }

    /** Every temperature of staffId, newest first. */
    static void staffDetail(Req q) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : temperaturesOf(q, q.param("staffId")))
            out.add(Json.obj("createTime", t.get("createTime"), "temperatureNum", t.get("temperatureNum")));
        q.answer(0, "成功", "temperatures", out);
    }

    // ---- people returning home and their temperatures

    /** The household a returning person lives in: building, unit and room in a housing estate, else hamlet and house. */
    static String title(Map<String, Object> p) {
        if (!str(p, "buildingNo").isEmpty())
            return p.get("buildingNo") + "号楼" + p.get("unitNo") + "单元" + p.get("floorNo") + (str(p, "roomNo").length() < 2 ? "0" : "") + p.get("roomNo");
        return str(p, "subvillage") + str(p, "subvillageNo") + "号";
    }

    /** The village's returning people that the filters (building, unit, floor, room, keyWord) let through. */
    static List<Map<String, Object>> people(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        String key = q.param("keyWord") == null ? "" : q.param("keyWord").trim();
        for (Map<String, Object> p : q.state().list("returnPeople")) {
            if (!str(p, "villageId").equals(q.param("villageId"))) continue;
            boolean pass = true;
            for (String f : new String[]{"buildingNo", "unitNo", "floorNo", "roomNo"})
                if (q.param(f) != null && !q.param(f).isEmpty() && !samePart(q.param(f), str(p, f))) pass = false;
            if (!key.isEmpty() && !(title(p).contains(key) || str(p, "peopleName").contains(key) || str(p, "phoneNum").contains(key)))
                pass = false;
            if (pass) out.add(p);
        }
        return out;
    }

    private static boolean samePart(String a, String b) {
        try {
            return Integer.parseInt(a) == Integer.parseInt(b);
        } catch (NumberFormatException e) {
            return a.equals(b);
        }
    }

    /** The people grouped by household, in the order first seen; a page counts households. */
    static List<List<Map<String, Object>>> households(List<Map<String, Object>> people) {
        Map<String, List<Map<String, Object>>> by = new LinkedHashMap<>();
        for (Map<String, Object> p : people) by.computeIfAbsent(title(p), k -> new ArrayList<>()).add(p);
        return new ArrayList<>(by.values());
    }

    static void returnPeople(Req q) {
        List<Object> list = new ArrayList<>();
        for (List<Map<String, Object>> house : q.page(households(people(q))))
            list.add(Json.obj("title", title(house.get(0)), "peopleList", house));
        q.answer(0, "成功", "list", list);
    }

    /** Registers a returning person, or with id updates that record; the id number may stand once in a village. */
    static void saveReturnPerson(Req q, String id) {
        Map<String, Object> p = id == null ? new LinkedHashMap<>() : q.state().find("returnPeople", "id", id);
        if (p == null) {
            q.answer(1, "该人员不存在或已删除");
            return;
        }
        String name = q.param("name");
        if (name == null || name.isBlank() || q.param("idNumber") == null || q.param("phoneNum") == null) {
            q.answer(1, "请填写姓名、身份证号和手机号");
            return;
        }
        for (Map<String, Object> o : q.state().list("returnPeople"))
            if (o != p && str(o, "villageId").equals(q.param("villageId")) && str(o, "idNumber").equalsIgnoreCase(q.param("idNumber"))) {
                q.answer(1, "该身份证号已登记");
                return;
            }
        if (id == null) p.put("id", "rp" + System.nanoTime());
        p.put("villageId", q.param("villageId"));
        p.put("peopleName", name);
        for (String f : new String[]{"buildingNo", "unitNo", "floorNo", "roomNo", "subvillage", "subvillageNo", "idNumber",
                "phoneNum", "returnTime", "vehicle", "carNum", "returnAddress"})
            p.put(f, q.param(f) == null ? "" : q.param(f));
        // the room as a number ("01" is room 1), as the form puts the floor before it again when editing
        if (str(p, "roomNo").matches("\\d+")) p.put("roomNo", String.valueOf(Integer.parseInt(str(p, "roomNo"))));
        for (String f : new String[]{"isFever", "isCough", "isSojournHistory", "isCloseContact"})
            p.put(f, "1".equals(q.param(f)) ? 1 : 0);
        if (id == null) {
            p.put("registrantId", staffId(q));
            p.put("createTime", now());
            q.state().list("returnPeople").add(p);
        }
        q.answer(0, id == null ? "提交成功" : "修改成功");
    }

    static void deleteReturnPerson(Req q) {
        Map<String, Object> p = q.state().find("returnPeople", "id", q.param("returnPeopleId"));
        if (p == null) {
            q.answer(1, "该人员不存在或已删除");
            return;
        }
        q.state().list("returnPeople").remove(p);
        q.answer(0, "删除成功");
    }

    static void exportReturnPeople(Req q) {
        List<Map<String, Object>> people = people(q);
        if (people.isEmpty()) {
            q.answer(1, "暂无可导出的返乡人员");
            return;
        }
        StringBuilder csv = new StringBuilder("住址,姓名,身份证号,手机号,返回时间,交通工具,车次/车牌,从何处返回,发热,咳嗽,疫区旅居史,密切接触\n");
        for (Map<String, Object> p : people) {
            csv.append(title(p));
            for (String f : new String[]{"peopleName", "idNumber", "phoneNum", "returnTime", "vehicle", "carNum"})
                csv.append(',').append(str(p, f));
            csv.append(",\"").append(str(p, "returnAddress")).append('"');
            for (String f : new String[]{"isFever", "isCough", "isSojournHistory", "isCloseContact"})
                csv.append(',').append("1".equals(str(p, f)) ? "是" : "否");
            csv.append('\n');
        }
        export(q, "返乡人员列表", csv);
    }

    static List<Map<String, Object>> peopleTemperatures(Req q, String id) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : q.state().list("returnPeopleTemperatures"))
            if (String.valueOf(t.get("returnPeopleId")).equals(id)) out.add(t);
        out.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
        return out;
    }

    /** The filtered returning people by household, each with today's temperature and the days measured. */
    static void faceToFace(Req q) {
        List<Object> list = new ArrayList<>();
        for (List<Map<String, Object>> house : q.page(households(people(q)))) {
            List<Object> peopleList = new ArrayList<>();
            int notMeasured = 0;
            for (Map<String, Object> p : house) {
                String todays = "";
                Set<String> days = new LinkedHashSet<>();
                for (Map<String, Object> t : peopleTemperatures(q, str(p, "id"))) {
                    String day = String.valueOf(t.get("createTime")).substring(0, 10);
                    if (day.equals(today()) && todays.isEmpty()) todays = String.valueOf(t.get("temperature"));
                    days.add(day);
                }
                if (todays.isEmpty()) notMeasured++;
                peopleList.add(Json.obj("id", p.get("id"), "peopleName", p.get("peopleName"), "temperature", todays,
                        "isTodayTemperature", todays.isEmpty() ? 0 : 1, "dayNumber", String.valueOf(days.size())));
            }
            list.add(Json.obj("title", title(house.get(0)), "number", String.valueOf(house.size()),
                    "notTemperature", notMeasured, "peopleList", peopleList));
        }
        q.answer(0, "成功", "list", list);
    }

    static void faceToFaceDetail(Req q) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : peopleTemperatures(q, q.param("returnPeopleId")))
            out.add(Json.obj("createTime", t.get("createTime"), "temperature", t.get("temperature")));
        q.answer(0, "成功", "list", out);
    }

    /** Today's temperature of the returning person returnPeopleId; once a day. */
    static void reportPeopleTemperature(Req q) {
        String id = q.param("returnPeopleId");
        if (q.state().find("returnPeople", "id", id) == null) {
            q.answer(1, "该人员不存在或已删除");
            return;
        }
        try {
            Double.parseDouble(q.param("temperature"));
        } catch (RuntimeException e) {
            q.answer(1, "请填写体温");
            return;
        }
        List<Map<String, Object>> earlier = peopleTemperatures(q, id);
        if (!earlier.isEmpty() && String.valueOf(earlier.get(0).get("createTime")).startsWith(today())) {
            q.answer(1, "今日已登记体温，请勿重复填报");
            return;
        }
        q.state().list("returnPeopleTemperatures").add(Json.obj("returnPeopleId", id, "temperature", q.param("temperature"),
                "createTime", now(), "recorderId", staffId(q)));
        q.answer(0, "登记成功");
    }
}
