package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Merchants' advance sales pushed to a precinct and residents' pre-orders, of the older code.
 * Answers {code:200, result:{status:0, information, ...}}, as DataParserHelper and the screens read them.
 */
final class SaleHandler {
    private SaleHandler() {}

    static void register(Router r) {
        r.legacy("advanceSale/queryGoodsPush", q -> goods(q, "0"));
        r.legacy("advanceSale/queryHadGoodsPush", q -> goods(q, "1"));
        r.legacy("advanceSale/agreeSale", q -> decide(q, "1"));
        r.legacy("advanceSale/refuseSale", q -> decide(q, "2"));
        r.legacy("advanceSale/queryOrders", SaleHandler::orders);
        r.legacy("preorder/queryPreorderList", SaleHandler::preorders);
    }

    /** Goods pushed to the precinct villageDeptId in the given decision: "0" waiting, "1" agreed. */
    static void goods(Req q, String decision) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : q.state().list("saleGoods"))
            if (g.get("villageDeptId").equals(q.param("villageDeptId")) && g.get("decision").equals(decision)) out.add(g);
        q.answer(0, "成功", "goodsList", q.page(out));
    }

    /** Agrees to ("1") or refuses ("2") the waiting goods messageId of the precinct. */
    static void decide(Req q, String decision) {
        Map<String, Object> g = q.state().find("saleGoods", "id", q.param("messageId"));
        if (g == null || !g.get("villageDeptId").equals(q.param("villageDeptId")) || !"0".equals(g.get("decision"))) {
            q.answer(1, "该商品已处理或不存在");
            return;
        }
        g.put("decision", decision);
        q.answer(0, "成功");
    }

    /** Orders of the goods goodsId; orderStatus 0 all, else 1 to confirm, 2 to deliver, 3 done, 4 cancelled. */
    static void orders(Req q) {
        String status = q.param("orderStatus") == null ? "0" : q.param("orderStatus");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : q.state().list("saleOrders"))
            if (o.get("goodsId").equals(q.param("goodsId")) && ("0".equals(status) || status.equals(String.valueOf(o.get("orderStatus")))))
                out.add(o);
        q.answer(0, "成功", "orderList", q.page(out));
    }

    /** Pre-orders of the precinct: status 0 those waiting for delivery (orderStatus 0), 1 the others. */
    static void preorders(Req q) {
        boolean waiting = "0".equals(q.param("status"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : q.state().list("preorders"))
            if (o.get("villageDeptId").equals(q.param("villageDeptId")) && waiting == (((Number) o.get("orderStatus")).intValue() == 0))
                out.add(o);
        q.answer(0, "成功", "orderList", q.page(out));
    }
}
