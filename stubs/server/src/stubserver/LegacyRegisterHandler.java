package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.AttendanceHandler.blank;
import static stubserver.Json.str;

/**
 * The older code's organisation registration by type (legacy API): the address levels (seed "regions": province,
 * city, district, street), the villages of an area and their search (a village's area in "villageRegions"),
 * adding a village, the organisations of an area (their area in "orgRegions") and their management areas, and the
 * registration itself: the organisation types, a registration token per type, and joining or founding an organisation.
 * Lists page by pageNum (from 0 or 1 as the screen sends it) and pageCount.
 */
final class LegacyRegisterHandler {
    private LegacyRegisterHandler() {}

    static void register(Router r) {
        r.legacy("address/queryAddressList", LegacyRegisterHandler::addressList);
        r.legacy("register/queryVillageList", q -> villages(q, false));
        r.legacy("register/queryCommitteeVillageList", q -> villages(q, false));
        r.legacy("register/queryCouncilVillage", q -> villages(q, true));
        r.legacy("village/queryVillageByDistrict", LegacyRegisterHandler::villagesWithArea);
        r.legacy("register/queryPropStaffVillage", LegacyRegisterHandler::propStaffVillages);
        r.legacy("register/queryOrgAll", q -> orgs(q, null, true));
        r.legacy("register/queryHamletVillageAll", q -> orgs(q, "4", false));
        r.legacy("register/queryCouncilVillageDept", q -> orgAreas(q, true));
        r.legacy("register/queryHamletOrg", q -> orgAreas(q, false));
        r.legacy("register/addCountry", q -> addVillage(q, q.param("x"), q.param("y")));
        r.legacy("village/appAddVillage", q -> addVillage(q, q.param("longitude"), q.param("latitude")));
        r.legacy("prop/service", LegacyRegisterHandler::propService);
        r.legacy("register/queryOrgTypes", LegacyRegisterHandler::orgTypes);
        r.legacy("register/getOrgRegistToken", LegacyRegisterHandler::registToken);
        r.legacy("register/queryVillageOrg", q -> villageOrgs(q, "1"));
        r.legacy("register/queryCommitteeVillageOrg", q -> villageOrgs(q, "3"));
        r.legacy("register/registProp", q -> regist(q, "1"));
        r.legacy("register/registCouncilAdmin", q -> regist(q, "2"));
        r.legacy("register/registCouncilStaff", q -> regist(q, "2"));
        r.legacy("register/registCommittee", q -> regist(q, "3"));
        r.legacy("register/registAddHamlet", q -> regist(q, "4"));
    }

    /** The regions under adcode (the provinces when it is empty or the nationwide code 000000), each with its level. */
    static void addressList(Req q) {
        String parent = blank(q.param("adcode")) || "000000".equals(q.param("adcode")) ? "" : q.param("adcode");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> region : q.state().list("regions")) {
            if (parent.equals(str(region.get("parent")))) {
                list.add(Json.obj("code", region.get("code"), "name", region.get("name"), "level", region.get("level")));
            }
        }
        q.answer(0, "", "adminList", list);
    }

    /** True when the record's area matches every area code the request names. */
    static boolean inArea(Req q, Map<String, Object> area) {
        for (String key : new String[]{"provinceCode", "cityCode", "areaCode", "streetCode"}) {
            String want = q.param(key);
            if (!blank(want) && (area == null || !want.equals(str(area.get(key))))) return false;
        }
        return true;
    }

    static List<Map<String, Object>> areaVillages(Req q) {
        String key = q.param("keyWord") != null ? q.param("keyWord") : q.param("villageName");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : q.state().list("villages")) {
            if (!inArea(q, q.state().map("villageRegions") == null ? null : castMap(q.state().map("villageRegions").get(str(v.get("villageId")))))) continue;
            if (!blank(key) && !str(v.get("villageName")).contains(key.trim())) continue;
            out.add(v);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object o) { return (Map<String, Object>) o; }

    /** {code, msg, data:[{villageId, villageName}]}: code "0" as a text, or 0 as the status the council screen reads. */
    static void villages(Req q, boolean numericCode) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> v : q.page(areaVillages(q))) data.add(Json.obj("villageId", v.get("villageId"), "villageName", v.get("villageName")));
        q.json(200, Json.obj("code", numericCode ? (Object) 0 : "0", "msg", "成功", "data", data));
    }

    /** The precinct that holds the village, or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> precinctOf(State state, Object villageId) {
        for (Map<String, Object> p : state.list("precincts")) {
            if (((List<Object>) p.get("villageIds")).contains(str(villageId))) return p;
        }
        return null;
    }

    static void villagesWithArea(Req q) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> v : q.page(areaVillages(q))) {
            Map<String, Object> p = precinctOf(q.state(), v.get("villageId"));
            data.add(Json.obj("villageId", v.get("villageId"), "villageName", v.get("villageName"),
                    "villageDeptId", p == null ? "" : p.get("precinctId")));
        }
        q.json(200, Json.obj("code", "0", "msg", "成功", "data", data));
    }

    static void propStaffVillages(Req q) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> v : areaVillages(q)) {
            Map<String, Object> p = precinctOf(q.state(), v.get("villageId"));
            if (p == null) continue;
            list.add(Json.obj("dept_id", p.get("precinctId"), "dept_name", p.get("precinctName"),
                    "village_id", v.get("villageId"), "village_name", v.get("villageName")));
        }
        q.answer(0, "", "list", list);
    }

    /** The organisations of the area (of one type when orgTypeId is given): {code, msg, data:[{companyId, companyName}]}. */
    static void orgs(Req q, String orgTypeId, boolean numericCode) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> o : q.state().list("organizations")) {
            if (orgTypeId != null && !orgTypeId.equals(str(o.get("orgTypeId")))) continue;
            if (!inArea(q, castMap(q.state().map("orgRegions").get(str(o.get("orgId")))))) continue;
            String key = q.param("keyWord");
            if (!blank(key) && !str(o.get("orgName")).contains(key.trim())) continue;
            all.add(o);
        }
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> o : q.page(all)) data.add(Json.obj("companyId", o.get("orgId"), "companyName", o.get("orgName")));
        q.json(200, Json.obj("code", numericCode ? (Object) 0 : "0", "msg", "成功", "data", data));
    }

    /** The management areas (precincts) of an organisation, each with its first village. */
    @SuppressWarnings("unchecked")
    static void orgAreas(Req q, boolean numericCode) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> p : q.state().list("precincts")) if (str(p.get("orgId")).equals(str(q.param("companyId")))) all.add(p);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> p : q.page(all)) {
            List<Object> villages = (List<Object>) p.get("villageIds");
            Map<String, Object> v = villages.isEmpty() ? null : q.state().find("villages", "villageId", villages.get(0));
            data.add(Json.obj("villageDeptId", p.get("precinctId"), "villageDeptName", p.get("precinctName"),
                    "villageId", v == null ? "" : v.get("villageId"), "villageName", v == null ? p.get("precinctName") : v.get("villageName")));
        }
        q.json(200, Json.obj("code", numericCode ? (Object) 0 : "0", "msg", "成功", "data", data));
    }

    /** A new village at the street of the request; its name must be new in that street. */
    static void addVillage(Req q, String x, String y) {
        String name = q.param("villageName");
        if (blank(name)) {
            q.answer(1, "请输入小区名称");
            return;
        }
        if (blank(q.param("streetCode"))) {
            q.answer(1, "请选择所在街道");
            return;
        }
        for (Map<String, Object> v : areaVillages(q)) {
            if (name.trim().equals(v.get("villageName"))) {
                q.answer(1, "该小区已存在");
                return;
            }
        }
        List<Map<String, Object>> villages = q.state().list("villages");
        String id = String.valueOf(3000 + villages.size() + 1 + villages.stream().filter(v -> str(v.get("villageId")).startsWith("31")).count());
        while (q.state().find("villages", "villageId", id) != null) id = String.valueOf(Integer.parseInt(id) + 1);
        Map<String, Object> village = Json.obj("villageId", id, "villageName", name.trim(), "address", str(q.param("address")),
                "longitude", parse(x), "latitude", parse(y), "propertyTel", "");
        villages.add(village);
        q.state().map("villageRegions").put(id, Json.obj("provinceCode", str(q.param("provinceCode")), "cityCode", str(q.param("cityCode")),
                "areaCode", str(q.param("areaCode")), "streetCode", str(q.param("streetCode"))));
        q.answer(0, "", "villageBase", Json.obj("villageId", id, "villageName", name.trim()));
    }

    static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The older "service/function" gateway: adding a village, or searching villages for a property company. */
    static void propService(Req q) throws Exception {
        Router.Handler departments = DeptManageHandler.FUNCTIONS.get(q.param("service") + "." + q.param("function"));
        if (departments != null) {
            departments.handle(q);
            return;
        }
        String function = str(q.param("function"));
        if (function.toLowerCase().contains("add")) {
            addVillage(q, q.param("longitude"), q.param("latitude"));
            return;
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> v : q.page(areaVillages(q))) list.add(Json.obj("villageId", v.get("villageId"), "villageName", v.get("villageName")));
        q.answer(0, "", "villageList", list);
    }

    /** The organisation types the user may register in: result.orgTypes [{code, name}]. */
    static void orgTypes(Req q) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : q.state().list("orgTypes")) list.add(Json.obj("code", t.get("orgTypeId"), "name", t.get("orgTypeName")));
        q.answer(0, "", "orgTypes", list);
    }

    /** The body is the code of an organisation type; result.apiToken is the token its registration carries. */
    static void registToken(Req q) {
        String type = q.text().replace("\"", "");
        if (q.state().find("orgTypes", "orgTypeId", type) == null) {
            q.answer(1, "机构信息不存在");
            return;
        }
        String token = "regist-" + UUID.randomUUID();
        q.state().map("registTokens").put(token, type);
        q.answer(0, "", "apiToken", token);
    }

    /** The organisations of the type with the village in one of their management areas: {code 0, data:[{companyId, companyName}]}. */
    @SuppressWarnings("unchecked")
    static void villageOrgs(Req q, String orgTypeId) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> p : q.state().list("precincts")) {
            Map<String, Object> o = q.state().find("organizations", "orgId", p.get("orgId"));
            if (o != null && orgTypeId.equals(str(o.get("orgTypeId"))) && ((List<Object>) p.get("villageIds")).contains(str(q.param("villageId")))) {
                data.add(Json.obj("companyId", o.get("orgId"), "companyName", o.get("orgName")));
            }
        }
        q.json(200, Json.obj("code", 0, "msg", "成功", "data", data));
    }

    /**
     * The user (userId) registers in an organisation of the type. With companyId the user joins it, in the management
     * area villageDeptId or the one that holds a chosen village, and waits for a department and position; without it,
     * companyName founds a new organisation in the request's area with the user as its administrator and one
     * management area of the chosen villages (named villageDeptName, else by the villages and nonVillageName). A
     * request that carries an apiToken needs one issued for the type. Answers {code "0", data:{token, userInfo,
     * funcGroupList}}, or code "1" with the reason.
     */
    @SuppressWarnings("unchecked")
    static void regist(Req q, String orgTypeId) {
        State st = q.state();
        Map<String, Object> user = st.find("staff", "orgUserId", q.param("userId"));
        String token = q.param("apiToken"), userName = str(q.param("userName")).trim();
        if (user == null || token != null && !orgTypeId.equals(st.map("registTokens").get(token))) {
            q.fail("1", user == null ? "账号不存在" : "注册信息已失效，请重新进入");
            return;
        }
        if (userName.length() < 2) {
            q.fail("1", "请输入注册人姓名");
            return;
        }
        List<Object> villageIds = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Map<String, Object> v : (List<Map<String, Object>>) ((Map<String, Object>) q.json()).getOrDefault("villageList", List.of())) {
            if (blank(str(v.get("villageId")))) continue;
            villageIds.add(str(v.get("villageId")));
            names.add(str(v.get("villageName")));
        }
        Map<String, Object> org, precinct = null;
        if (!blank(q.param("companyId"))) {
            org = st.find("organizations", "orgId", q.param("companyId"));
            if (org == null || !orgTypeId.equals(str(org.get("orgTypeId")))) {
                q.fail("1", "机构不存在");
                return;
            }
            for (Map<String, Object> p : st.list("precincts")) {
                if (!org.get("orgId").equals(p.get("orgId"))) continue;
                if (str(q.param("villageDeptId")).equals(p.get("precinctId"))) precinct = p;
                else if (precinct == null && !Collections.disjoint((List<Object>) p.get("villageIds"), villageIds)) precinct = p;
            }
        } else {
            String orgName = str(q.param("companyName")).trim();
            if (orgName.length() < 2 || st.find("organizations", "orgName", orgName) != null) {
                q.fail("1", orgName.length() < 2 ? "请输入机构名称" : "该机构已存在，请选择后加入");
                return;
            }
            org = Json.obj("orgId", AccountHandler.nextId(st.list("organizations"), "orgId", 1001), "orgName", orgName,
                    "shortName", orgName, "orgTypeId", orgTypeId, "address", "", "tel", "", "adminOrgUserId", user.get("orgUserId"), "status", "1");
            st.list("organizations").add(org);
            st.map("orgRegions").put(str(org.get("orgId")), Json.obj("provinceCode", str(q.param("provinceCode")),
                    "cityCode", str(q.param("cityCode")), "areaCode", str(q.param("areaCode")), "streetCode", str(q.param("streetCode"))));
            if (!blank(q.param("nonVillageName"))) names.add(q.param("nonVillageName").trim());
            String areaName = !blank(q.param("villageDeptName")) ? q.param("villageDeptName").trim() : names.isEmpty() ? orgName : String.join("、", names);
            precinct = Json.obj("precinctId", AccountHandler.nextId(st.list("precincts"), "precinctId", 2001), "orgId", org.get("orgId"),
                    "precinctName", areaName, "remark", "", "villageIds", villageIds);
            st.list("precincts").add(precinct);
        }
        user.put("orgId", org.get("orgId"));
        user.put("precinctIds", precinct == null ? new ArrayList<>() : new ArrayList<>(List.of(precinct.get("precinctId"))));
        user.put("roleIds", new ArrayList<>());
        user.remove("deptId");
        user.put("auditStatus", "1");
        user.put("realName", userName);
        boolean admin = user.get("orgUserId").equals(org.get("adminOrgUserId"));
        q.ok(Json.obj("token", st.signIn(str(user.get("orgUserId"))), "funcGroupList", LegacyLoginHandler.menu(st, user),
                "userInfo", Json.obj("companyId", org.get("orgId"), "companyName", org.get("orgName"), "topCompanyId", org.get("orgId"),
                        "topCompanyName", org.get("orgName"), "villageDeptId", precinct == null ? "" : precinct.get("precinctId"),
                        "villageDeptName", precinct == null ? "" : precinct.get("precinctName"), "isAdmin", admin ? 1 : 0,
                        "isVillage", "4".equals(orgTypeId) ? 1 : 0)));
    }
}
