// Replacement server: an order's life: grab, arrive, board, live fare, end, cancel; unfinished list, detail, line.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class OrderApi {

    static void register(Server s) {
        s.driver("app_qiangdan_aut", r -> {
            Map<String, Object> o = s.order(r.p0("order_id"));
            if (o == null) return Server.fail("订单不存在");
            if (Server.num(r.driver.get("driver_status")) != 2) return Server.fail("请先完成实名认证");
            if (Server.num(o.get("order_status")) != 0 || o.get("driver_id") != null) return Server.fail("手慢了,订单已被抢");
            if (!current(s, r.driver).isEmpty()) return Server.fail("您还有未完成的订单");
            o.put("driver_id", r.driver.get("driver_id"));
            o.put("order_status", 1);
            o.put("driver_is_inposition", 0);
            o.put("jiedan_type", 1);
            o.put("_accepted", System.currentTimeMillis());
            Map<String, Object> m = Server.ok("抢单成功");
            Server.dm(m).put("order", Json.write(s.orderView(o)));
            return m;
        });
        s.driver("app_inposition_aut", r -> {
            Map<String, Object> o = mine(s, r);
            if (o == null || Server.num(o.get("order_status")) != 1) return Server.fail("订单状态不正确");
            o.put("driver_is_inposition", 1);
            o.put("order_driver_inposition_time", Server.now());
            return Server.ok("已到达上车地点");
        });
        s.driver("app_in_car_aut", r -> {
            Map<String, Object> o = mine(s, r);
            if (o == null || Server.num(o.get("order_status")) != 1) return Server.fail("订单状态不正确");
            if (Server.num(o.get("driver_is_inposition")) != 1) return Server.fail("请先确认到达上车地点");
            o.put("order_status", 2);
            o.put("order_begin_time", Server.now());
            o.put("_distance", 0.0);
            o.put("order_line_record", "");
            fare(s, o);
            return Server.ok("乘客已上车,开始计费");
        });
        s.driver("app_get_suggest_price", r -> {
            Map<String, Object> o = s.order(r.p0("order_id"));
            if (o == null) return Server.fail("订单不存在");
            if (Server.num(o.get("order_status")) == 2) {
                double d = Server.num(r.p("distance"));
                if (d < 0 || d > 3000) return Server.fail("距离不正确");
                o.put("_distance", Server.num(o.get("_distance")) + d);
                fare(s, o);
            }
            Map<String, Object> m = Server.ok("获取成功");
            Server.dm(m).put("order_total_fee_final", o.get("order_total_fee_final"));
            return m;
        });
        s.driver("app_prepare_end_order_aut", r -> {
            Map<String, Object> o = mine(s, r);
            if (o == null || Server.num(o.get("order_status")) != 2) return Server.fail("订单状态不正确");
            o.put("order_end_time", Server.now());
            fare(s, o);
            return Server.rows(one(s.orderView(o)));
        });
        s.driver("app_end_order_aut", r -> {
            Map<String, Object> o = mine(s, r);
            if (o == null || Server.num(o.get("order_status")) != 2) return Server.fail("订单状态不正确");
            fare(s, o);
            double extra = 0;
            for (String k : new String[]{"gaosu_fee", "tingche_fee", "other_fee"}) {
                String v = r.p0(k);
                if (!v.isEmpty() && !Server.isNum(v)) return Server.fail("费用格式不正确");
                double f = Server.num(v);
                o.put("d_" + k, f);
                extra += f;
            }
            o.put("order_total_fee_final", Server.money(Server.num(o.get("order_total_fee_final")) + extra));
            o.put("order_total_fee", o.get("order_total_fee_final"));
            o.put("order_status", 3);
            o.put("order_end_time", Server.now());
            r.driver.put("driver_comp_count", (int) Server.num(r.driver.get("driver_comp_count")) + 1);
            return Server.ok("行程已结束,等待乘客付款");
        });
        s.driver("app_cancel_order_cancelfee", r -> {
            if (r.driver == null) return Server.fail("请先登录");
            List<Map<String, Object>> cur = current(s, r.driver);
            if (cur.isEmpty() || Server.num(cur.get(0).get("order_status")) != 1) return Server.fail("没有可取消的订单");
            Map<String, Object> m = Server.ok("获取成功");
            Server.dm(m).put("d_cancel_fee", cancelFee(s, cur.get(0)));
            return m;
        });
        s.driver("app_cancel_order_aut", r -> {
            if (r.driver == null) return Server.fail("请先登录");
            List<Map<String, Object>> cur = current(s, r.driver);
            if (cur.isEmpty() || Server.num(cur.get(0).get("order_status")) != 1) return Server.fail("没有可取消的订单");
            Map<String, Object> o = cur.get(0);
            double fee = cancelFee(s, o);
            o.put("order_status", -1);
            o.put("d_cancel_status", fee > 0 ? -1 : 1);
            o.put("d_cancel_fee", fee);
            o.put("order_end_time", Server.now());
            if (fee > 0) WalletApi.flow(s, r.driver, -fee, "取消订单扣费", "3", 1);
            return Server.ok("订单已取消");
        });
        s.driver("app_orders_nocomp_list_aut", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> o : current(s, r.driver)) l.add(s.orderView(o));
            return Server.rows(l);
        });
        s.driver("app_orders_detail_aut", r -> {
            Map<String, Object> o = mine(s, r);
            if (o == null) return Server.fail("订单不存在");
            return Server.rows(one(s.orderView(o)));
        });
        s.driver("app_get_order_line_aut", r -> {
            Map<String, Object> o = mine(s, r);
            if (o == null) return Server.fail("订单不存在");
            Map<String, Object> m = Server.ok("获取成功");
            String line = Server.str(o.get("order_line_record"));
            Server.dm(m).put("line", line == null ? "" : line);
            return m;
        });
    }

    /** The driver's order named by order_id, or null. */
    static Map<String, Object> mine(Server s, Server.Req r) {
        Map<String, Object> o = s.order(r.p0("order_id"));
        return o != null && r.driver.get("driver_id").equals(o.get("driver_id")) ? o : null;
    }

    /** The driver's orders in status 1 (to pickup) or 2 (on board). */
    static List<Map<String, Object>> current(Server s, Map<String, Object> d) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> o : s.list("orders")) {
            double st = Server.num(o.get("order_status"));
            if (d.get("driver_id").equals(o.get("driver_id")) && (st == 1 || st == 2)) l.add(o);
        }
        return l;
    }

    static List<Object> one(Object o) {
        List<Object> l = new ArrayList<>();
        l.add(o);
        return l;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> rule(Server s, Map<String, Object> o) {
        Map<String, Object> fares = (Map<String, Object>) s.db.get("fares");
        for (Map.Entry<String, Object> e : fares.entrySet()) {
            if (Server.sameCity(e.getKey(), o.get("order_city"))) return (Map<String, Object>) e.getValue();
        }
        return (Map<String, Object>) fares.get("default");
    }

    /** Fare: start fee covers qibu km, then licheng_price a km beyond, plus the passenger's extra. */
    static void fare(Server s, Map<String, Object> o) {
        Map<String, Object> rule = rule(s, o);
        double km = Server.num(o.get("_distance")) / 1000;
        double qibu = Server.num(rule.get("qibu_km"));
        double qibuFee = Server.num(rule.get("qibu_fee"));
        double licheng = Server.money(Math.max(0, km - qibu) * Server.num(rule.get("licheng_price")));
        o.put("config_qibu", qibu);
        o.put("config_licheng", Server.money(Math.max(0, km - qibu)));
        o.put("order_qibu_fee", qibuFee);
        o.put("order_licheng_fee", licheng);
        o.put("order_licheng_fee_final", String.format("%.2f", licheng));
        double total = Server.money(qibuFee + licheng + Server.num(o.get("order_passenger_jiajia_fee")));
        o.put("order_total_fee_final", total);
        o.put("order_total_fee", total);
    }

    /** Free within free_cancel_seconds of accepting, else the city's cancel_fee. */
    static double cancelFee(Server s, Map<String, Object> o) {
        Map<String, Object> rule = rule(s, o);
        long accepted = (long) Server.num(o.get("_accepted"));
        if (accepted > 0 && System.currentTimeMillis() - accepted < Server.num(rule.get("free_cancel_seconds")) * 1000) return 0.0;
        return Server.num(rule.get("cancel_fee"));
    }
}
