package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Json.str;

/**
 * The older shell's sign-in (legacy API): signing in again with the stored token, the one-tap phone sign-in, the
 * management areas the user may pick, the user's module menu (seed "legacyMenus", each function with the role
 * codes that see it) and the staff's location reports.
 */
final class LegacyLoginHandler {
    private LegacyLoginHandler() {}

    static void register(Router r) {
        r.legacy("login/loginByToken", LegacyLoginHandler::loginByToken);
        r.legacy("login/fastPhoneNumLogin", LegacyLoginHandler::fastPhoneNumLogin);
        r.legacy("org/queryUserOrgList", LegacyLoginHandler::userOrgList);
        r.legacy("location/uploadGPSLocation", LegacyLoginHandler::uploadLocation);
    }

    @SuppressWarnings("unchecked")
    static String roleCode(State state, Map<String, Object> staff) {
        List<Object> roles = (List<Object>) staff.get("roleIds");
        Map<String, Object> r = roles == null || roles.isEmpty() ? null : state.find("roles", "roleId", roles.get(0));
        Map<String, Object> org = state.find("organizations", "orgId", staff.get("orgId"));
        // an organisation's administrator without a position (one who founded it) has the administrator's menu
        if (r == null && org != null && staff.get("orgUserId").equals(org.get("adminOrgUserId"))) return "admin";
        return r == null ? "" : str(r.get("roleCode"));
    }

    /** The menu groups whose functions the staff member's role sees; empty groups are left out. */
    @SuppressWarnings("unchecked")
    static List<Object> menu(State state, Map<String, Object> staff) {
        String role = roleCode(state, staff);
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> g : state.list("legacyMenus")) {
            List<Object> modules = new ArrayList<>();
            for (Map<String, Object> m : (List<Map<String, Object>>) g.get("moduleList")) {
                if (((List<Object>) m.get("roleCodes")).contains(role)) {
                    modules.add(Json.obj("funcName", m.get("funcName"), "funcUuid", m.get("funcUuid")));
                }
            }
            if (!modules.isEmpty()) groups.add(Json.obj("groupName", g.get("groupName"), "moduleList", modules));
        }
        return groups;
    }

    /** The user signed in with the stored phone number and token: a fresh token and the menu. */
    static void loginByToken(Req q) {
        Map<String, Object> s = q.state().staffOfToken(q.param("token"));
        if (s == null || !str(s.get("loginName")).equals(str(q.param("phoneNum")))) {
            q.answer(1, "登录已过期，请重新登录");
            return;
        }
        String token = q.state().signIn(str(s.get("orgUserId")));
        q.answer(0, "", "token", token, "funcGroupList", menu(q.state(), s));
    }

    /** One-tap sign-in: the carrier's token names the phone ("phone:<number>" as the stand-in SDK hands it on). */
    @SuppressWarnings("unchecked")
    static void fastPhoneNumLogin(Req q) {
        String loginToken = str(q.param("loginToken"));
        String phone = loginToken.startsWith("phone:") ? loginToken.substring(6) : loginToken;
        Map<String, Object> s = q.state().find("staff", "loginName", phone);
        if (s == null) {
            q.answer(1, "该手机号未注册");
            return;
        }
        State state = q.state();
        Map<String, Object> org = state.find("organizations", "orgId", s.get("orgId"));
        Map<String, Object> dept = state.find("depts", "deptId", s.get("deptId"));
        List<Object> precincts = (List<Object>) s.get("precinctIds");
        Map<String, Object> precinct = precincts == null || precincts.isEmpty() ? null : state.find("precincts", "precinctId", precincts.get(0));
        Map<String, Object> village = AttendanceHandler.zoneVillage(state, s);
        String role = roleCode(state, s);
        Map<String, Object> user = Json.obj("isRegist", 1, "propertyUserId", s.get("orgUserId"), "propertyUserName", s.get("realName"),
                "tel", s.get("loginName"), "gender", Integer.parseInt(str(s.get("gender")).isEmpty() ? "0" : str(s.get("gender"))),
                "headImageUrl", s.get("headImageUrl"), "huanxinId", s.get("huanxinId"), "huanxinPassword", s.get("huanxinPassword"),
                "companyId", s.get("orgId"), "companyName", org == null ? "" : org.get("orgName"),
                "deptId", str(s.get("deptId")), "deptName", dept == null ? "" : dept.get("deptName"),
                "roleCode", role, "roleName", AttendanceHandler.roleName(state, s), "isAdmin", "admin".equals(role) ? 1 : 0,
                "isVillage", 0, "villageDeptId", precinct == null ? "" : precinct.get("precinctId"),
                "villageDeptName", precinct == null ? "" : precinct.get("precinctName"),
                "villageId", village == null ? "" : village.get("villageId"), "villageName", village == null ? "" : village.get("villageName"),
                "villagePropertyTel", village == null ? "" : village.get("propertyTel"));
        q.answer(0, "", "token", state.signIn(str(s.get("orgUserId"))), "userInfo", user, "funcGroupList", menu(state, s));
    }

    /** The management areas (precincts) of the user, each with its first village. */
    @SuppressWarnings("unchecked")
    static void userOrgList(Req q) {
        Map<String, Object> s = AttendanceHandler.user(q);
        if (s == null) return;
        List<Object> list = new ArrayList<>();
        for (Object id : (List<Object>) s.get("precinctIds")) {
            Map<String, Object> p = q.state().find("precincts", "precinctId", id);
            if (p == null) continue;
            List<Object> villages = (List<Object>) p.get("villageIds");
            Map<String, Object> v = villages == null || villages.isEmpty() ? null : q.state().find("villages", "villageId", villages.get(0));
            list.add(Json.obj("villageDeptId", p.get("precinctId"), "villageName", p.get("precinctName"),
                    "villageId", v == null ? "" : v.get("villageId"), "isVillage", 0));
        }
        q.answer(0, "", "orgList", list);
    }

    /** Keeps the last reported position of each staff member. */
    static void uploadLocation(Req q) {
        Map<String, Object> s = AttendanceHandler.user(q);
        if (s == null) return;
        q.state().map("staffLocations").put(str(s.get("orgUserId")), Json.obj("x", q.param("x"), "y", q.param("y")));
        q.answer(0, "");
    }
}
