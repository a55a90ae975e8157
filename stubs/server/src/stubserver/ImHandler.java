package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Chat groups: the precinct's staff groups (type precinctGroup) and grid groups (gridGroup) a staff
 * member belongs to, and the members of the precinct's staff group. The messages themselves go through the chat
 * service, not this server.
 */
final class ImHandler {
    private ImHandler() {}

    static void register(Router r) {
        r.app("im/queryImGroup", ImHandler::groups);
        r.app("im/queryImGroupUser", ImHandler::members);
    }

    /**
     * Body {precinctId, orgId, employeeId}: the precinct's groups, {list: [{groupId, groupName, type, imageUrls}]};
     * those of the requesting staff member when the request names one (employeeId, or the session).
     */
    static void groups(Req q) {
        State s = q.state();
        Map<String, Object> staff = staffOf(q);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> g : s.list("imGroups")) {
            if (!matches(g, "precinctId", q.param("precinctId")) || !matches(g, "orgId", q.param("orgId"))) continue;
            List<?> memberIds = (List<?>) g.get("memberIds");
            if (staff != null && !memberIds.contains(staff.get("orgUserId"))) continue;
            List<Object> images = new ArrayList<>();
            for (Object id : memberIds) {
                Map<String, Object> m = s.find("staff", "orgUserId", id);
                if (m != null) images.add(m.get("headImageUrl"));
            }
            list.add(Json.obj("groupId", g.get("groupId"), "groupName", g.get("groupName"), "type", g.get("type"),
                    "imageUrls", images));
        }
        q.ok(Json.obj("list", list));
    }

    /** Body {precinctId, orgId}: the members of the precinct's staff group, {list: [{employeeName, headImageUrl}]}. */
    static void members(Req q) {
        State s = q.state();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> g : s.list("imGroups")) {
            if (!"precinctGroup".equals(g.get("type")) || !matches(g, "precinctId", q.param("precinctId"))
                    || !matches(g, "orgId", q.param("orgId"))) continue;
            for (Object id : (List<?>) g.get("memberIds")) {
                Map<String, Object> m = s.find("staff", "orgUserId", id);
                if (m != null) list.add(Json.obj("orgUserId", id, "employeeName", m.get("realName"),
                        "headImageUrl", m.get("headImageUrl"), "huanxinId", m.get("huanxinId")));
            }
        }
        q.ok(Json.obj("list", list));
    }

    /** The staff member named by employeeId (an employee id or org user id), else by the session; null when none. */
    private static Map<String, Object> staffOf(Req q) {
        String employeeId = q.param("employeeId");
        if (employeeId != null && !employeeId.isEmpty()) {
            Map<String, Object> m = q.state().find("staff", "employeeId", employeeId);
            if (m == null) m = q.state().find("staff", "orgUserId", employeeId);
            // The workbench's employee query hands out "E" + orgUserId.
            if (m == null && employeeId.startsWith("E")) m = q.state().find("staff", "orgUserId", employeeId.substring(1));
            if (m != null) return m;
        }
        return q.staff();
    }

    /** A missing or empty parameter matches every group. */
    private static boolean matches(Map<String, Object> g, String field, String value) {
        return value == null || value.isEmpty() || value.equals(String.valueOf(g.get(field)));
    }
}
