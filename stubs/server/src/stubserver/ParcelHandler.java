/*
 * Serves the parcel-desk calls of the legacy routes from the shared "parcels" list, and each
 * handler first resolves the desk staff member through DeskHandler.staff and stops when that gives
 * null. add refuses a waybill number that still has a waiting parcel (status 0 or 1), output moves
 * a waiting parcel to status 2, and list filters by status and sorts by reciveTime, newest first,
 * before paging.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.State.now;

/**
 * Parcels kept at the desk for residents (older screens), in "parcels": taken in (express/addExpress, status 0),
 * found by waybill number for hand-out (express/queryExpressById), handed out (express/outputExpress, status 2),
 * and listed by status (express/queryExpressList: 9 all, 0 not handed out, 2 handed out).
 */
final class ParcelHandler {
    private ParcelHandler() {}

    static final int NEW = 0, PAID = 1, OUT = 2;

    static void register(Router r) {
        r.legacy("express/addExpress", ParcelHandler::add);
        r.legacy("express/queryExpressById", ParcelHandler::find);
        r.legacy("express/outputExpress", ParcelHandler::output);
        r.legacy("express/queryExpressList", ParcelHandler::list);
    }

    static List<Map<String, Object>> parcels(Req q) { return q.state().list("parcels"); }

    static boolean waiting(Map<String, Object> p) {
        int s = VehicleHandler.num(p.get("status"));
        return s == NEW || s == PAID;
    }

    static void add(Req q) {
        Map<String, Object> staff = DeskHandler.staff(q);
        if (staff == null) return;
        String num = q.param("expressNum");
        if (DeskHandler.blank(num) || DeskHandler.blank(q.param("ownerName")) || DeskHandler.blank(q.param("roomId"))) {
            q.answer(1, "请填写快递单号、收件人和房间号");
            return;
        }
        for (Map<String, Object> p : parcels(q))
            if (num.trim().equals(p.get("expressNum")) && waiting(p)) {
                q.answer(2, "该快递已录入，尚未取件");
                return;
            }
        parcels(q).add(Json.obj("expressId", DeskHandler.nextId(q.state(), "parcel", 800), "expressNum", num.trim(),
                "companyId", q.param("companyId"), "companyName", q.param("companyName"),
                "ownerName", q.param("ownerName"), "ownerPhone", q.param("ownerPhone"),
                "roomId", q.param("roomId"), "roomName", q.param("roomName"), "status", NEW,
                "reciveTime", now(), "reciveStaffName", staff.get("realName"), "outTime", "", "outStaffName", ""));
        q.answer(0, "录入成功");
    }

    /** The parcel with that waybill number (or id), waiting ones first; as a list and as one parcel. */
    static void find(Req q) {
        if (DeskHandler.staff(q) == null) return;
        String num = q.param("expressNum");
        Map<String, Object> found = null;
        for (Map<String, Object> p : parcels(q))
            if (!DeskHandler.blank(num) && (num.trim().equals(p.get("expressNum")) || num.trim().equals(p.get("expressId"))))
                if (found == null || !waiting(found) && waiting(p)) found = p;
        List<Object> list = new ArrayList<>();
        if (found != null) list.add(found);
        q.answer(0, "", "expressList", list, "propertyExpress", found);
    }

    static void output(Req q) {
        Map<String, Object> staff = DeskHandler.staff(q);
        if (staff == null) return;
        Map<String, Object> p = q.state().find("parcels", "expressId", q.param("expressId"));
        if (p == null) {
            q.answer(1, "快递信息错误请检查");
            return;
        }
        if (!waiting(p)) {
            q.answer(2, "该快递已出库");
            return;
        }
        p.put("status", OUT);
        p.put("outTime", now());
        p.put("outStaffName", staff.get("realName"));
        q.answer(0, "取件成功");
    }

    static void list(Req q) {
        if (DeskHandler.staff(q) == null) return;
        String status = q.param("status");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : parcels(q)) {
            if ("0".equals(status) && !waiting(p)) continue;
            if ("2".equals(status) && VehicleHandler.num(p.get("status")) != OUT) continue;
            list.add(p);
        }
        list.sort(Comparator.comparing((Map<String, Object> p) -> String.valueOf(p.get("reciveTime"))).reversed());
        q.answer(0, "", "expressList", q.page(list));
    }
}
