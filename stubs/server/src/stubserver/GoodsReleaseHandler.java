package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.State.now;

/**
 * Goods release slips (older screens): a resident's slip in "goodsOutRecords" names the goods to take out; the gate
 * finds it by the id in its QR code or by its check code, and releases it once (status 0 waiting, 1 released, 2
 * withdrawn). Released slips are the release records.
 */
final class GoodsReleaseHandler {
    private GoodsReleaseHandler() {}

    static void register(Router r) {
        r.legacy("material/queryGoodsOutRecordById", q -> find(q, "recordId", q.param("recordId")));
        r.legacy("material/queryGoodsOutRecordByCode", q -> find(q, "checkCode", q.param("checkCode")));
        r.legacy("material/updateGoodsOutRecordStatus", GoodsReleaseHandler::release);
        r.legacy("material/queryCheckOutNote", GoodsReleaseHandler::notes);
    }

    static List<Map<String, Object>> slips(Req q) { return q.state().list("goodsOutRecords"); }

    static void find(Req q, String field, String value) {
        if (DeskHandler.staff(q) == null) return;
        Map<String, Object> slip = DeskHandler.blank(value) ? null : q.state().find("goodsOutRecords", field, value.trim());
        if (slip == null) {
            q.answer(1, "没有对应的放行单记录");
            return;
        }
        List<Object> list = new ArrayList<>();
        list.add(slip);
        q.answer(0, "", "goodsRecordsList", list);
    }

    static void release(Req q) {
        Map<String, Object> staff = DeskHandler.staff(q);
        if (staff == null) return;
        Map<String, Object> slip = q.state().find("goodsOutRecords", "recordId", q.param("recordId"));
        if (slip == null) {
            q.answer(1, "没有对应的放行单记录");
            return;
        }
        if (VehicleHandler.num(slip.get("status")) != 0) {
            q.answer(2, "放行单" + slip.get("statusStr"));
            return;
        }
        slip.put("status", 1);
        slip.put("statusStr", "已放行");
        slip.put("checkTime", now());
        slip.put("checkStaffName", staff.get("realName"));
        q.answer(0, "放行成功");
    }

    /** Slips released in the period, newest first. */
    static void notes(Req q) {
        if (DeskHandler.staff(q) == null) return;
        String from = q.param("startTime"), to = q.param("endTime");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : slips(q)) {
            String t = String.valueOf(s.get("checkTime"));
            if (VehicleHandler.num(s.get("status")) != 1) continue;
            if (!DeskHandler.blank(from) && t.compareTo(from) < 0) continue;
            if (!DeskHandler.blank(to) && t.compareTo(to) > 0) continue;
            list.add(s);
        }
        list.sort(Comparator.comparing((Map<String, Object> s) -> String.valueOf(s.get("checkTime"))).reversed());
        q.answer(0, "", "goodsRecordsList", q.page(list));
    }
}
