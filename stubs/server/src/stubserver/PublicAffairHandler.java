package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.RepairHandler.blank;
import static stubserver.RepairHandler.me;

/**
 * Public reports (公共报事) of the older screens (legacy API): the filtered list and its categories, dispatching to
 * a staff member, the reports dispatched to me, and the reply that completes one. Status: 0 waiting for dispatch,
 * 1 dispatched, 2 completed.
 */
final class PublicAffairHandler {
    private PublicAffairHandler() {}

    static void register(Router r) {
        r.legacy("publicAffair/queryPublicReportList", PublicAffairHandler::list);
        r.legacy("publicAffair/queryPublicAffairType", PublicAffairHandler::categories);
        r.legacy("schedule/queryPublicAffair", PublicAffairHandler::mine);
        r.legacy("publicAffair/assignPublicAffair", PublicAffairHandler::assign);
        r.legacy("publicAffair/replyPublicAffair", PublicAffairHandler::reply);
    }

    static List<Map<String, Object>> reports(Req q) { return q.state().list("publicReports"); }

    /** One report by affairId, else the precinct's reports by status and category (affairType), sorted and paged. */
    static void list(Req q) {
        if (me(q) == null) return;
        if (!blank(q.param("affairId"))) {
            Map<String, Object> m = q.state().find("publicReports", "publicAffairId", q.param("affairId"));
            if (m == null) q.answer(1, "报事不存在");
            else q.answer(0, "成功", "publicAffairList", List.of(m));
            return;
        }
        String status = q.param("status"), type = q.param("affairType");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : RepairHandler.inPrecinct(q, reports(q))) {
            if (!blank(status) && !status.equals(String.valueOf(m.get("status")))) continue;
            if (!blank(type) && !type.equals(m.get("categoryId"))) continue;
            out.add(m);
        }
        RepairHandler.sort(q, out);
        q.answer(0, "成功", "publicAffairList", q.page(out));
    }

    static void categories(Req q) {
        if (me(q) == null) return;
        q.answer(0, "成功", "affairCategoryList", q.state().list("publicReportCategories"));
    }

    /** The reports dispatched to staffId (the requester by default). */
    static void mine(Req q) {
        Map<String, Object> me = me(q);
        if (me == null) return;
        String staffId = blank(q.param("staffId")) ? String.valueOf(me.get("orgUserId")) : q.param("staffId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : reports(q)) if (staffId.equals(m.get("staffId"))) out.add(m);
        q.answer(0, "成功", "publicAffairList", q.page(out));
    }

    /** Dispatches the reports in affairIds (comma-joined) that wait for dispatch to propertyUserId. */
    static void assign(Req q) {
        if (me(q) == null) return;
        Map<String, Object> staff = q.state().find("staff", "orgUserId", q.param("propertyUserId"));
        if (staff == null) { q.answer(1, "请选择指派的员工"); return; }
        List<Map<String, Object>> found = new ArrayList<>();
        String ids = q.param("affairIds");
        for (String id : blank(ids) ? new String[0] : ids.split(",")) {
            Map<String, Object> m = q.state().find("publicReports", "publicAffairId", id);
            if (m == null) { q.answer(1, "报事不存在"); return; }
            if (RepairHandler.status(m) != 0) { q.answer(1, "该报事已指派"); return; }
            found.add(m);
        }
        if (found.isEmpty()) { q.answer(1, "请选择报事"); return; }
        for (Map<String, Object> m : found) {
            m.put("status", 1);
            m.put("staffId", staff.get("orgUserId"));
            m.put("staffName", staff.get("realName"));
        }
        q.answer(0, "成功");
    }

    /** The dispatched staff member's reply with photos; the report is completed. */
    static void reply(Req q) {
        Map<String, Object> me = me(q);
        if (me == null) return;
        Map<String, Object> m = q.state().find("publicReports", "publicAffairId", q.param("affairId"));
        if (m == null) { q.answer(1, "报事不存在"); return; }
        if (blank(q.param("replay"))) { q.answer(1, "请输入回复内容"); return; }
        if (!String.valueOf(me.get("orgUserId")).equals(m.get("staffId"))) { q.answer(1, "该报事未指派给您"); return; }
        if (RepairHandler.status(m) == 2) { q.answer(1, "该报事已处理"); return; }
        m.put("status", 2);
        m.put("replayContent", q.param("replay"));
        m.put("propImageUrls", RepairHandler.pictures(q.param("fileUrl")));
        q.answer(0, "成功");
    }
}
