// Replacement server: trip history, evaluation, complaints and messages left by the driver.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TripApi {

    static void register(Server s) {
        s.driver("app_history_order_list_aut", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> o : s.list("orders")) {
                double st = Server.num(o.get("order_status"));
                if (r.driver.get("driver_id").equals(o.get("driver_id")) && (st >= 3 || st < 0)) all.add(o);
            }
            all.sort((a, b) -> String.valueOf(b.get("order_xiadan_time")).compareTo(String.valueOf(a.get("order_xiadan_time"))));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> o : Server.page(all, r)) l.add(s.orderView(o));
            return Server.rows(l);
        });
        s.driver("app_evaluate_aut", r -> {
            Map<String, Object> o = OrderApi.mine(s, r);
            if (o == null || Server.num(o.get("order_status")) < 3) return Server.fail("订单未完成,不能评价");
            if (Server.num(o.get("d_pinjia_status")) == 1) return Server.fail("该订单已评价");
            String v = r.p0("driver_evaluate");
            if (!v.matches("[1-5]")) return Server.fail("打了星才能评论");
            o.put("driver_evaluate", Integer.parseInt(v));
            o.put("driver_evaluate_desc", r.p0("driver_evaluate_desc"));
            o.put("d_pinjia_status", 1);
            return Server.ok("评价成功");
        });
        s.driver("app_tousu_aut", r -> {
            if (OrderApi.mine(s, r) == null) return Server.fail("订单不存在");
            if (r.p0("jubao_type").isEmpty()) return Server.fail("请选择问题类型");
            if (r.p0("jubao_reason").length() < 8) return Server.fail("请描述问题,以便更快的审核(8字以上)");
            s.list("complaints").add(note(r, "jubao_type", "jubao_reason", "order_id"));
            return Server.ok("投诉已提交,我们会尽快处理");
        });
        s.driver("app_liuyan_aut", r -> {
            if (r.p0("feedback_content").isEmpty()) return Server.fail("请输入留言内容！");
            s.list("feedbacks").add(note(r, "feedback_content", "feedback_type", "order_id"));
            return Server.ok("留言成功,感谢您的反馈");
        });
    }

    private static Map<String, Object> note(Server.Req r, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("driver_id", r.driver.get("driver_id"));
        for (String k : keys) m.put(k, r.p0(k));
        m.put("add_time", Server.now());
        return m;
    }
}
