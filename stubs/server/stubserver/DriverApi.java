// Replacement server: the driver's own data, duty, accept mode, location, city, heat map, home stats, messages, ad popup.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DriverApi {

    private static final String[] UPDATABLE = {"sex", "sign", "birthday", "head", "accept_order_status",
            "accept_order_begin_time", "accept_order_end_time", "emerg_contatc_people", "emerg_contatc_people_phone",
            "zhifubao", "weixin", "registrationId"};

    static void register(Server s) {
        s.driver("app_my_info_aut", r -> {
            Map<String, Object> m = Server.ok("获取成功");
            m.put("driver_info", s.driverInfo(r.driver));
            return m;
        });
        s.driver("app_update_aut", r -> {
            for (String k : UPDATABLE) {
                String v = r.p0(k);
                if (!v.isEmpty()) put(r.driver, k, v);
            }
            return Server.ok("修改成功");
        });
        s.driver("app_shouchuche_aut", r -> {
            String v = r.p0("accept_order_status");
            if (!v.equals("1") && !v.equals("-2")) return Server.fail("参数错误");
            if (v.equals("1") && Server.num(r.driver.get("driver_status")) != 2) return Server.fail("请先完成实名认证");
            long since = (long) Server.num(r.driver.get("_duty_since"));
            if (v.equals("-2") && since > 0) {
                r.driver.put("online_minutes", Server.num(r.driver.get("online_minutes")) + (System.currentTimeMillis() - since) / 60000.0);
                r.driver.remove("_duty_since");
            }
            if (v.equals("1") && since == 0) r.driver.put("_duty_since", System.currentTimeMillis());
            r.driver.put("accept_order_status", Integer.parseInt(v));
            return Server.ok(v.equals("1") ? "出车成功" : "收车成功");
        });
        s.driver("app_jiedan_model_aut", r -> {
            String v = r.p0("jiedan_model");
            if (!v.matches("[123]")) return Server.fail("请选择接单模式");
            r.driver.put("jiedan_model", Integer.parseInt(v));
            for (String k : new String[]{"shunlu_longitude", "shunlu_latitude", "shunlu_address_desc"}) r.driver.put(k, r.p0(k));
            return Server.ok("设置成功");
        });
        s.driver("app_set_autoshare_aut", r -> {
            r.driver.put("is_enable_share", (int) Server.num(r.p0("is_enable_share")));
            r.driver.put("share_begin_time", r.p0("share_begin_time"));
            r.driver.put("share_end_time", r.p0("share_end_time"));
            return Server.ok("设置成功");
        });
        s.driver("app_upload_lanlon_aut", r -> {
            String lat = r.p0("latitude"), lng = r.p0("longitude");
            if (!Server.isNum(lat) || !Server.isNum(lng)) return Server.fail("位置不正确");
            r.driver.put("latitude", lat);
            r.driver.put("longitude", lng);
            Map<String, Object> o = s.order(r.p0("order_id"));
            if (o != null && r.driver.get("driver_id").equals(o.get("driver_id")) && Server.num(o.get("order_status")) == 2) {
                String line = Server.str(o.get("order_line_record"));
                o.put("order_line_record", (line == null || line.isEmpty() ? "" : line + "#") + lng + "," + lat);
            }
            return Server.ok("上传成功");
        });
        s.driver("app_set_curcity_aut", r -> {
            Map<String, Object> c = city(s, r.p0("regist_city"));
            if (c == null) return Server.fail("该城市未开通");
            r.driver.put("regist_city", c.get("area_id"));
            r.driver.put("regist_city_desc", c.get("area_name"));
            return Server.ok("设置成功");
        });
        s.driver("app_drivers_reli_aut", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> o : s.list("orders")) {
                if (!Server.sameCity(o.get("order_city"), r.p0("city_code"))) continue;
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("order_begin_latitude", Server.num(o.get("order_begin_latitude")));
                p.put("order_begin_longitude", Server.num(o.get("order_begin_longitude")));
                l.add(p);
            }
            return Server.rows(l);
        });
        s.driver("get_maintain_liushui_aut", r -> {
            String today = Server.now().substring(0, 10);
            int n = 0;
            double money = 0;
            for (Map<String, Object> o : s.list("orders")) {
                String end = Server.str(o.get("order_end_time"));
                if (r.driver.get("driver_id").equals(o.get("driver_id")) && Server.num(o.get("order_status")) >= 3
                        && end != null && end.startsWith(today)) {
                    n++;
                    money += Server.num(o.get("order_total_fee_final"));
                }
            }
            double min = Server.num(r.driver.get("online_minutes"));
            long since = (long) Server.num(r.driver.get("_duty_since"));
            if (since > 0) min += (System.currentTimeMillis() - since) / 60000.0;
            Map<String, Object> m = Server.ok("获取成功");
            Server.dm(m).put("onlineNum", Math.round(min / 6) / 10.0);
            Server.dm(m).put("orderNum", String.valueOf(n));
            Server.dm(m).put("liushuiNum", Server.money(money));
            Server.dm(m).put("completeRate", r.driver.get("complete_rate"));
            return m;
        });
        s.driver("app_msg_msgs", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> msg : s.list("messages")) {
                Object city = msg.get("city_code");
                if (city != null && !Server.sameCity(city, r.p0("city_code"))) continue;
                Map<String, Object> c = Server.pub(msg);
                if (r.driver != null) c.put("driver_id", r.driver.get("driver_id"));
                l.add(c);
            }
            l.sort((a, b) -> String.valueOf(((Map<?, ?>) b).get("msg_addtime")).compareTo(String.valueOf(((Map<?, ?>) a).get("msg_addtime"))));
            return Server.rows(l);
        });
        s.driver("app_activity_tanchuang", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> ad : s.list("ads")) {
                Map<String, Object> c = Server.pub(ad);
                String img = Server.str(c.get("msg_zhaiyao"));
                if (img != null && img.startsWith("/")) c.put("msg_zhaiyao", r.base() + img);
                l.add(c);
            }
            return Server.rows(l);
        });
    }

    static Map<String, Object> city(Server s, String code) {
        for (Map<String, Object> c : s.list("cities")) if (Server.sameCity(c.get("area_id"), code)) return c;
        return null;
    }

    /** Numbers stay numbers, the rest strings. */
    static void put(Map<String, Object> m, String k, String v) {
        m.put(k, v.matches("-?\\d{1,9}") ? (Object) Integer.parseInt(v) : v);
    }
}
