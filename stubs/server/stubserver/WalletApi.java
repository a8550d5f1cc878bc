// Replacement server: wallet balance, money flows by day or month, withdrawals.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WalletApi {

    static void register(Server s) {
        s.driver("app_qianbao_aut", r -> {
            String today = Server.now().substring(0, 10);
            Map<String, Object> m = Server.ok("获取成功");
            Server.dm(m).put("money_remain", Server.money(Server.num(r.driver.get("money_remain"))));
            Server.dm(m).put("money_day", income(s, r.driver, today));
            Server.dm(m).put("money_month", income(s, r.driver, today.substring(0, 8)));
            return m;
        });
        s.driver("app_get_liushui_aut", r -> {
            String c = r.p0("c_time");
            String prefix = c.endsWith("-00") ? c.substring(0, 8) : c;
            List<Map<String, Object>> l = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> f : flows(s, r.driver)) {
                if (!String.valueOf(f.get("data_time")).startsWith(prefix)) continue;
                l.add(Server.pub(f));
                total += Server.num(f.get("data_fee"));
            }
            l.sort((a, b) -> String.valueOf(b.get("data_time")).compareTo(String.valueOf(a.get("data_time"))));
            Map<String, Object> m = Server.rows(l);
            Server.dm(m).put("total_money", Server.money(total));
            return m;
        });
        s.driver("app_apply_tixian_aut", r -> {
            String v = r.p0("tixian_fee");
            if (!Server.isNum(v) || Server.num(v) <= 0) return Server.fail("请输入正确的提现金额");
            double fee = Server.money(Server.num(v));
            if (fee > Server.num(r.driver.get("money_remain"))) return Server.fail("提现金额不能大于余额");
            String type = r.p0("pay_type");
            // pay_type 1: WeChat, 2: Alipay
            if (!type.equals("1") && !type.equals("2")) return Server.fail("请选择提现方式");
            String account = Server.str(r.driver.get(type.equals("1") ? "weixin" : "zhifubao"));
            if (account == null || account.isEmpty()) return Server.fail(type.equals("1") ? "请先绑定微信" : "请先绑定支付宝");
            flow(s, r.driver, -fee, type.equals("1") ? "提现到微信" : "提现到支付宝", "1", 0);
            return Server.ok("提现申请已提交");
        });
    }

    /** Books a flow and changes the balance. dataType "1" withdrawal (dealType -1 failed, 0 pending, 1 done), "2" income, "3" deduction. */
    static void flow(Server s, Map<String, Object> d, double fee, String desc, String type, int deal) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("driver_id", d.get("driver_id"));
        f.put("data_time", Server.now());
        f.put("data_desc", desc);
        f.put("data_fee", String.format(fee > 0 ? "+%.2f" : "%.2f", fee));
        f.put("dataType", type);
        f.put("dealType", deal);
        s.list("flows").add(f);
        d.put("money_remain", Server.money(Server.num(d.get("money_remain")) + fee));
    }

    static List<Map<String, Object>> flows(Server s, Map<String, Object> d) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> f : s.list("flows")) if (d.get("driver_id").equals(f.get("driver_id"))) l.add(f);
        return l;
    }

    private static double income(Server s, Map<String, Object> d, String prefix) {
        double sum = 0;
        for (Map<String, Object> f : flows(s, d)) {
            if (Server.num(f.get("data_fee")) > 0 && String.valueOf(f.get("data_time")).startsWith(prefix)) sum += Server.num(f.get("data_fee"));
        }
        return Server.money(sum);
    }
}
