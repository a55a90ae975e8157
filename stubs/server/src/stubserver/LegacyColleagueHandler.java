package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/**
 * The older colleague address book and staff chat groups: the colleagues of the organisation serving
 * the precinct, by department (as DeptManageHandler answers the member picker), the chat groups of the
 * seed's "imGroups" the requesting staff member belongs to, and a group's members.
 */
final class LegacyColleagueHandler {
    private LegacyColleagueHandler() {}

    static void register(Router r) {
        r.legacy("colleague/queryColleague", DeptManageHandler::colleagues);
        r.legacy("group/queryStaffGroupList", LegacyColleagueHandler::groups);
        r.legacy("group/queryStaffGroupMembersList", LegacyColleagueHandler::members);
    }

    /** The member's chat groups, of the precinct villageDeptId when given: {code:"0", data:[{groupId, groupName, urls}]}. */
    static void groups(Req q) {
        State st = q.state();
        Map<String, Object> me = q.staff();
        if (me == null) {
            q.json(200, Json.obj("code", "1", "msg", "请先登录", "data", null));
            return;
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : st.list("imGroups")) {
            if (!((List<?>) g.get("memberIds")).contains(me.get("orgUserId"))) continue;
            if (q.param("villageDeptId") != null && !q.param("villageDeptId").equals(g.get("precinctId"))) continue;
            List<Object> urls = new ArrayList<>();
            for (Object id : (List<?>) g.get("memberIds")) {
                Map<String, Object> m = st.find("staff", "orgUserId", id);
                if (m != null) urls.add(m.get("headImageUrl") == null ? "" : m.get("headImageUrl"));
            }
            out.add(Json.obj("groupId", g.get("groupId"), "groupName", g.get("groupName"), "urls", urls));
        }
        q.json(200, Json.obj("code", "0", "msg", "成功", "data", q.page(out)));
    }

    /** groupId: the group's members. */
    static void members(Req q) {
        State st = q.state();
        Map<String, Object> g = st.find("imGroups", "groupId", q.param("groupId"));
        if (g == null) {
            q.json(200, Json.obj("code", "1", "msg", "群组不存在", "data", null));
            return;
        }
        List<Object> out = new ArrayList<>();
        for (Object id : (List<?>) g.get("memberIds")) {
            Map<String, Object> m = st.find("staff", "orgUserId", id);
            if (m != null) out.add(Json.obj("userId", m.get("orgUserId"), "employeeName", m.get("realName"),
                    "huanxinId", m.get("huanxinId"), "headImageUrl", m.get("headImageUrl") == null ? "" : m.get("headImageUrl")));
        }
        q.json(200, Json.obj("code", "0", "msg", "成功", "data", out));
    }
}
