package stubserver;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.State.now;
import static stubserver.State.TIME;

/**
 * Vehicles at the gate (older screens). Garages ("garages") and monthly leases ("parkingLeases") are seeded; every
 * entry is a parking record in "parkings" (carUsage 1000 a temporary or monthly car, 2000 a material car; isTenant 1
 * for a car on a monthly lease; isCompleted 0 on site, 1 gone). Leaving makes a bill in "parkingBills" with the fee:
 * 5 yuan an hour begun after a free half hour, none for a car on a lease that has not run out. A bill paid by QR code
 * is marked paid by the payment service (outside the app: "paid": true); cash needs no bill. A material car that
 * leaves with goods takes their release slip out with it (passportId): the slip is released then.
 */
final class VehicleHandler {
    private VehicleHandler() {}

    static final double PRICE_PER_HOUR = 5.0;

    static void register(Router r) {
        r.legacy("garage/queryGarageList", VehicleHandler::garages);
        r.legacy("car/queryCarOnceEntered", VehicleHandler::onceEntered);
        r.legacy("car/carCheckIn", VehicleHandler::checkIn);
        r.legacy("material/deleteGoods", VehicleHandler::deleteGoods);
        r.legacy("materialCar/queryMaterialCarList", VehicleHandler::onSite);
        r.legacy("car/checkOutCreateOrder", VehicleHandler::createOrder);
        r.legacy("car/checkOutCreateQRCode", VehicleHandler::createQrCode);
        r.legacy("car/queryIsPayed", VehicleHandler::isPaid);
        r.legacy("car/carCheckOut", VehicleHandler::checkOut);
        r.legacy("car/searchCar", VehicleHandler::search);
        r.legacy("car/queryCarPayAllMsg", VehicleHandler::payStatistics);
        r.legacy("materialCar/searchMaterialCar", VehicleHandler::materialCars);
    }

    static List<Map<String, Object>> parkings(Req q) { return q.state().list("parkings"); }

    static Map<String, Object> onSiteCar(Req q, String carNum) {
        for (Map<String, Object> p : parkings(q)) if (p.get("carNum").equals(carNum) && num(p.get("isCompleted")) == 0) return p;
        return null;
    }

    static int num(Object o) { return o == null ? 0 : o instanceof Number n ? n.intValue() : Integer.parseInt(o.toString()); }

    static Map<String, Object> lease(Req q, String carNum) { return q.state().find("parkingLeases", "carNum", carNum); }

    static boolean leaseRunning(Map<String, Object> lease) {
        return lease != null && String.valueOf(lease.get("dealEndDate")).compareTo(now().substring(0, 10)) >= 0;
    }

    static void garages(Req q) {
        Map<String, Object> staff = DeskHandler.staff(q);
        if (staff == null) return;
        List<String> villages = DeskHandler.villageIds(q, staff, null);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : q.state().list("garages")) {
            if (!villages.contains(String.valueOf(g.get("villageId")))) continue;
            int used = 0;
            for (Map<String, Object> p : parkings(q)) if (g.get("garageId").equals(p.get("garageId")) && num(p.get("isCompleted")) == 0) used++;
            list.add(Json.obj("garageId", g.get("garageId"), "garageNo", g.get("garageNo"), "parkingFreingNum", Math.max(0, num(g.get("spaces")) - used)));
        }
        q.answer(0, "", "garageList", list);
    }

    /** What the gate knows of a plate: its monthly lease (an empty one when it has none) and its last visit. */
    static void onceEntered(Req q) {
        if (DeskHandler.staff(q) == null) return;
        String carNum = q.param("carNum");
        Map<String, Object> lease = lease(q, carNum);
        Map<String, Object> last = null;
        for (Map<String, Object> p : parkings(q)) if (p.get("carNum").equals(carNum)) last = p;
        boolean leased = leaseRunning(lease) && (DeskHandler.blank(q.param("garageId")) || q.param("garageId").equals(lease.get("garageId")));
        Map<String, Object> lastTime = last == null ? null : Json.obj("parkingId", last.get("parkingId"), "carNum", carNum, "carUsage", last.get("carUsage"),
                "phoneNum", last.get("phoneNum"), "inTime", last.get("inTime"), "outTime", last.get("outTime"), "statusStr", last.get("statusStr"),
                "isCompleted", num(last.get("isCompleted")), "isTenant", num(last.get("isTenant")),
                "price", Math.round(((Number) last.get("price")).doubleValue()), "parkingTime", Math.round(((Number) last.get("parkingTime")).doubleValue()));
        q.answer(0, "", "isLeaseCar", leased, "parkingLease", lease == null ? Json.obj("carNum", carNum) : lease, "lastTimeParking", lastTime);
    }

    /** A car coming in: temporary or monthly (by isTenant) or a material car with its driver. */
    static void checkIn(Req q) {
        Map<String, Object> staff = DeskHandler.staff(q);
        if (staff == null) return;
        String carNum = q.param("carNum");
        if (DeskHandler.blank(carNum)) {
            q.answer(1, "请填写车牌号");
            return;
        }
        if (onSiteCar(q, carNum) != null) {
            q.answer(2, "该车辆已在场内，请勿重复登记");
            return;
        }
        String garageId = q.param("garageId");
        Map<String, Object> garage = q.state().find("garages", "garageId", garageId);
        boolean tenant = "1".equals(q.param("isTenant"));
        Map<String, Object> lease = tenant ? lease(q, carNum) : null;
        if (tenant && !leaseRunning(lease)) {
            q.answer(3, "该车辆没有有效的月租车位");
            return;
        }
        String id = DeskHandler.nextId(q.state(), "parking", 100);
        String usage = DeskHandler.blank(q.param("carUsage")) ? "1000" : q.param("carUsage");
        Map<String, Object> p = Json.obj("parkingId", id, "carNum", carNum, "carUsage", usage, "isTenant", tenant ? 1 : 0,
                "isCompleted", 0, "isExpire", 0, "statusStr", "在场",
                "garageId", garage == null ? garageId : garage.get("garageId"), "garageNo", garage == null ? q.param("garageNo") : garage.get("garageNo"),
                "parkingNo", lease == null ? "" : lease.get("parkingNo"), "parkingType", lease == null ? "临时" : lease.get("parkingTypeName"),
                "endTime", lease == null ? "" : lease.get("dealEndDate") + " 23:59:59",
                "phoneNum", first(q.param("phoneNum"), q.param("ownerTel"), lease == null ? "" : (String) lease.get("ownerTel")),
                "owner", first(q.param("owner"), lease == null ? "" : (String) lease.get("leaseUserName")),
                "carBrand", q.param("carBrand"), "carModel", q.param("carModel"), "carColor", q.param("carColor"),
                "houseId", q.param("houseId"), "inStaffName", staff.get("realName"), "inTime", now(),
                "outTime", "", "outStaffName", "", "price", 0.0, "parkingTime", 0.0, "chargeType", -1,
                "imageUrls", first(q.param("fileUrl"), "").replaceAll(",$", "").replace("--", ""));
        parkings(q).add(p);
        q.answer(0, "入场登记成功", "parkingLease", lease, "lorryId", id, "inGoodsListId", id);
    }

    static String first(String... values) {
        for (String v : values) if (!DeskHandler.blank(v)) return v;
        return "";
    }

    static void deleteGoods(Req q) {
        if (DeskHandler.staff(q) == null) return;
        List<Map<String, Object>> goods = q.state().list("lorryGoods");
        if (!goods.removeIf(g -> String.valueOf(g.get("goodsId")).equals(q.param("goodsId")))) {
            q.answer(1, "没有这件物品");
            return;
        }
        q.answer(0, "删除成功");
    }

    /** Cars on site, newest first, whose plate contains the given text. */
    static void onSite(Req q) {
        if (DeskHandler.staff(q) == null) return;
        String carNum = q.param("carNum");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : parkings(q))
            if (num(p.get("isCompleted")) == 0 && (DeskHandler.blank(carNum) || String.valueOf(p.get("carNum")).contains(carNum.trim()))) list.add(withExpiry(q, p));
        list.sort(Comparator.comparing((Map<String, Object> p) -> String.valueOf(p.get("inTime"))).reversed());
        q.answer(0, "", "parkingList", q.page(list));
    }

    static Map<String, Object> withExpiry(Req q, Map<String, Object> p) {
        Map<String, Object> out = new LinkedHashMap<>(p);
        if (num(p.get("isTenant")) == 1) out.put("isExpire", leaseRunning(lease(q, (String) p.get("carNum"))) ? 0 : 1);
        return out;
    }

    /** The fee of a car leaving now, and its hours parked. */
    static double[] fee(Req q, Map<String, Object> p) {
        LocalDateTime in = LocalDateTime.parse(String.valueOf(p.get("inTime")), TIME);
        long minutes = Math.max(0, Duration.between(in, LocalDateTime.now()).toMinutes());
        double hours = Math.round(minutes / 6.0) / 10.0;
        boolean leased = num(p.get("isTenant")) == 1 && leaseRunning(lease(q, (String) p.get("carNum")));
        double price = leased || minutes <= 30 ? 0 : Math.ceil(minutes / 60.0) * PRICE_PER_HOUR;
        return new double[]{price, hours};
    }

    static Map<String, Object> bill(Req q, Map<String, Object> p) {
        for (Map<String, Object> b : q.state().list("parkingBills"))
            if (b.get("parkingId").equals(p.get("parkingId")) && !Boolean.TRUE.equals(b.get("closed"))) {
                b.put("price", fee(q, p)[0]);
                return b;
            }
        Map<String, Object> b = Json.obj("billId", DeskHandler.nextId(q.state(), "bill", 9000), "parkingId", p.get("parkingId"),
                "carNum", p.get("carNum"), "price", fee(q, p)[0], "paid", false, "closed", false, "paymentMode", null);
        q.state().list("parkingBills").add(b);
        return b;
    }

    /** The bill of a car on site, with the record as it would leave now. */
    static void createOrder(Req q) {
        if (DeskHandler.staff(q) == null) return;
        Map<String, Object> p = onSiteCar(q, q.param("carNum"));
        if (p == null) {
            q.answer(1, "该车辆不在场内");
            return;
        }
        Map<String, Object> b = bill(q, p);
        double[] fee = fee(q, p);
        Map<String, Object> row = withExpiry(q, p);
        row.put("billId", b.get("billId"));
        row.put("price", fee[0]);
        row.put("parkingTime", fee[1]);
        row.put("useTime", fee[1] + "小时");
        row.put("outTime", now());
        Map<String, Object> l = lease(q, (String) p.get("carNum"));
        if (num(p.get("isTenant")) == 1 && l != null) row.put("parkingLease", l);
        List<Object> rows = new ArrayList<>();
        rows.add(row);
        q.answer(0, "", "billId", b.get("billId"), "parkingList", rows);
    }

    static void createQrCode(Req q) {
        if (DeskHandler.staff(q) == null) return;
        Map<String, Object> p = q.state().find("parkings", "parkingId", q.param("tempParkingId"));
        if (p == null || num(p.get("isCompleted")) != 0) {
            q.answer(1, "该车辆不在场内");
            return;
        }
        Map<String, Object> b = bill(q, p);
        b.put("paymentMode", q.param("paymentMode"));
        q.answer(0, "", "parkingBillId", b.get("billId"),
                "singedOrderInfo", "pay:parking?billId=" + b.get("billId") + "&amount=" + b.get("price") + "&mode=" + q.param("paymentMode"));
    }

    static void isPaid(Req q) {
        if (DeskHandler.staff(q) == null) return;
        Map<String, Object> b = q.state().find("parkingBills", "billId", q.param("billId"));
        if (b == null) q.answer(1, "没有这笔订单");
        else if (!Boolean.TRUE.equals(b.get("paid"))) q.answer(2, "用户尚未支付");
        else q.answer(0, "已支付");
    }

    /** A car leaving: cash (chargeType 0) or a paid bill; a material car also needs its goods release slip checked. */
    static void checkOut(Req q) {
        Map<String, Object> staff = DeskHandler.staff(q);
        if (staff == null) return;
        Map<String, Object> p = q.state().find("parkings", "parkingId", q.param("tempParkingId"));
        if (p == null || num(p.get("isCompleted")) != 0) {
            q.answer(1, "该车辆不在场内");
            return;
        }
        int chargeType = q.intParam("chargeType", 0);
        double[] fee = fee(q, p);
        Map<String, Object> b = null;
        for (Map<String, Object> x : q.state().list("parkingBills")) if (x.get("parkingId").equals(p.get("parkingId")) && !Boolean.TRUE.equals(x.get("closed"))) b = x;
        if (chargeType != 0 && fee[0] > 0 && (b == null || !Boolean.TRUE.equals(b.get("paid")))) {
            q.answer(2, "支付未成功");
            return;
        }
        if ("2000".equals(p.get("carUsage")) && !DeskHandler.blank(q.param("passportId"))) {
            Map<String, Object> slip = q.state().find("goodsOutRecords", "recordId", q.param("passportId"));
            if (slip == null || num(slip.get("status")) != 0) {
                q.answer(3, "放行单无效");
                return;
            }
            p.put("passportId", slip.get("recordId"));
            slip.put("status", 1);
            slip.put("statusStr", "已放行");
            slip.put("checkTime", now());
            slip.put("checkStaffName", staff.get("realName"));
        }
        if (b != null) b.put("closed", true);
        p.put("isCompleted", 1);
        p.put("statusStr", "已离场");
        p.put("outTime", now());
        p.put("outStaffName", staff.get("realName"));
        p.put("price", fee[0]);
        p.put("parkingTime", fee[1]);
        p.put("chargeType", chargeType);
        q.answer(0, "出场成功");
    }

    /** Records of the period (by entry time): on site (isIn 0), gone (1) or both (9), of one kind of car or all. */
    static List<Map<String, Object>> records(Req q) {
        String isIn = q.param("isIn"), usage = q.param("carUsage"), from = q.param("startTime"), to = q.param("endTime");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : parkings(q)) {
            String t = String.valueOf(p.get("inTime"));
            if ("0".equals(isIn) && num(p.get("isCompleted")) != 0) continue;
            if ("1".equals(isIn) && num(p.get("isCompleted")) != 1) continue;
            if (!DeskHandler.blank(usage) && !usage.equals(p.get("carUsage"))) continue;
            if (!DeskHandler.blank(from) && t.compareTo(from) < 0) continue;
            if (!DeskHandler.blank(to) && t.compareTo(to) > 0) continue;
            list.add(withExpiry(q, p));
        }
        list.sort(Comparator.comparing((Map<String, Object> p) -> String.valueOf(p.get("inTime"))).reversed());
        return list;
    }

    static void search(Req q) {
        if (DeskHandler.staff(q) == null) return;
        List<Map<String, Object>> list = records(q);
        double total = 0;
        for (Map<String, Object> p : list) total += ((Number) p.get("price")).doubleValue();
        q.answer(0, "", "carCount", list.size(), "totalCost", total, "parkingList", q.page(list));
    }

    /** Fees of the cars that left in the period, by way of payment (0 cash, 1 Alipay, 2 WeChat). */
    static void payStatistics(Req q) {
        if (DeskHandler.staff(q) == null) return;
        String from = q.param("startTime"), to = q.param("endTime");
        double[] cost = new double[3];
        double total = 0;
        int count = 0;
        for (Map<String, Object> p : parkings(q)) {
            String t = String.valueOf(p.get("outTime"));
            if (num(p.get("isCompleted")) != 1) continue;
            if (!DeskHandler.blank(from) && t.compareTo(from) < 0) continue;
            if (!DeskHandler.blank(to) && t.compareTo(to) > 0) continue;
            double price = ((Number) p.get("price")).doubleValue();
            int type = num(p.get("chargeType"));
            if (type >= 0 && type < 3) cost[type] += price;
            total += price;
            count++;
        }
        List<Object> stat = new ArrayList<>();
        for (int i = 0; i < 3; i++) stat.add(Json.obj("chargeType", i, "cost", cost[i]));
        q.answer(0, "", "carCount", count, "totalCost", total, "statResult", stat);
    }

    /** Material cars, in the shape of MaterialCarSearchResponseBody (lorryList). */
    static void materialCars(Req q) {
        if (DeskHandler.staff(q) == null) return;
        String isIn = q.param("isIn");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : parkings(q)) {
            if (!"2000".equals(p.get("carUsage"))) continue;
            if ("0".equals(isIn) && num(p.get("isCompleted")) != 0) continue;
            if ("1".equals(isIn) && num(p.get("isCompleted")) != 1) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : p.entrySet()) row.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            row.put("id", p.get("parkingId"));
            row.put("goodsOwner", p.get("owner"));
            row.put("goodsOwnerTel", p.get("phoneNum"));
            list.add(row);
        }
        list.sort(Comparator.comparing((Map<String, Object> p) -> String.valueOf(p.get("inTime"))).reversed());
        q.json(200, Json.obj("code", 200, "message", "成功", "result", Json.obj("status", "0", "information", "", "lorryList", q.page(list))));
    }
}
