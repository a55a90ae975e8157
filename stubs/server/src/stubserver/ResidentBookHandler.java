package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The residents' address book: the precinct's villages, a village's buildings, a building's units,
 * a unit's houses and a house's residents; the organisation's resident labels and the residents of
 * the precinct that carry one; one resident's details; and the invitation by SMS for a resident
 * whose account is not activated yet (one per resident in 24 hours).
 */
final class ResidentBookHandler {
    private ResidentBookHandler() {}

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    static void register(Router r) {
        r.app("village/queryPrecinctVillageInfoForProp", ResidentBookHandler::villages);
        r.app("building/queryBuildingList", ResidentBookHandler::buildings);
        r.app("house/queryUnitNo", ResidentBookHandler::units);
        r.app("house/queryHouseListForProp", ResidentBookHandler::houses);
        r.app("inhabitant/queryInhabitantListByHouseId", ResidentBookHandler::houseMembers);
        r.app("inhabitnatLabel/queryInhabitantLabelByOrgId", ResidentBookHandler::labels);
        r.app("inhabitnatLabel/queryFocusInhabitantList", ResidentBookHandler::labelled);
        r.app("inhabitant/inviteInhabitantForOne", ResidentBookHandler::invite);
        // Also read by the reward-point screens: an exact registration of another area takes precedence.
        r.prefix(Router.APP + "inhabitant/queryinhabitantDetail", ResidentBookHandler::detail);
        r.prefix(Router.APP + "precinct/queryPrecinctByprecinctId", ResidentBookHandler::precinct);
    }

    /** Body {orgUserId, precinctId}: the precinct's villages. */
    static void villages(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Object id : villageIds(q.state(), q.param("precinctId"))) {
            Map<String, Object> v = q.state().find("villages", "villageId", id);
            if (v != null) rows.add(Json.obj("villageId", v.get("villageId"), "villageName", v.get("villageName")));
        }
        q.ok(Json.obj("precinctVillageInfoList", rows));
    }

    /** Body {villageId, precinctId}: the village's buildings; buildingName is the number, buildingShowName the name shown. */
    static void buildings(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> b : q.state().list("buildings"))
            if (String.valueOf(b.get("villageId")).equals(q.param("villageId")))
                rows.add(Json.obj("buildingId", b.get("buildingId"), "buildingName", b.get("buildingNo"),
                        "buildingAlias", b.get("buildingAlias"), "buildingShowName", b.get("buildingName")));
        q.ok(Json.obj("list", rows));
    }

    /** Body {buildingId, orgUserId, precinctId}: the building's unit numbers. */
    static void units(Req q) {
        Set<String> units = new LinkedHashSet<>();
        for (Map<String, Object> u : q.state().list("units"))
            if (String.valueOf(u.get("buildingId")).equals(q.param("buildingId"))) units.add(String.valueOf(u.get("unitNo")));
        for (Map<String, Object> h : q.state().list("houses"))
            if (String.valueOf(h.get("buildingId")).equals(q.param("buildingId"))) units.add(String.valueOf(h.get("unitNo")));
        q.ok(Json.obj("unitNoList", new ArrayList<>(units)));
    }

    /** Body {buildingId, unitNo, orgUserId, precinctId}: the unit's houses ("0" stands for a building without units). */
    static void houses(Req q) {
        String unitNo = q.param("unitNo");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> h : q.state().list("houses"))
            if (String.valueOf(h.get("buildingId")).equals(q.param("buildingId"))
                    && ("0".equals(unitNo) || String.valueOf(h.get("unitNo")).equals(unitNo)))
                rows.add(Json.obj("houseId", h.get("houseId"), "houseNo", h.get("houseNo")));
        q.ok(Json.obj("houseList", rows));
    }

    /** Body {houseId, orgUserId}: the house's residents. */
    static void houseMembers(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> r : q.state().list("residents"))
            if (String.valueOf(r.get("houseId")).equals(q.param("houseId")))
                rows.add(Json.obj("inhabitantId", r.get("inhabitantId"), "inhabitantName", r.get("name"),
                        "inhabitantType", type(r), "inhabitantStatus", status(r), "phoneNum", r.get("phoneNum"),
                        "huanxinUserId", huanxin(r), "communityUserId", r.get("inhabitantId"),
                        "headImageUrl", r.get("headImageUrl")));
        q.ok(Json.obj("inhabitantList", rows));
    }

    /** Body {orgId}: the resident labels the organisation uses. */
    static void labels(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> l : q.state().list("inhabitantLabels"))
            if (l.get("orgId") == null || String.valueOf(l.get("orgId")).equals(q.param("orgId")))
                rows.add(Json.obj("labelId", l.get("labelId"), "labelName", l.get("labelName")));
        q.ok(Json.obj("inhabitantLabelList", rows));
    }

    /** Body {labelId, userId, precinctId, pageCount, pageNum}: the precinct's residents with that label, one page. */
    static void labelled(Req q) {
        Map<String, Object> label = q.state().find("inhabitantLabels", "labelId", q.param("labelId"));
        List<Object> rows = new ArrayList<>();
        if (label != null) {
            List<Object> villages = villageIds(q.state(), q.param("precinctId"));
            for (Map<String, Object> r : q.state().list("residents")) {
                Map<String, Object> v = village(q.state(), r);
                if (v == null || !villages.contains(v.get("villageId")) || !labelsOf(r).contains(label.get("labelName"))) continue;
                rows.add(Json.obj("inhabitantId", r.get("inhabitantId"), "inhabitantName", r.get("name"),
                        "phoneNum", r.get("phoneNum"), "huanxinUserId", huanxin(r), "headImageUrl", r.get("headImageUrl")));
            }
        }
        q.ok(Json.obj("focusInhabitantList", OrgStructureHandler.page(rows, q), "totalCount", rows.size()));
    }

    /** Body {inhabitantId, orgUserId}: one resident, with the house they live in and their labels. */
    static void detail(Req q) {
        State st = q.state();
        Map<String, Object> r = st.find("residents", "inhabitantId", q.param("inhabitantId"));
        if (r == null) {
            q.fail("1", "居民不存在");
            return;
        }
        Map<String, Object> house = st.find("houses", "houseId", r.get("houseId"));
        Map<String, Object> building = house == null ? null : st.find("buildings", "buildingId", house.get("buildingId"));
        Map<String, Object> v = village(st, r);
        String villageName = v == null ? null : String.valueOf(v.get("villageName"));
        String houseName = building == null ? null
                : villageName + building.get("buildingName") + house.get("unitNo") + "单元" + house.get("houseNo") + "室";
        List<Object> labels = new ArrayList<>();
        for (Object name : labelsOf(r)) {
            Map<String, Object> l = st.find("inhabitantLabels", "labelName", name);
            if (l != null) labels.add(Json.obj("labelId", l.get("labelId"), "labelName", name));
        }
        q.ok(Json.obj("inhabitantId", r.get("inhabitantId"), "inhabitantName", r.get("name"),
                "inhabitantType", type(r), "inhabitantStatus", status(r), "phoneNum", r.get("phoneNum"),
                "gender", r.get("gender"), "birthday", r.get("birthday"), "headImageUrl", r.get("headImageUrl"),
                "huanxinUserId", huanxin(r), "houseId", r.get("houseId"),
                "villageId", v == null ? null : v.get("villageId"), "villageName", villageName,
                "rewardPoint", r.get("rewardPoint") == null ? "0" : String.valueOf(r.get("rewardPoint")),
                "inhabitantLabelList", labels,
                "liveHouseInfo", Json.obj("houseName", houseName, "villageName", villageName,
                        "coveredArea", house == null ? null : String.valueOf(house.get("area")))));
    }

    /** Body {id: precinctId}: the precinct's settings. */
    static void precinct(Req q) {
        Map<String, Object> p = q.state().find("precincts", "precinctId", q.param("id"));
        if (p == null) {
            q.fail("1", "管理区不存在");
            return;
        }
        Map<String, Object> org = q.state().find("organizations", "orgId", p.get("orgId"));
        Object exchange = p.get("rewardPointExchange"), show = p.get("showInhabitantInfo");
        Object typeId = org == null ? null : org.get("orgTypeId");
        Map<String, Object> type = q.state().data.containsKey("registerOrgTypes") ? q.state().find("registerOrgTypes", "orgTypeId", typeId) : null;
        q.ok(Json.obj("orgId", p.get("orgId"), "orgType", type == null ? typeId : type.get("orgType"),
                "precinctId", p.get("precinctId"), "precinctName", p.get("precinctName"),
                "rewardPointExchange", exchange == null ? "1" : String.valueOf(exchange),
                "showInhabitantInfo", show == null ? 1 : show));
    }

    /**
     * Body {inhabitantIds, inviteId: orgId, inviteType: "org"}: sends the resident the activation SMS.
     * Code "1" when one was sent in the last 24 hours, "2" when the account is already active.
     */
    static void invite(Req q) {
        State st = q.state();
        Map<String, Object> r = st.find("residents", "inhabitantId", q.param("inhabitantIds"));
        if (r == null) {
            q.fail("2", "居民不存在");
            return;
        }
        if (Boolean.TRUE.equals(r.get("activated"))) {
            q.fail("2", "该居民已激活");
            return;
        }
        List<Map<String, Object>> invites = invites(st);
        long now = System.currentTimeMillis();
        for (Map<String, Object> i : invites)
            if (i.get("inhabitantId").equals(r.get("inhabitantId")) && now - ((Number) i.get("time")).longValue() < DAY_MS) {
                q.fail("1", "24小时内已发送过激活短信，请勿重复发送");
                return;
            }
        st.sendSms(String.valueOf(r.get("phoneNum")), "invite");
        invites.add(Json.obj("inhabitantId", r.get("inhabitantId"), "phoneNum", r.get("phoneNum"),
                "inviteId", q.param("inviteId"), "inviteType", q.param("inviteType"), "time", now));
        q.ok(null);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> invites(State st) {
        return (List<Map<String, Object>>) st.data.computeIfAbsent("inhabitantInvites", k -> new ArrayList<Map<String, Object>>());
    }

    private static List<Object> villageIds(State st, String precinctId) {
        Map<String, Object> p = st.find("precincts", "precinctId", precinctId);
        @SuppressWarnings("unchecked")
        List<Object> ids = p == null ? new ArrayList<>() : (List<Object>) p.get("villageIds");
        return ids;
    }

    private static Map<String, Object> village(State st, Map<String, Object> r) {
        Map<String, Object> house = st.find("houses", "houseId", r.get("houseId"));
        Map<String, Object> building = house == null ? null : st.find("buildings", "buildingId", house.get("buildingId"));
        return building == null ? null : st.find("villages", "villageId", building.get("villageId"));
    }

    private static List<?> labelsOf(Map<String, Object> r) {
        return r.get("labels") instanceof List<?> l ? l : List.of();
    }

    /** 0 owner, 1 family, 2 tenant. */
    private static String type(Map<String, Object> r) {
        Object rel = r.get("relation");
        return "业主".equals(rel) ? "0" : "租户".equals(rel) ? "2" : "1";
    }

    private static int status(Map<String, Object> r) { return Boolean.TRUE.equals(r.get("activated")) ? 1 : 0; }

    private static Object huanxin(Map<String, Object> r) {
        if (r.get("huanxinUserId") != null) return r.get("huanxinUserId");
        return Boolean.TRUE.equals(r.get("activated")) ? "inhabitant" + r.get("inhabitantId") : null;
    }
}
