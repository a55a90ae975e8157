package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.AccountHandler.nextId;
import static stubserver.AccountHandler.trim;
import static stubserver.Json.str;
import static stubserver.State.now;

/**
 * Organisations and their first precinct: the organisation types, searching, registering and joining
 * an organisation, an account's organisations with its standing in each, and setting up a precinct
 * with its villages and buildings.
 *
 * <p>An account's standing in an organisation ("isInduction", as the app routes by it): 0 a member
 * (active), 2 the registrant of an organisation that has no precinct with villages yet, 3 a join
 * application under review, 4 the registrant of an organisation under review (status "0"), 5 an
 * application turned down (with its reason), 6 an account disabled (staff status "0"). Every join
 * application is kept in "employeeAudits" (auditStatus "0" under review, "1" approved, "2" turned
 * down). An account's own organisation is its staff record's orgId, and there the staff record decides:
 * its auditStatus ("0", "1", "2" with rejectReason), as the organisation's review of applications sets it;
 * an application to another organisation while a member of one is decided by its employeeAudits record.
 */
final class OrgHandler {
    private OrgHandler() {}

    static void register(Router r) {
        r.app("organization/queryOrgTypeAll", OrgHandler::orgTypes);
        r.app("organization/queryOrgNameOrShortName", OrgHandler::searchOrgs);
        r.app("organization/queryOrgListByOrgUserId", OrgHandler::myOrgs);
        r.app("organization/addOrganization", OrgHandler::addOrg);
        r.app("employeeAudit/addEmployeeAudit", OrgHandler::apply);
        r.app("employeeAudit/queryEmployeeAuditByConditions", OrgHandler::applicationStatus);
        r.app("precinct/queryPrecinctListByOrgId", OrgHandler::precincts);
        r.app("precinct/editorPrecinct", OrgHandler::editPrecinct);
        r.app("precinctBuilding/addPrecinctBuilding", OrgHandler::addPrecinctBuildings);
        r.app("village/queryVillageByNameOrCoordinates", OrgHandler::searchVillages);
        r.app("building/queryBuildingByVillageId", OrgHandler::buildings);
        r.app("building/addBuilding", OrgHandler::addBuilding);
        r.app("building/addBuildingBatch", OrgHandler::addBuildings);
    }

    /** {list: [{orgType, orgName}]}, the types one can register. */
    static void orgTypes(Req q) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : q.state().list("registerOrgTypes"))
            list.add(Json.obj("orgType", t.get("orgType"), "orgName", t.get("orgName")));
        q.ok(Json.obj("list", list));
    }

    /** Body {name, pageCount, pageNum}: active organisations whose full or short name contains name. */
    static void searchOrgs(Req q) {
        String name = trim(q.param("name"));
        if (name.length() < 2) {
            q.fail("1", "请输入要加入的机构名称(最少两个字提升搜索精度)");
            return;
        }
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> org : q.state().list("organizations")) {
            boolean match = str(org.get("orgName")).contains(name) || str(org.get("shortName")).contains(name);
            if (match && "1".equals(str(org.get("status")))) found.add(orgView(q.state(), org));
        }
        q.ok(Json.obj("list", page(found, q), "total", found.size()));
    }

    /** Body {id}: the account's organisations, each with isInduction and, when turned down, reason. */
    static void myOrgs(Req q) {
        Map<String, Object> staff = q.state().find("staff", "orgUserId", q.param("id"));
        if (staff == null) {
            q.fail("1", "账号不存在");
            return;
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> org : orgsOf(q.state(), staff)) {
            Standing s = standing(q.state(), staff, org);
            Map<String, Object> item = orgView(q.state(), org);
            item.put("isInduction", s.induction);
            item.put("reason", s.reason);
            list.add(item);
        }
        q.ok(Json.obj("list", list));
    }

    /**
     * Body {orgName, orgShortName, createUserId, orgType, idCard, principalName}. A new name makes the
     * organisation with the registrant as its administrator (code 0); a name that exists answers
     * code 2 with that organisation, which the app then offers to join.
     */
    static void addOrg(Req q) {
        State state = q.state();
        Map<String, Object> staff = state.find("staff", "orgUserId", q.param("createUserId"));
        String name = trim(q.param("orgName"));
        Map<String, Object> type = state.find("registerOrgTypes", "orgType", q.param("orgType"));
        if (staff == null) {
            q.fail("1", "账号不存在");
            return;
        }
        if (type == null) {
            q.fail("1", "请选择机构类型");
            return;
        }
        if (name.length() < 2 || trim(q.param("principalName")).length() < 2) {
            q.fail("1", "请填写机构全称和负责人姓名");
            return;
        }
        String bare = name.replace("(筹)", "");
        for (Map<String, Object> org : state.list("organizations")) {
            if (str(org.get("orgName")).replace("(筹)", "").equals(bare)) {
                q.json(200, Json.obj("code", "2", "msg", "该机构已存在", "data", orgView(state, org)));
                return;
            }
        }
        String id = nextId(state.list("organizations"), "orgId", 1001);
        Map<String, Object> org = Json.obj("orgId", id, "orgName", name, "shortName", trim(q.param("orgShortName")),
                "orgTypeId", type.get("orgTypeId"), "address", "", "tel", "", "adminOrgUserId", staff.get("orgUserId"),
                "status", "1", "principalName", trim(q.param("principalName")),
                "principalPhoneNum", staff.get("loginName"), "principalIdCard", trim(q.param("idCard")), "createTime", now());
        state.list("organizations").add(org);
        if (staff.get("orgId") == null) {
            staff.put("orgId", id);
            staff.put("auditStatus", "1");
        }
        if (str(staff.get("realName")).isEmpty()) staff.put("realName", trim(q.param("principalName")));
        q.ok(orgView(state, org));
    }

    /**
     * Body {orgId, employeeName, gender ("0" male, "1" female), idCard, orgUserId, phoneNum, eMail}:
     * stores a join application under review. An account without an active organisation of its own
     * takes this one as its organisation, pending.
     */
    static void apply(Req q) {
        State state = q.state();
        Map<String, Object> staff = state.find("staff", "orgUserId", q.param("orgUserId"));
        Map<String, Object> org = state.find("organizations", "orgId", q.param("orgId"));
        if (staff == null || org == null) {
            q.fail("1", staff == null ? "账号不存在" : "机构不存在");
            return;
        }
        if (trim(q.param("employeeName")).length() < 2 || trim(q.param("idCard")).isEmpty()) {
            q.fail("1", "请填写真实姓名和身份证号码");
            return;
        }
        int now = standing(state, staff, org).induction;
        if (orgsOf(state, staff).contains(org) && now != 5) {
            q.fail("1", now == 3 ? "您已提交过加入该机构的申请，请等待审核" : "您已加入该机构");
            return;
        }
        String gender = "1".equals(q.param("gender")) ? "2" : "1";
        Map<String, Object> audit = Json.obj("employeeAuditId", nextId(audits(state), "employeeAuditId", 9501),
                "orgId", org.get("orgId"), "orgUserId", staff.get("orgUserId"),
                "employeeName", trim(q.param("employeeName")), "gender", gender, "idCard", trim(q.param("idCard")),
                "phoneNum", staff.get("loginName"), "eMail", trim(q.param("eMail")), "auditStatus", "0",
                "reason", "", "createTime", now());
        audits(state).add(audit);
        if (staff.get("orgId") == null || !"1".equals(str(staff.get("auditStatus")))) {
            // The staff record is the application the organisation's review lists and decides on.
            staff.put("orgId", org.get("orgId"));
            staff.put("auditStatus", "0");
            staff.put("employeeAuditId", audit.get("employeeAuditId"));
            staff.put("idCard", audit.get("idCard"));
            staff.put("createTime", audit.get("createTime"));
            staff.remove("rejectReason");
        }
        if (str(staff.get("realName")).isEmpty()) {
            staff.put("realName", audit.get("employeeName"));
            staff.put("gender", gender);
        }
        q.ok(Json.obj("employeeAuditId", audit.get("employeeAuditId")));
    }

    /**
     * Body {orgUserId, orgId}: code 0 approved, 2 under review, 3 turned down (msg: the reason),
     * 4 account disabled, 1 no application found.
     */
    static void applicationStatus(Req q) {
        Map<String, Object> staff = q.state().find("staff", "orgUserId", q.param("orgUserId"));
        Map<String, Object> org = q.state().find("organizations", "orgId", q.param("orgId"));
        if (staff == null || org == null || !orgsOf(q.state(), staff).contains(org)) {
            q.fail("1", "未找到加入申请");
            return;
        }
        Standing s = standing(q.state(), staff, org);
        switch (s.induction) {
            case 0 -> q.ok(null);
            case 3 -> q.fail("2", "审核中");
            case 5 -> q.fail("3", s.reason);
            case 6 -> q.fail("4", "账号已被禁用");
            default -> q.fail("1", "未找到加入申请");
        }
    }

    /**
     * Body {id: orgId, userId?}: the organisation's precincts; with userId, an account that was given
     * some of them sees only those.
     */
    @SuppressWarnings("unchecked")
    static void precincts(Req q) {
        Map<String, Object> staff = q.param("userId") == null ? null : q.state().find("staff", "orgUserId", q.param("userId"));
        List<Object> mine = staff == null ? List.of() : (List<Object>) staff.getOrDefault("precinctIds", List.of());
        List<Object> all = new ArrayList<>(), given = new ArrayList<>();
        for (Map<String, Object> p : q.state().list("precincts")) {
            if (!str(p.get("orgId")).equals(q.param("id"))) continue;
            Map<String, Object> item = Json.obj("precinctId", p.get("precinctId"), "precinctName", p.get("precinctName"),
                    "orgId", p.get("orgId"), "remark", p.get("remark"));
            all.add(item);
            if (mine.contains(p.get("precinctId"))) given.add(item);
        }
        q.ok(Json.obj("list", given.isEmpty() ? all : given));
    }

    /**
     * Body {orgId, precinctId?, precinctName?}: renames a precinct, or adds the organisation's new
     * precinct (one still without villages is reused), named after the organisation.
     */
    static void editPrecinct(Req q) {
        State state = q.state();
        Map<String, Object> org = state.find("organizations", "orgId", q.param("orgId"));
        if (org == null) {
            q.fail("1", "机构不存在");
            return;
        }
        Map<String, Object> precinct = null;
        if (q.param("precinctId") != null) {
            precinct = state.find("precincts", "precinctId", q.param("precinctId"));
            if (precinct == null || !precinct.get("orgId").equals(org.get("orgId"))) {
                q.fail("1", "管理区不存在");
                return;
            }
        } else {
            for (Map<String, Object> p : state.list("precincts"))
                if (p.get("orgId").equals(org.get("orgId")) && villageIds(p).isEmpty()) precinct = p;
        }
        if (precinct == null) {
            String shortName = str(org.get("shortName"));
            precinct = Json.obj("precinctId", nextId(state.list("precincts"), "precinctId", 2001), "orgId", org.get("orgId"),
                    "precinctName", (shortName.isEmpty() ? str(org.get("orgName")) : shortName) + "管理区",
                    "remark", "", "villageIds", new ArrayList<>());
            state.list("precincts").add(precinct);
        }
        if (!trim(q.param("precinctName")).isEmpty()) precinct.put("precinctName", trim(q.param("precinctName")));
        q.ok(Json.obj("precinctId", precinct.get("precinctId"), "precinctName", precinct.get("precinctName")));
    }

    /**
     * Body {orgId, orgUserId, precinctId, precinctBuildingList: [{villageId, isVillage, buildingIds}]}:
     * the precinct takes the villages and buildings, and the account is given the precinct.
     */
    @SuppressWarnings("unchecked")
    static void addPrecinctBuildings(Req q) {
        State state = q.state();
        Map<String, Object> precinct = state.find("precincts", "precinctId", q.param("precinctId"));
        if (precinct == null || !str(precinct.get("orgId")).equals(q.param("orgId"))) {
            q.fail("1", "管理区不存在");
            return;
        }
        Object entries = q.json() instanceof Map<?, ?> body ? body.get("precinctBuildingList") : null;
        if (!(entries instanceof List<?> list) || list.isEmpty()) {
            q.fail("1", "请添加村/小区");
            return;
        }
        for (Object e : list) {
            Object villageId = ((Map<String, Object>) e).get("villageId");
            if (state.find("villages", "villageId", villageId) == null) {
                q.fail("1", "小区不存在：" + villageId);
                return;
            }
        }
        List<Object> villages = villageIds(precinct);
        List<Object> buildings = (List<Object>) precinct.computeIfAbsent("buildingIds", k -> new ArrayList<>());
        for (Object e : list) {
            Map<String, Object> entry = (Map<String, Object>) e;
            if (!villages.contains(entry.get("villageId"))) villages.add(entry.get("villageId"));
            for (Object b : (List<Object>) entry.getOrDefault("buildingIds", List.of()))
                if (!str(b).isEmpty() && !buildings.contains(b)) buildings.add(b);
        }
        Map<String, Object> staff = state.find("staff", "orgUserId", q.param("orgUserId"));
        if (staff != null) {
            List<Object> mine = (List<Object>) staff.computeIfAbsent("precinctIds", k -> new ArrayList<>());
            if (!mine.contains(precinct.get("precinctId"))) mine.add(precinct.get("precinctId"));
        }
        q.ok(null);
    }

    /**
     * Body {villageName, pageCount, pageNum, latitude?, longitude?}: villages whose name, alias or
     * address contains villageName; without it, the nearest to the position first.
     */
    static void searchVillages(Req q) {
        String key = trim(q.param("villageName"));
        double lat = dbl(q.param("latitude")), lon = dbl(q.param("longitude"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> v : q.state().list("villages")) {
            boolean match = key.isEmpty() || str(v.get("villageName")).contains(key)
                    || str(v.get("alias")).contains(key) || str(v.get("address")).contains(key);
            if (match) found.add(v);
        }
        if (key.isEmpty() && (lat != 0 || lon != 0))
            found.sort(Comparator.comparingDouble(v -> Math.hypot(dbl(v.get("latitude")) - lat, dbl(v.get("longitude")) - lon)));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> v : found)
            list.add(Json.obj("villageId", v.get("villageId"), "villageName", v.get("villageName"),
                    "alias", v.get("alias") == null ? "" : v.get("alias"), "address", v.get("address"),
                    "latitude", v.get("latitude"), "longitude", v.get("longitude"),
                    "isVillage", v.get("isVillage") == null ? 1 : v.get("isVillage")));
        q.ok(Json.obj("villageList", page(list, q), "total", list.size()));
    }

    /** Body {id: villageId}: its buildings by number; buildingName is the number the app counts on. */
    static void buildings(Req q) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> b : q.state().list("buildings"))
            if (str(b.get("villageId")).equals(q.param("id"))) found.add(b);
        found.sort(Comparator.comparingLong(b -> number(b)));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> b : found)
            list.add(Json.obj("buildingId", b.get("buildingId"), "buildingName", String.valueOf(number(b)),
                    "buildingAlias", str(b.get("buildingAlias")), "buildingShowName", b.get("buildingName")));
        q.ok(Json.obj("list", list));
    }

    /** Body {buildingName (its number), buildingAlias, villageId, createUserId}. */
    static void addBuilding(Req q) {
        long no = AccountHandler.num(trim(q.param("buildingName")));
        Map<String, Object> village = q.state().find("villages", "villageId", q.param("villageId"));
        if (village == null) {
            q.fail("1", "小区不存在");
        } else if (no <= 0) {
            q.fail("1", "请输入正确的楼栋名称");
        } else if (exists(q.state(), village, no)) {
            q.fail("1", "该小区已有" + no + "号楼");
        } else {
            newBuilding(q, village, no, trim(q.param("buildingAlias")));
            q.ok(null);
        }
    }

    /** Body {buildingNumber, villageId, createUserId}: that many buildings after the highest number. */
    static void addBuildings(Req q) {
        long count = AccountHandler.num(trim(q.param("buildingNumber")));
        Map<String, Object> village = q.state().find("villages", "villageId", q.param("villageId"));
        if (village == null) {
            q.fail("1", "小区不存在");
        } else if (count <= 0 || count > 200) {
            q.fail("1", "请输入正确的楼栋总数");
        } else {
            long from = maxNumber(q.state(), village) + 1;
            for (long no = from; no < from + count; no++) newBuilding(q, village, no, "");
            q.ok(null);
        }
    }

    private static void newBuilding(Req q, Map<String, Object> village, long no, String alias) {
        q.state().list("buildings").add(Json.obj("buildingId", nextId(q.state().list("buildings"), "buildingId", 4001),
                "villageId", village.get("villageId"), "buildingName", no + "幢", "buildingNo", String.valueOf(no),
                "buildingAlias", alias, "floorCount", 0, "createUserId", q.param("createUserId")));
    }

    private static boolean exists(State state, Map<String, Object> village, long no) {
        for (Map<String, Object> b : state.list("buildings"))
            if (b.get("villageId").equals(village.get("villageId")) && number(b) == no) return true;
        return false;
    }

    private static long maxNumber(State state, Map<String, Object> village) {
        long max = 0;
        for (Map<String, Object> b : state.list("buildings"))
            if (b.get("villageId").equals(village.get("villageId"))) max = Math.max(max, number(b));
        return max;
    }

    /** The building's number: buildingNo, else the digits of its name. */
    private static long number(Map<String, Object> b) {
        String no = str(b.get("buildingNo"));
        if (no.isEmpty()) no = str(b.get("buildingName")).replaceAll("\\D", "");
        return AccountHandler.num(no);
    }

    /** An account's standing in one organisation. */
    record Standing(int induction, String reason) {}

    /** The organisations an account belongs to, administers or applied to, its own first. */
    static List<Map<String, Object>> orgsOf(State state, Map<String, Object> staff) {
        List<Map<String, Object>> orgs = new ArrayList<>();
        Map<String, Object> own = state.find("organizations", "orgId", staff.get("orgId"));
        if (own != null) orgs.add(own);
        for (Map<String, Object> org : state.list("organizations"))
            if (!orgs.contains(org) && str(org.get("adminOrgUserId")).equals(staff.get("orgUserId"))) orgs.add(org);
        for (Map<String, Object> a : audits(state)) {
            Map<String, Object> org = state.find("organizations", "orgId", a.get("orgId"));
            if (org != null && !orgs.contains(org) && str(a.get("orgUserId")).equals(staff.get("orgUserId"))) orgs.add(org);
        }
        return orgs;
    }

    static Standing standing(State state, Map<String, Object> staff, Map<String, Object> org) {
        Object user = staff.get("orgUserId");
        boolean own = org.get("orgId").equals(staff.get("orgId"));
        if (own && "0".equals(str(staff.get("status")))) return new Standing(6, "");
        if (str(org.get("adminOrgUserId")).equals(user)) {
            if ("0".equals(str(org.get("status")))) return new Standing(4, "");
            for (Map<String, Object> p : state.list("precincts"))
                if (p.get("orgId").equals(org.get("orgId")) && !villageIds(p).isEmpty()) return new Standing(0, "");
            return new Standing(2, "");
        }
        if (own) {
            switch (str(staff.get("auditStatus"))) {
                case "1": return new Standing(0, "");
                case "2": return new Standing(5, str(staff.get("rejectReason")));
                default: return new Standing(3, "");
            }
        }
        Map<String, Object> last = null;
        for (Map<String, Object> a : audits(state))
            if (str(a.get("orgUserId")).equals(user) && a.get("orgId").equals(org.get("orgId"))) last = a;
        if (last != null) {
            switch (str(last.get("auditStatus"))) {
                case "1": return new Standing(0, "");
                case "2": return new Standing(5, str(last.get("reason")));
                default: return new Standing(3, "");
            }
        }
        return new Standing(3, "");
    }

    /** The organisation as OrgSearchResultBean and RegistOrgResultBean read it. */
    static Map<String, Object> orgView(State state, Map<String, Object> org) {
        Map<String, Object> type = state.find("registerOrgTypes", "orgTypeId", org.get("orgTypeId"));
        Map<String, Object> admin = state.find("staff", "orgUserId", org.get("adminOrgUserId"));
        Object principal = org.get("principalName") != null ? org.get("principalName") : admin == null ? "" : admin.get("realName");
        Object phone = org.get("principalPhoneNum") != null ? org.get("principalPhoneNum") : admin == null ? "" : admin.get("loginName");
        return new LinkedHashMap<>(Json.obj("orgId", org.get("orgId"), "orgName", org.get("orgName"),
                "orgShortName", str(org.get("shortName")), "orgType", type == null ? "" : type.get("orgType"),
                "principalName", principal, "principalPhoneNum", phone));
    }

    @SuppressWarnings("unchecked")
    static List<Object> villageIds(Map<String, Object> precinct) {
        return (List<Object>) precinct.computeIfAbsent("villageIds", k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> audits(State state) {
        return (List<Map<String, Object>>) state.data.computeIfAbsent("employeeAudits", k -> new ArrayList<>());
    }

    /** The page of the list that pageNum (from 1) and pageCount (default 20) name. */
    static List<Object> page(List<Object> all, Req q) {
        int size = (int) Math.max(1, AccountHandler.num(q.param("pageCount")) == 0 ? 20 : AccountHandler.num(q.param("pageCount")));
        int num = (int) Math.max(1, AccountHandler.num(q.param("pageNum")));
        int from = Math.min(all.size(), (num - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static double dbl(Object o) {
        try {
            return Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
