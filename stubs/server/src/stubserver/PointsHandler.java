/*
 * Answers the reward-point calls of the app routes from shared State lists: a resident is placed
 * in a precinct through house, building and the precinct's villageIds, settings and rules are
 * found by precinctId, and balances live in "rewardPointAccounts". issue opens an account at 0 on
 * first use, adds the positive amount and appends an issue record whose id counts the records so
 * far. Exchanges with status "0" are goods still to hand over: waitingGoods pages them newest
 * first, and writeOff checks every given recordId before setting any to "1", so one bad id leaves
 * all of them unchanged.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Json.str;
import static stubserver.State.now;

/**
 * Reward points: whether a precinct gives points, the resident a scanned QR code names,
 * the precinct's rules per waste type, points given out, and the goods residents exchanged their points
 * for, waiting to be handed over (written off) by the staff.
 */
final class PointsHandler {
    private PointsHandler() {}

    static void register(Router r) {
        r.app("rewardPoint/checkInhabitantInPrecinct", PointsHandler::checkInPrecinct);
        r.app("rewardPointRule/queryRewardPointRuleByPrecinctId", PointsHandler::rules);
        r.app("rewardPoint/issueRewardPoint", PointsHandler::issue);
        r.app("rewardPointGoods/queryUserCancelGoodsList", PointsHandler::waitingGoods);
        r.app("rewardPointGoods/confirmExchangeRewardPointGoods", PointsHandler::writeOff);
        // The precinct and the resident detail are read by the address book too; registered as prefixes,
        // so a handler of that area registering the exact path takes precedence without a clash.
        r.prefix(Router.APP + "precinct/queryPrecinctByprecinctId", PointsHandler::precinct);
        r.prefix(Router.APP + "inhabitant/queryinhabitantDetail", PointsHandler::inhabitantDetail);
    }

    /** Body {id}: the precinct with its point settings, as ManagemessageBean reads it. */
    static void precinct(Req q) {
        State s = q.state();
        Map<String, Object> p = s.find("precincts", "precinctId", q.param("id"));
        if (p == null) {
            q.fail("1", "片区不存在");
            return;
        }
        Map<String, Object> org = s.find("organizations", "orgId", p.get("orgId"));
        Map<String, Object> set = s.find("rewardPointSettings", "precinctId", p.get("precinctId"));
        q.ok(Json.obj("orgId", p.get("orgId"), "orgType", org == null ? null : org.get("orgTypeId"),
                "precinctId", p.get("precinctId"), "precinctName", p.get("precinctName"),
                "rewardPointExchange", set == null ? "0" : set.get("rewardPointExchange"),
                "showInhabitantInfo", set == null ? 0 : set.get("showInhabitantInfo")));
    }

    /** Body {inhabitantId, precinctId}: data "1" when the resident lives in one of the precinct's villages, else "0". */
    static void checkInPrecinct(Req q) {
        Map<String, Object> resident = q.state().find("residents", "inhabitantId", q.param("inhabitantId"));
        if (resident == null) {
            q.fail("1", "二维码无效");
            return;
        }
        q.ok(inPrecinct(q.state(), resident, q.param("precinctId")) ? "1" : "0");
    }

    /** Body {inhabitantId, orgUserId}: the resident's details, as InhabitantBin and MailListDetailBean read them. */
    static void inhabitantDetail(Req q) {
        State s = q.state();
        Map<String, Object> r = s.find("residents", "inhabitantId", q.param("inhabitantId"));
        if (r == null) {
            q.fail("1", "居民不存在");
            return;
        }
        Map<String, Object> house = s.find("houses", "houseId", r.get("houseId"));
        Map<String, Object> building = house == null ? null : s.find("buildings", "buildingId", house.get("buildingId"));
        Map<String, Object> village = building == null ? null : s.find("villages", "villageId", building.get("villageId"));
        String houseName = building == null ? "" : building.get("buildingName") + str(house.get("unitNo")) + "单元" + house.get("houseNo");
        List<Object> labels = new ArrayList<>();
        for (Object name : (List<?>) r.get("labels")) {
            Map<String, Object> label = s.find("inhabitantLabels", "labelName", name);
            labels.add(Json.obj("labelId", label == null ? null : label.get("labelId"), "labelName", name));
        }
        String relation = str(r.get("relation"));
        int type = relation.equals("业主") ? 0 : relation.equals("租户") ? 2 : 1;
        String villageName = village == null ? "" : str(village.get("villageName"));
        q.ok(Json.obj("inhabitantId", r.get("inhabitantId"), "inhabitantName", r.get("name"),
                "phoneNum", r.get("phoneNum"), "gender", r.get("gender"), "birthday", r.get("birthday"),
                "headImageUrl", r.get("headImageUrl"),
                "huanxinUserId", Boolean.TRUE.equals(r.get("activated")) ? "inhabitant" + r.get("inhabitantId") : null,
                "houseId", r.get("houseId"), "villageId", village == null ? null : village.get("villageId"),
                "villageName", villageName, "inhabitantType", type,
                "inhabitantStatus", Boolean.TRUE.equals(r.get("activated")) ? 1 : 0,
                "inhabitantLabelList", labels, "rewardPoint", String.valueOf(balance(s, r.get("inhabitantId"))),
                "liveHouseInfo", Json.obj("houseName", houseName, "villageName", villageName,
                        "coveredArea", house == null ? null : String.valueOf(house.get("area")))));
    }

    /** Body {precinctId}: the precinct's rules, {rewardPointExchange, ruleList}. */
    static void rules(Req q) {
        State s = q.state();
        String precinctId = q.param("precinctId");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> rule : s.list("rewardPointRules"))
            if (String.valueOf(rule.get("precinctId")).equals(precinctId)) list.add(rule);
        Map<String, Object> set = s.find("rewardPointSettings", "precinctId", precinctId);
        q.ok(Json.obj("rewardPointExchange", set == null ? "0" : set.get("rewardPointExchange"), "ruleList", list));
    }

    /** Body {inhabitantId, issueOrgUserId, point, type}: adds the points to the resident's account and keeps the record. */
    static void issue(Req q) {
        State s = q.state();
        Map<String, Object> resident = s.find("residents", "inhabitantId", q.param("inhabitantId"));
        if (resident == null) {
            q.fail("1", "居民不存在");
            return;
        }
        long point;
        try {
            point = Long.parseLong(str(q.param("point")));
        } catch (NumberFormatException e) {
            point = 0;
        }
        if (point <= 0) {
            q.fail("1", "发放积分必须大于0");
            return;
        }
        String type = q.param("type");
        if (type == null || type.isEmpty()) {
            q.fail("1", "请选择垃圾类型");
            return;
        }
        Map<String, Object> account = s.find("rewardPointAccounts", "inhabitantId", resident.get("inhabitantId"));
        if (account == null) {
            account = Json.obj("inhabitantId", resident.get("inhabitantId"), "rewardPoint", 0L);
            s.list("rewardPointAccounts").add(account);
        }
        account.put("rewardPoint", ((Number) account.get("rewardPoint")).longValue() + point);
        List<Map<String, Object>> issues = s.list("rewardPointIssues");
        issues.add(Json.obj("issueId", "i" + (issues.size() + 1), "inhabitantId", resident.get("inhabitantId"),
                "issueOrgUserId", q.param("issueOrgUserId"), "point", point, "garbageType", type,
                "createTime", now()));
        q.ok(null);
    }

    /**
     * Body {inhabitantId, precinctId, pageNum, pageCount}: the resident's exchanged goods of the precinct not yet
     * handed over, newest first, one page of them.
     */
    static void waitingGoods(Req q) {
        State s = q.state();
        Map<String, Object> resident = s.find("residents", "inhabitantId", q.param("inhabitantId"));
        if (resident == null) {
            q.fail("1", "居民不存在");
            return;
        }
        List<Map<String, Object>> waiting = new ArrayList<>();
        for (Map<String, Object> x : s.list("rewardPointExchanges")) {
            Map<String, Object> goods = s.find("rewardPointGoods", "rewardPointGoodsId", x.get("rewardPointGoodsId"));
            if (String.valueOf(x.get("inhabitantId")).equals(resident.get("inhabitantId")) && "0".equals(x.get("status"))
                    && goods != null && String.valueOf(goods.get("precinctId")).equals(q.param("precinctId")))
                waiting.add(x);
        }
        waiting.sort((a, b) -> str(b.get("createTime")).compareTo(str(a.get("createTime"))));
        int page = Math.max(1, q.intParam("pageNum", 1));
        int size = Math.max(1, q.intParam("pageCount", 10));
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(waiting.size(), page * size); i++) {
            Map<String, Object> x = waiting.get(i);
            Map<String, Object> goods = s.find("rewardPointGoods", "rewardPointGoodsId", x.get("rewardPointGoodsId"));
            rows.add(Json.obj("recordId", x.get("recordId"), "rewardPointGoodsId", x.get("rewardPointGoodsId"),
                    "goodsName", goods.get("goodsName"), "imageUrl", goods.get("imageUrl"),
                    "exchangeCount", str(x.get("exchangeCount")), "usePoint", str(x.get("usePoint")),
                    "unitPoint", str(goods.get("unitPoint"))));
        }
        q.ok(Json.obj("totalCount", String.valueOf(waiting.size()), "inhabitantName", resident.get("name"),
                "userWaitGetGoodsVo", rows));
    }

    /** Body {inhabitantId, recordIds "a,b"}: marks the resident's waiting exchanges as handed over; all or none. */
    static void writeOff(Req q) {
        State s = q.state();
        String inhabitantId = q.param("inhabitantId");
        String ids = q.param("recordIds");
        if (ids == null || ids.isEmpty()) {
            q.fail("1", "请先选择商品");
            return;
        }
        List<Map<String, Object>> records = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> x = s.find("rewardPointExchanges", "recordId", id.trim());
            if (x == null || !String.valueOf(x.get("inhabitantId")).equals(inhabitantId)) {
                q.fail("1", "兑换记录不存在");
                return;
            }
            if (!"0".equals(x.get("status"))) {
                q.fail("1", "该商品已核销");
                return;
            }
            records.add(x);
        }
        Map<String, Object> staff = q.staff();
        for (Map<String, Object> x : records) {
            x.put("status", "1");
            x.put("writeOffTime", now());
            if (staff != null) x.put("writeOffOrgUserId", staff.get("orgUserId"));
        }
        q.ok(null);
    }

    static boolean inPrecinct(State s, Map<String, Object> resident, String precinctId) {
        Map<String, Object> precinct = s.find("precincts", "precinctId", precinctId);
        Map<String, Object> house = s.find("houses", "houseId", resident.get("houseId"));
        Map<String, Object> building = house == null ? null : s.find("buildings", "buildingId", house.get("buildingId"));
        return precinct != null && building != null && ((List<?>) precinct.get("villageIds")).contains(building.get("villageId"));
    }

    private static long balance(State s, Object inhabitantId) {
        Map<String, Object> account = s.find("rewardPointAccounts", "inhabitantId", inhabitantId);
        return account == null ? 0 : ((Number) account.get("rewardPoint")).longValue();
    }

}
