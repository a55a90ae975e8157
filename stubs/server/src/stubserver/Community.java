package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Json.str;

/**
 * What the workbench and community-content handlers share: the staff member a request names (the current
 * app sends orgUserId, userId, communityUserId or the employeeId the workbench handed out), paging by
 * pageNum/pageCount, and the time stamp format of the app.
 */
final class Community {
    private Community() {}

    /** The employee id of a staff member, as queryEmployeeInfoByParams gives it out: the org user id, as elsewhere. */
    static String employeeId(Map<String, Object> staff) { return str(staff.get("orgUserId")); }

    /** The requesting staff member: by token, orgUserId or userId (Req.staff), else communityUserId or employeeId. */
    static Map<String, Object> staff(Req q) {
        Map<String, Object> s = q.staff();
        if (s == null && q.param("communityUserId") != null) s = q.state().find("staff", "orgUserId", q.param("communityUserId"));
        if (s == null && q.param("employeeId") != null) s = q.state().find("staff", "orgUserId", q.param("employeeId"));
        return s;
    }

    /** Answers a refusal when no staff member is named; true when one is. */
    static boolean signedIn(Req q, Map<String, Object> staff) {
        if (staff == null) q.fail("401", "登录已失效，请重新登录");
        return staff != null;
    }

    /** The page of the list that pageNum (from 1) and pageCount ask for. */
    static <T> List<T> page(Req q, List<T> all) {
        int size = Math.max(1, q.intParam("pageCount", 10));
        int num = Math.max(1, q.intParam("pageNum", 1));
        int from = Math.min(all.size(), (num - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** True when the search text is empty or the field contains it. */
    static boolean matches(Object field, String keyword) {
        return keyword == null || keyword.isBlank() || (field != null && field.toString().contains(keyword.trim()));
    }

    /** The resident's record, or null. */
    static Map<String, Object> resident(State st, Object inhabitantId) {
        return st.find("residents", "inhabitantId", inhabitantId);
    }

    /** The village of a building, or null. */
    static Map<String, Object> villageOfBuilding(State st, Object buildingId) {
        Map<String, Object> b = st.find("buildings", "buildingId", buildingId);
        return b == null ? null : st.find("villages", "villageId", b.get("villageId"));
    }

    static Map<String, Object> precinct(State st, Object precinctId) {
        return st.find("precincts", "precinctId", precinctId);
    }
}
