// Replacement server: points, completion rates, monthly performance, reward campaigns, referral text.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class OtherApi {

    static void register(Server s) {
        s.driver("app_jifen_list_aut", r -> Server.rows(Server.page(own(s, "points", r.driver, "get_time"), r)));
        s.driver("app_rate_range_aut", r -> Server.rows(Server.page(own(s, "rates", r.driver, "rate_time"), r)));
        s.driver("app_get_chengji_aut", r -> {
            String c = r.p0("c_time");
            if (c.length() < 8) return Server.fail("请选择月份");
            String month = c.substring(0, 8);
            Map<String, double[]> days = new TreeMap<>();
            for (Map<String, Object> o : s.list("orders")) {
                String end = Server.str(o.get("order_end_time"));
                if (!r.driver.get("driver_id").equals(o.get("driver_id")) || Server.num(o.get("order_status")) < 3
                        || end == null || !end.startsWith(month)) continue;
                double[] d = days.get(end.substring(0, 10));
                if (d == null) days.put(end.substring(0, 10), d = new double[2]);
                d[0]++;
                d[1] += Server.num(o.get("order_total_fee_final"));
            }
            List<Object> l = new ArrayList<>();
            double n = 0, money = 0;
            for (Map.Entry<String, double[]> e : days.entrySet()) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("day", e.getKey());
                a.put("orderNumbigDay", String.valueOf((long) e.getValue()[0]));
                a.put("totalMoneybigDay", String.format("%.2f", e.getValue()[1]));
                l.add(0, a);
                n += e.getValue()[0];
                money += e.getValue()[1];
            }
            Map<String, Object> m = Server.rows(l);
            // As text: the screen shows the values as they come.
            Server.dm(m).put("orderNum", String.valueOf((long) n));
            Server.dm(m).put("totalMoney", String.format("%.2f", money));
            return m;
        });
        s.driver("app_activity_list_aut", r -> activities(s, r, true));
        s.driver("app_activity_history_list_aut", r -> activities(s, r, false));
        s.driver("app_activity_tuijian_list", r -> {
            Map<String, Object> found = null;
            for (Map<String, Object> t : s.list("referrals")) {
                if (found == null && t.get("city_code") == null || Server.sameCity(t.get("city_code"), r.p0("city_code"))) found = t;
            }
            List<Object> l = new ArrayList<>();
            if (found != null) l.add(Server.pub(found));
            return Server.rows(l);
        });
    }

    /** The driver's rows of a seeded list, newest first. */
    private static List<Object> own(Server s, String key, Map<String, Object> d, String time) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> m : s.list(key)) if (d.get("driver_id").equals(m.get("driver_id"))) all.add(m);
        all.sort((a, b) -> String.valueOf(b.get(time)).compareTo(String.valueOf(a.get(time))));
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> m : all) l.add(Server.pub(m));
        return l;
    }

    /** Campaigns of the city: current ones (not yet ended) or past ones. day_time goes out as a JSON string. */
    private static Map<String, Object> activities(Server s, Server.Req r, boolean current) {
        String now = Server.now();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> a : s.list("activities")) {
            if (!Server.sameCity(a.get("city_code"), r.p0("city_code"))) continue;
            if (String.valueOf(a.get("activity_end_time")).compareTo(now) >= 0 == current) all.add(a);
        }
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> a : Server.page(all, r)) {
            Map<String, Object> c = Server.pub(a);
            if (!(c.get("day_time") instanceof String)) c.put("day_time", Json.write(c.get("day_time")));
            l.add(c);
        }
        return Server.rows(l);
    }
}
