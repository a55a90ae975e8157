package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.RepairHandler.blank;
import static stubserver.RepairHandler.me;

/**
 * Residents' praises and complaints about staff (legacy API): all of them for review and dispatch, the ones about
 * me with their read mark, and my one reply. Status: 0 waiting for dispatch, 1 dispatched (waiting for the reply),
 * 2 replied.
 */
final class PraiseComplainHandler {
    private PraiseComplainHandler() {}

    /** The two kinds: the seed list, its id field, the answer's list name, its words. */
    record Kind(String list, String id, String answer, String noun) {}

    static final Kind PRAISE = new Kind("praises", "praiseId", "praiseList", "表扬");
    static final Kind COMPLAIN = new Kind("complaints", "complainId", "complainList", "投诉");

    static void register(Router r) {
        r.legacy("praise/queryAllPraise", q -> all(q, PRAISE));
        r.legacy("praise/assignPraise", q -> assign(q, PRAISE));
        r.legacy("praise/queryPraiseMe", q -> aboutMe(q, PRAISE));
        r.legacy("praise/markPraiseRead", q -> markRead(q, PRAISE));
        r.legacy("praise/replyPraise", q -> reply(q, PRAISE));
        r.legacy("complain/queryAllComplain", q -> all(q, COMPLAIN));
        r.legacy("complain/assignComplaint", q -> assign(q, COMPLAIN));
        r.legacy("complain/queryComplaintMe", q -> aboutMe(q, COMPLAIN));
        r.legacy("complain/markComplaintRead", q -> markRead(q, COMPLAIN));
        r.legacy("complain/replyComplaint", q -> reply(q, COMPLAIN));
    }

    static Map<String, Object> one(Req q, Kind k, String id) {
        Map<String, Object> m = q.state().find(k.list(), k.id(), id);
        if (m == null) q.answer(1, "该" + k.noun() + "不存在");
        return m;
    }

    /** One by its id, else the precinct's by status, newest first, paged. */
    static void all(Req q, Kind k) {
        if (me(q) == null) return;
        if (!blank(q.param(k.id()))) {
            Map<String, Object> m = one(q, k, q.param(k.id()));
            if (m != null) q.answer(0, "成功", k.answer(), List.of(m));
            return;
        }
        String status = q.param("status");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : RepairHandler.inPrecinct(q, q.state().list(k.list()))) {
            if (blank(status) || status.equals(String.valueOf(m.get("status")))) out.add(m);
        }
        q.answer(0, "成功", k.answer(), q.page(out));
    }

    /** Dispatches one waiting record to the staff in staffIds (comma-joined) or propertyUserId, with a remark. */
    static void assign(Req q, Kind k) {
        if (me(q) == null) return;
        String id = !blank(q.param(k.id())) ? q.param(k.id()) : q.param(k.id() + "s");
        String ids = !blank(q.param("staffIds")) ? q.param("staffIds") : q.param("propertyUserId");
        List<Object> staffIds = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String s : blank(ids) ? new String[0] : ids.split(",")) {
            Map<String, Object> staff = q.state().find("staff", "orgUserId", s);
            if (staff == null) continue;
            staffIds.add(s);
            names.add(String.valueOf(staff.get("realName")));
        }
        if (staffIds.isEmpty()) { q.answer(1, "请选择指派的员工"); return; }
        Map<String, Object> m = one(q, k, id);
        if (m == null) return;
        if (RepairHandler.status(m) != 0) { q.answer(1, "该" + k.noun() + "已指派"); return; }
        m.put("status", 1);
        m.put("staffIds", staffIds);
        m.put("staffName", String.join("、", names));
        m.put("assignRemark", q.param("replay"));
        m.put("isRead", 0);
        q.answer(0, "成功");
    }

    static boolean aboutMe(Map<String, Object> m, String staffId) {
        Object ids = m.get("staffIds");
        return ids instanceof List<?> l && l.contains(staffId);
    }

    /** The records dispatched to staffId (the requester by default). */
    static void aboutMe(Req q, Kind k) {
        Map<String, Object> me = me(q);
        if (me == null) return;
        String staffId = blank(q.param("staffId")) ? String.valueOf(me.get("orgUserId")) : q.param("staffId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : q.state().list(k.list())) if (aboutMe(m, staffId)) out.add(m);
        q.answer(0, "成功", k.answer(), q.page(out));
    }

    static void markRead(Req q, Kind k) {
        if (me(q) == null) return;
        Map<String, Object> m = one(q, k, q.param(k.id()));
        if (m == null) return;
        m.put("isRead", 1);
        q.answer(0, "成功");
    }

    /** The reply of a staff member the record is about, once. */
    static void reply(Req q, Kind k) {
        Map<String, Object> me = me(q);
        if (me == null) return;
        Map<String, Object> m = one(q, k, q.param(k.id()));
        if (m == null) return;
        if (blank(q.param("replay"))) { q.answer(1, "回复内容不能为空"); return; }
        if (!aboutMe(m, String.valueOf(me.get("orgUserId")))) { q.answer(1, "该" + k.noun() + "未指派给您"); return; }
        if (RepairHandler.status(m) == 2) { q.answer(1, "您已回复过该" + k.noun()); return; }
        m.put("status", 2);
        m.put("replayContent", q.param("replay"));
        q.answer(0, "成功");
    }
}
