package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The community grid members' address book: the precinct's grids with their members. Third-level
 * grids (led by a grid head) come grouped under their community, fourth-level grids (the grid
 * members of the community) as one list.
 */
final class GridMemberHandler {
    private GridMemberHandler() {}

    static void register(Router r) {
        r.app("grid/queryGridDeptAndUser", GridMemberHandler::gridsAndMembers);
    }

    /** Body {orgId, precinctId, userId, pageNum, pageCount}: {threeLevelGrid: {list}, levelFourGrid: {list}}. */
    static void gridsAndMembers(Req q) {
        State st = q.state();
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        List<Object> fourth = new ArrayList<>();
        for (Map<String, Object> g : st.list("gridDepts")) {
            if (!String.valueOf(g.get("orgId")).equals(q.param("orgId"))) continue;
            if (q.param("precinctId") != null && !String.valueOf(g.get("precinctId")).equals(q.param("precinctId"))) continue;
            Map<String, Object> dept = Json.obj("gridDeptId", g.get("gridDeptId"), "gridDeptName", g.get("gridDeptName"),
                    "gridUserList", users(st, g));
            if (String.valueOf(g.get("level")).equals("3"))
                groups.computeIfAbsent(String.valueOf(g.get("groupName")), k -> new ArrayList<>()).add(dept);
            else fourth.add(dept);
        }
        List<Object> third = new ArrayList<>();
        groups.forEach((name, depts) -> third.add(Json.obj("gridDeptName", name, "gridDeptList", depts)));
        q.ok(Json.obj("threeLevelGrid", Json.obj("list", third), "levelFourGrid", Json.obj("list", fourth)));
    }

    private static List<Object> users(State st, Map<String, Object> g) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> u : st.list("gridUsers"))
            if (String.valueOf(u.get("gridDeptId")).equals(String.valueOf(g.get("gridDeptId"))))
                rows.add(Json.obj("gridUserId", u.get("gridUserId"), "gridUserName", u.get("gridUserName"),
                        "positionName", u.get("positionName"), "gridDeptId", g.get("gridDeptId"),
                        "gridDeptName", g.get("gridDeptName"), "phone", u.get("phone"), "tel", u.get("tel"),
                        "content", u.get("content")));
        return rows;
    }
}
