// Replacement server: my cars, verification, and a stand-in for the third-party car data service (car/brand, car/carlist, car/detail).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CarApi {

    private static final String[] CAR = {"car_pinpai", "car_color", "car_type", "car_card", "car_regist_time",
            "car_master_name", "xingshi_card_img", "jiaoqiang"};
    private static final String[] AUTH = {"idcard_zm_img", "idcard_fm_img", "persion_img", "jiashi_card_img",
            "idcard", "rel_name", "get_jiashi_card_time"};

    static void register(Server s) {
        s.driver("app_mycar_list_aut", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : Server.page(cars(s, r.driver), r)) l.add(Server.pub(c));
            return Server.rows(l);
        });
        s.driver("app_add_mycar_aut", r -> {
            String err = check(r);
            if (err != null) return Server.fail(err);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", s.newId());
            c.put("driver_id", r.driver.get("driver_id"));
            c.put("add_time", Server.now());
            fill(c, r);
            s.list("cars").add(c);
            return Server.ok("提交成功,请等待审核");
        });
        s.driver("app_update_car_aut", r -> {
            Map<String, Object> c = mine(s, r);
            if (c == null) return Server.fail("车辆不存在");
            String err = check(r);
            if (err != null) return Server.fail(err);
            fill(c, r);
            return Server.ok("修改成功,请等待审核");
        });
        s.driver("app_del_car_aut", r -> {
            Map<String, Object> c = mine(s, r);
            if (c == null) return Server.fail("车辆不存在");
            if (Server.sameCity(c.get("id"), r.driver.get("cur_car_config"))) return Server.fail("当前车辆不能删除");
            s.list("cars").remove(c);
            return Server.ok("删除成功");
        });
        s.driver("app_set_curcar_aut", r -> {
            r.q.put("id", r.p0("cur_car_config"));
            Map<String, Object> c = mine(s, r);
            if (c == null) return Server.fail("车辆不存在");
            if (Server.num(c.get("deal_status")) != 1) return Server.fail("该车辆未通过审核");
            r.driver.put("cur_car_config", c.get("id"));
            return Server.ok("切换成功");
        });
        s.driver("app_auth_aut", r -> {
            if (Server.num(r.driver.get("driver_status")) == 2) return Server.fail("您已通过认证");
            for (String k : AUTH) if (r.p0(k).isEmpty()) return Server.fail("请完善认证资料");
            String err = check(r);
            if (err != null) return Server.fail(err);
            Map<String, Object> city = DriverApi.city(s, r.p0("regist_city"));
            if (city == null) return Server.fail("该城市未开通");
            for (String k : AUTH) r.driver.put(k, r.p0(k));
            r.driver.put("regist_city", city.get("area_id"));
            r.driver.put("regist_city_desc", city.get("area_name"));
            r.driver.put("city", city.get("area_id"));
            Map<String, Object> c = s.find("cars", "id", r.driver.get("cur_car_config"));
            if (c == null) {
                c = new LinkedHashMap<>();
                c.put("id", s.newId());
                c.put("driver_id", r.driver.get("driver_id"));
                c.put("add_time", Server.now());
                s.list("cars").add(c);
                r.driver.put("cur_car_config", c.get("id"));
            }
            fill(c, r);
            r.driver.put("driver_status", 1);
            r.driver.put("fail_reason", "");
            return Server.ok("提交成功,我们将在1个工作日内完成审核");
        });

        s.on("/car/brand", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> b : s.list("car_brands")) l.add(node(b, 1, null));
            return car(l);
        });
        s.on("/car/carlist", r -> {
            Object[] found = find(s.list("car_brands"), r.p0("parentid"), 1, null);
            if (found == null) return carFail();
            @SuppressWarnings("unchecked")
            Map<String, Object> n = (Map<String, Object>) found[0];
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : children(n)) l.add(node(c, (Integer) found[1] + 1, (String) found[2]));
            return car(l);
        });
        s.on("/car/detail", r -> {
            Object[] found = find(s.list("car_brands"), r.p0("carid"), 1, null);
            if (found == null) return carFail();
            @SuppressWarnings("unchecked")
            Map<String, Object> n = node((Map<String, Object>) found[0], (Integer) found[1], (String) found[2]);
            return car(n);
        });
    }

    private static List<Map<String, Object>> cars(Server s, Map<String, Object> d) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : s.list("cars")) if (d.get("driver_id").equals(c.get("driver_id"))) l.add(c);
        return l;
    }

    private static Map<String, Object> mine(Server s, Server.Req r) {
        Map<String, Object> c = s.find("cars", "id", r.p0("id"));
        return c != null && r.driver.get("driver_id").equals(c.get("driver_id")) ? c : null;
    }

    private static String check(Server.Req r) {
        if (r.p0("car_card").isEmpty()) return "请输入车牌号!";
        if (r.p0("car_pinpai").isEmpty() && r.p0("car_type").isEmpty()) return "请选择车型!";
        if (r.p0("car_master_name").isEmpty()) return "请输入车主姓名!";
        if (r.p0("xingshi_card_img").isEmpty()) return "请上传行驶证!";
        if (r.p0("jiaoqiang").isEmpty()) return "请上传交强险!";
        return null;
    }

    /** New or edited cars wait for review (deal_status 0). */
    private static void fill(Map<String, Object> c, Server.Req r) {
        for (String k : CAR) if (r.p(k) != null) c.put(k, r.p0(k));
        c.put("deal_status", 0);
        c.put("fail_reason", "");
    }

    // ---- car data service ----

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children(Map<String, Object> n) {
        Object l = n.get("list");
        return l == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) l;
    }

    /** {node, depth, initial} of the node with this id, or null. */
    private static Object[] find(List<Map<String, Object>> l, String id, int depth, String initial) {
        for (Map<String, Object> n : l) {
            String ini = initial != null ? initial : Server.str(n.get("initial"));
            if (id.equals(Server.str(n.get("id")))) return new Object[]{n, depth, ini};
            Object[] f = find(children(n), id, depth + 1, ini);
            if (f != null) return f;
        }
        return null;
    }

    private static Map<String, Object> node(Map<String, Object> n, int depth, String initial) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", Server.str(n.get("id")));
        c.put("name", n.get("name"));
        c.put("initial", initial != null ? initial : n.get("initial"));
        c.put("depth", depth);
        return c;
    }

    private static Map<String, Object> car(Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 0);
        m.put("msg", "ok");
        m.put("result", result);
        return m;
    }

    private static Map<String, Object> carFail() {
        Map<String, Object> m = car(new ArrayList<Object>());
        m.put("status", 201);
        m.put("msg", "没有信息");
        return m;
    }
}
