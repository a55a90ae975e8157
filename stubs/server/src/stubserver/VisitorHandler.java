package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.State.now;

/**
 * Visitors at the gate (older screens): check-in by hand (visit/checkIn), the visitor passes residents issue, checked
 * by their QR code (visit/verifyCheckIn, visit/queryCheckInScannerResult), and the visit history
 * (visit/queryCheckInHistory). Visits are kept in "visits", passes in "visitorPasses".
 */
final class VisitorHandler {
    private VisitorHandler() {}

    static void register(Router r) {
        r.legacy("visit/checkIn", VisitorHandler::checkIn);
        r.legacy("visit/verifyCheckIn", VisitorHandler::verify);
        r.legacy("visit/queryCheckInScannerResult", VisitorHandler::pass);
        r.legacy("visit/queryCheckInHistory", VisitorHandler::history);
    }

    static void checkIn(Req q) {
        Map<String, Object> staff = DeskHandler.staff(q);
        if (staff == null) return;
        String visitor = q.param("visitor"), phone = q.param("phoneNum"), house = q.param("houseId");
        if (DeskHandler.blank(visitor) || DeskHandler.blank(q.param("visitTypeName"))) {
            q.answer(1, "请填写来访人和来访类型");
            return;
        }
        if (DeskHandler.blank(house) || q.state().find("houses", "houseId", house) == null) {
            q.answer(2, "没有这个房屋");
            return;
        }
        q.state().list("visits").add(visit(q, staff, visitor, phone, house, q.param("houseDesc"), q.param("visitTypeName"),
                DeskHandler.blank(q.param("verifyType")) ? "0" : q.param("verifyType"), q.param("fileUrl")));
        q.answer(0, "登记成功");
    }

    static Map<String, Object> visit(Req q, Map<String, Object> staff, String visitor, String phone, String houseId, String houseDesc,
                                     String typeName, String verifyTypeId, String images) {
        return Json.obj("visitId", DeskHandler.nextId(q.state(), "visit", 100),
                "visitor", visitor, "visitorPhoneNum", phone == null ? "" : phone, "houseId", houseId, "houseDesc", houseDesc,
                "visitTypeName", typeName, "verifyTypeId", verifyTypeId, "visitorCount", q.param("visitorCount"),
                "staffName", staff.get("realName"), "visitTime", now(),
                "imageUrls", images == null ? "" : images.replaceAll(",$", ""));
    }

    /** The pass the scanned card id names, if it is valid; otherwise answers the refusal and returns null. */
    static Map<String, Object> validPass(Req q) {
        Map<String, Object> pass = q.state().find("visitorPasses", "ercodeCardId", q.param("ercodeCardId"));
        if (DeskHandler.blank(q.param("ercodeCardId")) || pass == null) {
            q.answer(1, "无效的通行证");
            return null;
        }
        if (String.valueOf(pass.get("expireTime")).compareTo(now()) < 0) {
            q.answer(2, "通行证已过期");
            return null;
        }
        if (Boolean.TRUE.equals(pass.get("used"))) {
            q.answer(3, "通行证已使用");
            return null;
        }
        return pass;
    }

    /** Scanning a pass at the gate: a valid pass is used up and the visit is recorded as a scanned one (verify type 6). */
    static void verify(Req q) {
        Map<String, Object> staff = DeskHandler.staff(q);
        if (staff == null) return;
        Map<String, Object> pass = validPass(q);
        if (pass == null) return;
        pass.put("used", true);
        q.state().list("visits").add(visit(q, staff, (String) pass.get("visitorName"), (String) pass.get("visitorPhone"),
                (String) pass.get("roomId"), (String) pass.get("roomName"), "访客通行证", "6", ""));
        q.answer(0, "通行证验证成功");
    }

    /** The pass and the resident who issued it, for the register-by-pass screen. */
    static void pass(Req q) {
        if (DeskHandler.staff(q) == null) return;
        Map<String, Object> pass = validPass(q);
        if (pass == null) return;
        Map<String, Object> owner = q.state().find("residents", "inhabitantId", pass.get("inhabitantId"));
        q.answer(0, "", "userInfo", Json.obj("nickName", owner == null ? "" : owner.get("name"), "phone", owner == null ? "" : owner.get("phoneNum")),
                "userVisitorErcodeCard", Json.obj("roomId", pass.get("roomId"), "roomName", pass.get("roomName"),
                        "visitorName", pass.get("visitorName"), "visitorNum", pass.get("visitorNum"), "visitorCount", pass.get("visitorCount")));
    }

    /** Visits filtered by verify type, visit type name and time span, newest first unless sort is 1. */
    static void history(Req q) {
        if (DeskHandler.staff(q) == null) return;
        String verify = q.param("verifyType"), type = q.param("visitTypeName"), from = q.param("startTime"), to = q.param("endTime");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> v : q.state().list("visits")) {
            String t = String.valueOf(v.get("visitTime"));
            if (!DeskHandler.blank(verify) && !verify.equals(v.get("verifyTypeId"))) continue;
            if (!DeskHandler.blank(type) && !"不限".equals(type) && !type.equals(v.get("visitTypeName"))) continue;
            if (!DeskHandler.blank(from) && t.compareTo(from) < 0) continue;
            if (!DeskHandler.blank(to) && t.compareTo(to) > 0) continue;
            list.add(v);
        }
        Comparator<Map<String, Object>> byTime = Comparator.comparing(v -> String.valueOf(v.get("visitTime")));
        list.sort("1".equals(q.param("sort")) ? byTime : byTime.reversed());
        q.answer(0, "", "visitorList", q.page(list));
    }
}
