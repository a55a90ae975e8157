package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the security desk's older screens share: their answer shape {code: 200, message, result: {status, information,
 * ...}} (status 0 is success), the check of the token they pass, the dictionaries their pickers list
 * (dict/queryDictByType, also the leave screens' leave types and approval phrases; visit/queryCheckInType, also the patrol
 * finding types) and the house pickers of the visitor and parcel forms.
 */
final class DeskHandler {
    private DeskHandler() {}

    static void register(Router r) {
        shared(r, "dict/queryDictByType", DeskHandler::dict);
        shared(r, "visit/queryCheckInType", DeskHandler::dict);
        r.legacy("village/queryVillageHouse", DeskHandler::villageHouses);
        r.legacy("house/queryBuildingsByZone", DeskHandler::buildings);
        r.legacy("house/queryUnitByBuilding", DeskHandler::units);
        r.legacy("house/queryFloorByUnit", DeskHandler::floors);
        r.legacy("house/queryHousesByFloor", DeskHandler::housesOfFloor);
    }

    /** A dictionary endpoint other areas' screens call too: the first area to register it answers. */
    static void shared(Router r, String path, Router.Handler h) {
        try {
            r.legacy(path, h);
        } catch (IllegalStateException registeredByAnotherArea) {
            // same path, same dictionaries
        }
    }

    /** The staff member the request's token (or userId) names; answers code 401 and returns null when none. */
    static Map<String, Object> staff(Req q) {
        Map<String, Object> s = q.staff();
        if (s == null) q.json(200, Json.obj("code", 401, "message", "登录已失效，请重新登录", "result", null));
        return s;
    }

    static boolean blank(String s) { return s == null || s.isBlank() || "null".equals(s); }

    /** The next id of a stored list: its prefix and a running number kept in the state. */
    static String nextId(State s, String counter, int first) {
        Map<String, Object> ids = s.map("deskCounters");
        long n = ids.get(counter) == null ? first : ((Number) ids.get(counter)).longValue() + 1;
        ids.put(counter, n);
        return String.valueOf(n);
    }

    @SuppressWarnings("unchecked")
    static void dict(Req q) {
        if (staff(q) == null) return;
        Object items = q.state().map("dictionaries").getOrDefault(q.param("dictType"), List.of());
        List<Map<String, Object>> list = new ArrayList<>();
        String parent = q.param("parentDictId");
        for (Map<String, Object> m : (List<Map<String, Object>>) items) {
            Object p = m.get("parentDictId");
            if (blank(parent) || "0".equals(parent) ? p == null || "0".equals(p) : parent.equals(p)) list.add(m);
        }
        q.json(200, Json.obj("code", 200, "message", "成功", "result", Json.obj("dictItemList", list)));
    }

    // ---- houses of the staff member's villages ----

    /** The villages of the staff member's precincts, or the one named. */
    @SuppressWarnings("unchecked")
    static List<String> villageIds(Req q, Map<String, Object> staff, String villageId) {
        List<String> out = new ArrayList<>();
        if (!blank(villageId)) { out.add(villageId); return out; }
        for (Object pid : (List<Object>) staff.get("precinctIds")) {
            Map<String, Object> p = q.state().find("precincts", "precinctId", pid);
            if (p != null) for (Object v : (List<Object>) p.get("villageIds")) out.add(v.toString());
        }
        return out;
    }

    /** "1幢1单元101" for a house record. */
    static String houseName(State s, Map<String, Object> house) {
        Map<String, Object> b = s.find("buildings", "buildingId", house.get("buildingId"));
        Map<String, Object> u = null;
        for (Map<String, Object> m : s.list("units"))
            if (m.get("buildingId").equals(house.get("buildingId")) && String.valueOf(m.get("unitNo")).equals(String.valueOf(house.get("unitNo")))) u = m;
        return (b == null ? "" : b.get("buildingName")) + (u == null ? house.get("unitNo") + "单元" : u.get("unitName").toString()) + house.get("houseNo");
    }

    static String villageOfHouse(State s, Map<String, Object> house) {
        Map<String, Object> b = s.find("buildings", "buildingId", house.get("buildingId"));
        return b == null ? null : String.valueOf(b.get("villageId"));
    }

    static void villageHouses(Req q) {
        Map<String, Object> staff = staff(q);
        if (staff == null) return;
        List<String> villages = villageIds(q, staff, q.param("villageId"));
        String key = q.param("keyWord");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> h : q.state().list("houses")) {
            if (!villages.contains(villageOfHouse(q.state(), h))) continue;
            String name = houseName(q.state(), h);
            if (!blank(key) && !name.contains(key.trim())) continue;
            list.add(Json.obj("houseId", h.get("houseId"), "houseName", name));
        }
        q.answer(0, "", "houseList", q.page(list));
    }

    static List<Map<String, Object>> buildingsOf(Req q, Map<String, Object> staff, String villageId) {
        List<String> villages = villageIds(q, staff, villageId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : q.state().list("buildings")) if (villages.contains(String.valueOf(b.get("villageId")))) out.add(b);
        return out;
    }

    static Map<String, Object> building(Req q, Map<String, Object> staff, String villageId, String name) {
        for (Map<String, Object> b : buildingsOf(q, staff, villageId)) if (String.valueOf(b.get("buildingName")).equals(name)) return b;
        return null;
    }

    static void buildings(Req q) {
        Map<String, Object> staff = staff(q);
        if (staff == null) return;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : buildingsOf(q, staff, q.param("zoneId")))
            list.add(Json.obj("buildingName", b.get("buildingName"), "statusDesc", b.get("buildingName")));
        q.answer(0, "", "buildingList", list);
    }

    static void units(Req q) {
        Map<String, Object> staff = staff(q);
        if (staff == null) return;
        Map<String, Object> b = building(q, staff, q.param("villageId"), q.param("buildingNo"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (b != null) for (Map<String, Object> u : q.state().list("units"))
            if (u.get("buildingId").equals(b.get("buildingId"))) list.add(Json.obj("buildingName", b.get("buildingName"), "unitName", u.get("unitName")));
        q.answer(0, "", "buildingUnitList", list);
    }

    static String unitNo(Req q, Map<String, Object> b, String unitName) {
        for (Map<String, Object> u : q.state().list("units"))
            if (u.get("buildingId").equals(b.get("buildingId")) && String.valueOf(u.get("unitName")).equals(unitName)) return String.valueOf(u.get("unitNo"));
        return null;
    }

    static void floors(Req q) {
        Map<String, Object> staff = staff(q);
        if (staff == null) return;
        Map<String, Object> b = building(q, staff, q.param("villageId"), q.param("buildingNo"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (b != null && unitNo(q, b, q.param("unitNo")) != null) {
            int n = ((Number) b.get("floorCount")).intValue();
            for (int f = 1; f <= n; f++) list.add(Json.obj("buildingName", b.get("buildingName"), "unitName", q.param("unitNo"), "floorName", f + "层"));
        }
        q.answer(0, "", "buildingFloorList", list);
    }

    static void housesOfFloor(Req q) {
        Map<String, Object> staff = staff(q);
        if (staff == null) return;
        Map<String, Object> b = building(q, staff, q.param("villageId"), q.param("buildingNo"));
        String unit = b == null ? null : unitNo(q, b, q.param("unitNo"));
        String floor = q.param("floorNo") == null ? "" : q.param("floorNo").replace("层", "");
        List<Map<String, Object>> list = new ArrayList<>();
        if (unit != null) for (Map<String, Object> h : q.state().list("houses"))
            if (h.get("buildingId").equals(b.get("buildingId")) && unit.equals(String.valueOf(h.get("unitNo"))) && floor.equals(String.valueOf(h.get("floor"))))
                list.add(Json.obj("houseId", h.get("houseId"), "houseName", houseName(q.state(), h)));
        q.answer(0, "", "houseList", list);
    }
}
