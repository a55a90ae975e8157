package stubserver;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.State.now;

/**
 * Repair orders of the older screens (legacy API, parameters userId and token): the managers' list with its
 * category, status and sort filters, dispatching to staff, the staff member's own orders, survey and price, added
 * items, finishing or cancelling, and payment in cash or by QR code. Also the staff lists the dispatch screens pick
 * from. Answers are the legacy envelope {code: 200, message, result: {status: 0, information, ...}}.
 *
 * Order status: 1000 waiting for dispatch, 2000 dispatched (survey due), 3000 priced and in progress, 3002 done and
 * waiting for payment, 3004 paid, 2001 revoked by the manager, 3001 cancelled on survey, 3003 could not be done.
 * A step's operateType is the status it led to; 100 is an added item.
 */
final class RepairHandler {
    private RepairHandler() {}

    static void register(Router r) {
        r.legacy("repair/queryRepairServiceList", RepairHandler::managerList);
        r.legacy("repair/queryAllRepairService", RepairHandler::managerList);
        r.legacy("repair/queryRepairServiceType", RepairHandler::categories);
        r.legacy("repair/queryServiceDetail", RepairHandler::detail);
        r.legacy("schedule/queryRepair", RepairHandler::mine);
        r.legacy("repair/assignRepairService", RepairHandler::assign);
        r.legacy("repair/cancelRepairService", RepairHandler::revoke);
        r.legacy("repair/setRepairPrice", RepairHandler::setPrice);
        r.legacy("repair/setRepairCancel", RepairHandler::cancelOnSurvey);
        r.legacy("repair/addRepairServiceItem", RepairHandler::addItem);
        r.legacy("repair/setRepairFinish", RepairHandler::finish);
        r.legacy("repair/repairServiceQRPay", RepairHandler::qrBill);
        r.legacy("repair/queryRepairServicePay", RepairHandler::pay);
        r.legacy("staff/queryStaffList", RepairHandler::staffList);
        r.legacy("colleague/queryUserThisVillage", RepairHandler::staffByDept);
    }

    // ---- the legacy envelope, shared by the handlers of the older screens' areas ----

    /** The requesting staff member, or null after answering that the session is not valid. */
    static Map<String, Object> me(Req q) {
        Map<String, Object> me = q.state().staffOfToken(q.param("token"));
        if (me == null) {
            q.json(200, Json.obj("code", 401, "message", "登录已失效，请重新登录",
                    "result", Json.obj("status", 1, "information", "登录已失效，请重新登录")));
            return null;
        }
        return me;
    }

    static boolean blank(String s) { return s == null || s.isBlank() || s.equals("null"); }

    /** Keeps the records of the precinct named by villageDeptId, when one is named. */
    static List<Map<String, Object>> inPrecinct(Req q, List<Map<String, Object>> all) {
        String precinct = q.param("villageDeptId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : all) if (blank(precinct) || precinct.equals(m.get("precinctId"))) out.add(m);
        return out;
    }

    /** Sort "1" newest first, "2" oldest first, else as stored (newest first). */
    static void sort(Req q, List<Map<String, Object>> list) {
        if ("2".equals(q.param("sort"))) list.sort(Comparator.comparing(m -> String.valueOf(m.get("createDate"))));
        else if ("1".equals(q.param("sort"))) list.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("createDate"))).reversed());
    }

    /** Uploaded files sent as "url1,url2," stored as the "big|small" pairs the screens decode. */
    static String pictures(String fileUrl) {
        if (blank(fileUrl)) return "";
        List<String> out = new ArrayList<>();
        for (String u : fileUrl.split(",")) if (!u.isBlank()) out.add(u.contains("|") ? u : u + "|" + u);
        return String.join(",", out);
    }

    static int status(Map<String, Object> m) { return ((Number) m.get("status")).intValue(); }

    static String name(Map<String, Object> staff) { return String.valueOf(staff.get("realName")); }

    // ---- repair orders ----

    static List<Map<String, Object>> repairs(Req q) { return q.state().list("repairOrders"); }

    /** Managers' list: status (one or several codes, comma-joined), category name, sort, page. */
    static void managerList(Req q) {
        if (me(q) == null) return;
        List<Map<String, Object>> out = new ArrayList<>();
        String status = q.param("status");
        List<String> statuses = blank(status) ? null : Arrays.asList(status.split(","));
        String category = q.param("serviceCategory");
        for (Map<String, Object> m : inPrecinct(q, repairs(q))) {
            if (statuses != null && !statuses.contains(String.valueOf(m.get("status")))) continue;
            if (!blank(category) && !category.equals("不限") && !category.equals(m.get("serviceCategory"))) continue;
            out.add(m);
        }
        sort(q, out);
        q.answer(0, "成功", "visitServiceList", q.page(out));
    }

    static void categories(Req q) {
        if (me(q) == null) return;
        q.answer(0, "成功", "serviceCategoryList", q.state().list("repairCategories"));
    }

    static Map<String, Object> order(Req q, String idParam) {
        Map<String, Object> m = q.state().find("repairOrders", "visitServiceId", q.param(idParam));
        if (m == null) q.answer(1, "报修单不存在");
        return m;
    }

    /** One order by visitServiceId, as a one-item list. */
    static void detail(Req q) {
        if (me(q) == null) return;
        Map<String, Object> m = order(q, "visitServiceId");
        if (m != null) q.answer(0, "成功", "visitServiceList", List.of(m));
    }

    /** The orders dispatched to staffId (or propertyUserId), or the one named by serviceId; newest first. */
    static void mine(Req q) {
        Map<String, Object> me = me(q);
        if (me == null) return;
        if (!blank(q.param("serviceId"))) {
            Map<String, Object> m = order(q, "serviceId");
            if (m != null) q.answer(0, "成功", "visitServiceList", List.of(m));
            return;
        }
        String staffId = !blank(q.param("staffId")) ? q.param("staffId")
                : !blank(q.param("propertyUserId")) ? q.param("propertyUserId") : String.valueOf(me.get("orgUserId"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : repairs(q)) if (staffId.equals(m.get("staffId"))) out.add(m);
        q.answer(0, "成功", "visitServiceList", q.page(out));
    }

    static void step(Map<String, Object> order, String type, String desc, Map<String, Object> by, String message,
                     String cost, String images) {
        @SuppressWarnings("unchecked")
        List<Object> steps = (List<Object>) order.computeIfAbsent("processList", k -> new ArrayList<>());
        steps.add(Json.obj("operateType", type, "operateDesc", desc, "processUserName", name(by),
                "processDate", now(), "message", message == null ? "" : message, "cost", cost == null ? "0" : cost,
                "imageUrl", images == null ? "" : images));
    }

    /** Dispatches the orders in visitServiceIds (comma-joined) that wait for dispatch to propertyUserId. */
    static void assign(Req q) {
        Map<String, Object> me = me(q);
        if (me == null) return;
        Map<String, Object> staff = q.state().find("staff", "orgUserId", q.param("propertyUserId"));
        if (staff == null) { q.answer(1, "请选择指派的员工"); return; }
        String ids = q.param("visitServiceIds");
        List<Map<String, Object>> orders = new ArrayList<>();
        for (String id : blank(ids) ? new String[0] : ids.split(",")) {
            Map<String, Object> m = q.state().find("repairOrders", "visitServiceId", id);
            if (m == null) { q.answer(1, "报修单不存在"); return; }
            if (status(m) != 1000) { q.answer(1, "该报修已指派"); return; }
            orders.add(m);
        }
        if (orders.isEmpty()) { q.answer(1, "请选择报修单"); return; }
        for (Map<String, Object> m : orders) {
            m.put("status", 2000);
            m.put("staffId", staff.get("orgUserId"));
            m.put("staffName", name(staff));
            step(m, "2000", "已指派给" + name(staff), me, "", null, null);
        }
        q.answer(0, "成功");
    }

    /** A manager revokes an order that is not yet priced, with a remark. */
    static void revoke(Req q) {
        Map<String, Object> me = me(q);
        if (me == null) return;
        Map<String, Object> m = order(q, "visitServiceId");
        if (m == null) return;
        if (status(m) != 1000 && status(m) != 2000) { q.answer(1, "该报修已在处理中，无法撤销"); return; }
        m.put("status", 2001);
        step(m, "2001", "报修已撤销", me, q.param("remark"), null, null);
        q.answer(0, "成功");
    }

    /** The dispatched staff member's own order, still in one of the given statuses; else null after refusing. */
    static Map<String, Object> myOrder(Req q, Map<String, Object> me, int... statuses) {
        Map<String, Object> m = order(q, "visitId");
        if (m == null) return null;
        if (!String.valueOf(me.get("orgUserId")).equals(m.get("staffId"))) { q.answer(1, "该报修未指派给您"); return null; }
        for (int s : statuses) if (status(m) == s) return m;
        q.answer(1, "报修单状态已变更，请刷新");
        return null;
    }

    /** On-site survey: the price and remark; the order is in progress. */
    static void setPrice(Req q) {
        Map<String, Object> me = me(q);
        if (me == null) return;
        String price = q.param("price");
        if (blank(price)) { q.answer(1, "请输入本次维修的总价格"); return; }
        double value;
        try { value = Double.parseDouble(price); } catch (NumberFormatException e) { q.answer(1, "价格格式不正确"); return; }
        Map<String, Object> m = myOrder(q, me, 2000);
        if (m == null) return;
        m.put("price", money(value));
        m.put("status", 3000);
        step(m, "3000", "现场勘查完成，报价", me, q.param("msg"), money(value), pictures(q.param("fileUrl")));
        q.answer(0, "成功");
    }

    /** Cancelled on survey, with the reason and photos. */
    static void cancelOnSurvey(Req q) {
        Map<String, Object> me = me(q);
        if (me == null) return;
        if (blank(q.param("msg"))) { q.answer(1, "请输入撤销原因"); return; }
        Map<String, Object> m = myOrder(q, me, 2000);
        if (m == null) return;
        m.put("status", 3001);
        step(m, "3001", "现场勘查后撤销", me, q.param("msg"), null, pictures(q.param("fileUrl")));
        q.answer(0, "成功");
    }

    /** An added item: its cost is added to the price. */
    static void addItem(Req q) {
        Map<String, Object> me = me(q);
        if (me == null) return;
        double cost;
        try { cost = Double.parseDouble(q.param("cost")); } catch (RuntimeException e) { q.answer(1, "请输入服务项的价格"); return; }
        Map<String, Object> m = myOrder(q, me, 3000);
        if (m == null) return;
        m.put("price", money(Double.parseDouble(String.valueOf(m.get("price"))) + cost));
        step(m, "100", "追加服务项目", me, q.param("msg"), money(cost), pictures(q.param("fileUrl")));
        q.answer(0, "成功");
    }

    /** finishFlag 0: done, waiting for payment of the price; 1: could not be done. */
    static void finish(Req q) {
        Map<String, Object> me = me(q);
        if (me == null) return;
        if (blank(q.param("msg"))) { q.answer(1, "请填写留言信息"); return; }
        Map<String, Object> m = myOrder(q, me, 3000);
        if (m == null) return;
        if ("0".equals(q.param("finishFlag"))) {
            m.put("status", 3002);
            step(m, "3002", "服务完成，待支付", me, q.param("msg"), String.valueOf(m.get("price")), pictures(q.param("fileUrl")));
        } else {
            m.put("status", 3003);
            step(m, "3003", "无法完成", me, q.param("msg"), null, pictures(q.param("fileUrl")));
        }
        q.answer(0, "成功");
    }

    /**
     * A bill for the resident to pay by scanning (paymentMode 1 Alipay, 2 WeChat): its id and the QR text. The
     * payment service, outside this server, marks the stored bill "paid" once the resident pays.
     */
    static void qrBill(Req q) {
        Map<String, Object> me = me(q);
        if (me == null) return;
        Map<String, Object> m = myOrder(q, me, 3002);
        if (m == null) return;
        List<Map<String, Object>> bills = q.state().list("repairBills");
        String billId = "B" + (9001 + bills.size());
        String mode = "2".equals(q.param("paymentMode")) ? "wxpay" : "alipay";
        bills.add(new LinkedHashMap<>(Json.obj("billId", billId, "visitServiceId", m.get("visitServiceId"),
                "paymentMode", q.param("paymentMode"), "amount", m.get("price"), "paid", false)));
        q.answer(0, "成功", "serviceBillId", billId, "singedOrderInfo", mode + "://pay?bill=" + billId + "&amount=" + m.get("price"));
    }

    /** chargeType 0: cash taken now. Else the QR bill billId is checked: paid or not yet. A paid order is 3004. */
    static void pay(Req q) {
        Map<String, Object> me = me(q);
        if (me == null) return;
        Map<String, Object> m = order(q, "visitId");
        if (m == null) return;
        if (status(m) == 3004) { q.answer(0, "成功"); return; }
        if (status(m) != 3002) { q.answer(1, "该报修尚未完成，不能收费"); return; }
        if (!"0".equals(q.param("chargeType"))) {
            Map<String, Object> bill = q.state().find("repairBills", "billId", q.param("billId"));
            if (bill == null || !m.get("visitServiceId").equals(bill.get("visitServiceId"))) { q.answer(1, "账单不存在"); return; }
            if (!Boolean.TRUE.equals(bill.get("paid"))) { q.answer(1, "未支付"); return; }
        }
        m.put("status", 3004);
        step(m, "3004", "0".equals(q.param("chargeType")) ? "现金收费" : "扫码支付", me, q.param("msg"), String.valueOf(m.get("price")), null);
        q.answer(0, "成功");
    }

    static String money(double v) { return String.format("%.2f", v); }

    // ---- staff to dispatch to ----

    /** The staff of the requester's organisation who work in the precinct villageDeptId (all when none). */
    static List<Map<String, Object>> colleagues(Req q, Map<String, Object> me) {
        String precinct = q.param("villageDeptId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : q.state().list("staff")) {
            if (!String.valueOf(me.get("orgId")).equals(s.get("orgId"))) continue;
            if (!blank(precinct) && !((List<?>) s.get("precinctIds")).contains(precinct)) continue;
            out.add(s);
        }
        return out;
    }

    static Map<String, Object> user(Req q, Map<String, Object> s) {
        Map<String, Object> dept = q.state().find("depts", "deptId", s.get("deptId"));
        List<?> roles = (List<?>) s.get("roleIds");
        Map<String, Object> role = roles.isEmpty() ? null : q.state().find("roles", "roleId", roles.get(0));
        int age = 0;
        try { age = LocalDateTime.now().getYear() - Integer.parseInt(String.valueOf(s.get("birthday")).substring(0, 4)); } catch (RuntimeException e) { /* no birthday */ }
        return Json.obj("propertyUserId", s.get("orgUserId"), "propertyUserName", s.get("realName"), "age", age,
                "deptId", s.get("deptId"), "deptName", dept == null ? "" : dept.get("deptName"),
                "genderStr", "2".equals(s.get("gender")) ? "女" : "男", "headImageUrl", s.get("headImageUrl"),
                "huanxinId", s.get("huanxinId"), "roleName", role == null ? "" : role.get("roleName"));
    }

    static void staffList(Req q) {
        Map<String, Object> me = me(q);
        if (me == null) return;
        List<Object> users = new ArrayList<>();
        for (Map<String, Object> s : colleagues(q, me)) users.add(user(q, s));
        q.answer(0, "成功", "userList", users);
    }

    /** The same staff grouped by department, as {deptId, deptName, users}. */
    static void staffByDept(Req q) {
        Map<String, Object> me = me(q);
        if (me == null) return;
        Map<Object, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> s : colleagues(q, me)) {
            Map<String, Object> u = user(q, s);
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) groups.computeIfAbsent(String.valueOf(s.get("deptId")),
                    k -> Json.obj("deptId", s.get("deptId"), "deptName", u.get("deptName"), "users", new ArrayList<>())).get("users");
            list.add(u);
        }
        q.answer(0, "成功", "userList", new ArrayList<>(groups.values()));
    }
}
