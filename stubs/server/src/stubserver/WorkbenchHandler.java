package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import static stubserver.Json.str;

/**
 * The workbench (MainActivity's first tab): the staff member's record, department, role and the menu of that
 * role in the current precinct (employee/queryEmployeeInfoByParams), and the advertisements of a site for the
 * banner (advertising/advertising/appQueryAdvertisingList).
 */
final class WorkbenchHandler {
    private WorkbenchHandler() {}

    static void register(Router r) {
        r.app("employee/queryEmployeeInfoByParams", WorkbenchHandler::employeeInfo);
        r.app("advertising/advertising/appQueryAdvertisingList", WorkbenchHandler::advertisings);
        r.prefix("/ads/", WorkbenchHandler::adImage);
    }

    /** The pictures of the ads: a plain coloured banner, its colour taken from the name. */
    static void adImage(Req q) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 24, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x0B89FF ^ (q.path.hashCode() & 0x3F3F3F);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        q.send(200, "image/png", out.toByteArray());
    }

    /** Body {orgUserId, orgId, precinctId}; answers {employeeVo, deptRoleVo, propertyAppFunctionGroupListVo: {list}}. */
    @SuppressWarnings("unchecked")
    static void employeeInfo(Req q) {
        State st = q.state();
        Map<String, Object> staff = Community.staff(q);
        if (!Community.signedIn(q, staff)) return;
        String orgId = q.param("orgId");
        String precinctId = q.param("precinctId");
        if (orgId != null && !orgId.equals(str(staff.get("orgId")))) {
            q.fail("1", "您不是该机构的员工");
            return;
        }
        List<Object> precinctIds = (List<Object>) staff.get("precinctIds");
        if (precinctId != null && !precinctId.isEmpty() && !precinctIds.contains(precinctId)) {
            q.fail("1", "您不在该管理片区任职");
            return;
        }
        Map<String, Object> precinct = Community.precinct(st, precinctId);
        Map<String, Object> dept = st.find("depts", "deptId", staff.get("deptId"));
        List<Object> roleIds = (List<Object>) staff.get("roleIds");
        Map<String, Object> role = roleIds.isEmpty() ? null : st.find("roles", "roleId", roleIds.get(0));
        boolean admin = role != null && "admin".equals(role.get("roleCode"));
        Map<String, Object> employee = Json.obj(
                "employeeId", Community.employeeId(staff),
                "orgUserId", staff.get("orgUserId"),
                "orgId", staff.get("orgId"),
                "employeeName", staff.get("realName"),
                "gender", AccountHandler.appGender(staff.get("gender")),
                "phoneNum", staff.get("loginName"),
                "status", 1,
                "isAdmin", admin ? 1 : 0,
                "employeeStatus", 1,
                "headImageUrl", staff.get("headImageUrl"),
                "deptId", dept == null ? null : dept.get("deptId"),
                "deptName", dept == null ? null : dept.get("deptName"),
                "precinctId", precinct == null ? null : precinct.get("precinctId"),
                "precinctName", precinct == null ? null : precinct.get("precinctName"));
        Map<String, Object> deptRole = Json.obj(
                "deptId", dept == null ? null : dept.get("deptId"),
                "deptName", dept == null ? null : dept.get("deptName"),
                "parentDeptId", null,
                "roleId", role == null ? null : role.get("roleId"),
                "roleName", role == null ? null : role.get("roleName"));
        q.ok(Json.obj("employeeVo", employee, "deptRoleVo", deptRole,
                "propertyAppFunctionGroupListVo", Json.obj("list", menu(st, roleIds))));
    }

    /** The menu groups, each with the modules one of the roles may use; groups left empty are dropped. */
    @SuppressWarnings("unchecked")
    static List<Object> menu(State st, Collection<Object> roleIds) {
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> g : st.list("menus")) {
            List<Object> modules = new ArrayList<>();
            for (Map<String, Object> m : (List<Map<String, Object>>) g.get("moduleList")) {
                List<Object> allowed = (List<Object>) m.get("roleIds");
                if (allowed.stream().noneMatch(roleIds::contains)) continue;
                modules.add(Json.obj("funcId", m.get("funcId"), "funcName", m.get("funcName"), "funcTitle", m.get("funcTitle"),
                        "funcUuid", m.get("funcUuid"), "remark", m.get("remark"), "version", m.get("version")));
            }
            if (!modules.isEmpty()) groups.add(Json.obj("groupId", g.get("groupId"), "groupName", g.get("groupName"), "moduleList", modules));
        }
        return groups;
    }

    /** Body {site, pageNum, pageCount}; the ads placed on that site ("org_index": this app's workbench), in order: {advertisingList}. */
    static void advertisings(Req q) {
        String site = q.param("site");
        List<Map<String, Object>> ads = new ArrayList<>();
        for (Map<String, Object> a : q.state().list("advertisings")) {
            if (site == null || site.equals(a.get("site"))) ads.add(a);
        }
        ads.sort((a, b) -> Long.compare(((Number) a.get("sort")).longValue(), ((Number) b.get("sort")).longValue()));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : Community.page(q, ads)) {
            String url = str(a.get("imageUrl"));
            out.add(Json.obj("advertisingId", a.get("advertisingId"), "title", a.get("title"),
                    "imageUrl", url.startsWith("http") ? url : OssHandler.endpoint(q.server) + "/" + url));
        }
        q.ok(Json.obj("advertisingList", out));
    }
}
