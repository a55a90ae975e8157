package stubserver;

import java.util.Map;

import static stubserver.State.now;

/**
 * Door-access QR codes that residents show at the gate (older screens): the cards in "doorCards", each for a house
 * until its expiry; a check (doorControl/verifyMessage) lets a valid card through and is logged in "doorPasses".
 */
final class DoorAccessHandler {
    private DoorAccessHandler() {}

    static void register(Router r) {
        r.legacy("doorControl/verifyMessage", DoorAccessHandler::verify);
        r.legacy("doorControl/queryScannerResult", DoorAccessHandler::card);
    }

    /** The valid card the request names; otherwise answers the refusal and returns null. */
    static Map<String, Object> validCard(Req q) {
        String id = q.param("ercodeCardId");
        Map<String, Object> card = DeskHandler.blank(id) ? null : q.state().find("doorCards", "ercodeCardId", id.trim());
        if (card == null) {
            q.answer(1, "无效的门禁二维码");
            return null;
        }
        if (String.valueOf(card.get("expireTime")).compareTo(now()) < 0) {
            q.answer(2, "门禁二维码已过期");
            return null;
        }
        return card;
    }

    static void verify(Req q) {
        Map<String, Object> staff = DeskHandler.staff(q);
        if (staff == null) return;
        Map<String, Object> card = validCard(q);
        if (card == null) return;
        q.state().list("doorPasses").add(Json.obj("ercodeCardId", card.get("ercodeCardId"), "roomName", card.get("roomName"),
                "staffName", staff.get("realName"), "passTime", now()));
        q.answer(0, "验证通过，请放行");
    }

    static void card(Req q) {
        if (DeskHandler.staff(q) == null) return;
        Map<String, Object> card = validCard(q);
        if (card == null) return;
        Map<String, Object> owner = q.state().find("residents", "inhabitantId", card.get("inhabitantId"));
        q.answer(0, "业主门禁卡", "userErcodeCard", Json.obj("villageName", card.get("villageName"), "roomName", card.get("roomName"),
                "expireTime", card.get("expireTime")), "userInfo", Json.obj("nickName", owner == null ? "" : owner.get("name")));
    }
}
