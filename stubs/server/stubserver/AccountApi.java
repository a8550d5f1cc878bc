// Replacement server: login, registration, SMS codes, passwords, phone change, account cancel, ID number checks.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registers account handlers on a Server, which holds the drivers, codes and tokens they share.
 * Registration takes two calls: app_regist_first checks the code and marks the phone, then
 * app_regist_next adds a driver record with default fields. app_reset_pass_aut and
 * app_change_phone_aut need earlier app_msg_validate calls for the phones involved. Login and
 * registration return a new token plus a short driver summary built by loggedIn; password reset
 * and account cancel call revoke on the phone.
 */
class AccountApi {

    static void register(Server s) {
        s.on(Server.COMMON + "app_msg_send", r -> {
            String phone = r.p0("phonenum");
            if (!phone.matches("1\\d{10}")) return Server.fail("请输入正确的手机号");
            s.newCode(phone);
            return Server.ok("验证码已发送");
        });
        s.on(Server.COMMON + "app_msg_validate", r -> {
            String phone = r.p0("phonenum");
            if (!s.codeOk(phone, r.p0("msgcode"))) return Server.fail("验证码错误");
            s.validated.add(phone);
            Map<String, Object> d = s.driverByPhone(phone);
            Map<String, Object> m = Server.ok("验证成功");
            boolean id = d != null && d.get("idcard") != null && !d.get("idcard").toString().isEmpty();
            Server.dm(m).put("isIdCard", id ? 1 : 0);
            return m;
        });
        s.driver("app_login", r -> {
            Map<String, Object> d = s.driverByPhone(r.p0("phonenum"));
            if (d == null) return Server.fail("该手机号未注册");
            if (!r.p0("password").equals(d.get("password"))) return Server.fail("密码错误");
            return loggedIn(s, d, "登录成功");
        });
        s.driver("app_regist_first", r -> {
            String phone = r.p0("phonenum");
            if (s.driverByPhone(phone) != null) return Server.fail("该手机号已注册");
            if (!s.codeOk(phone, r.p0("msgcode"))) return Server.fail("验证码错误");
            s.useCode(phone);
            s.registering.add(phone);
            return Server.ok("验证成功");
        });
        s.driver("app_regist_next", r -> {
            String phone = r.p0("phonenum");
            if (!s.registering.contains(phone)) return Server.fail("请先验证手机号");
            if (s.driverByPhone(phone) != null) return Server.fail("该手机号已注册");
            if (r.p0("password").length() < 6) return Server.fail("密码至少6位");
            s.registering.remove(phone);
            Map<String, Object> d = new LinkedHashMap<>();
            long id = s.newId();
            d.put("id", id);
            d.put("driver_id", "D" + id);
            d.put("phonenum", phone);
            d.put("password", r.p0("password"));
            d.put("regist_time", Server.now());
            d.put("driver_status", 0);
            d.put("accept_order_status", -2);
            d.put("jiedan_model", 3);
            d.put("money_remain", 0.0);
            d.put("jifen", 0);
            d.put("xinyong_score", 100);
            d.put("xingji_score", "5.0");
            d.put("complete_rate", "100%");
            d.put("driver_comp_count", 0);
            d.put("is_enable_share", -1);
            d.put("cur_car_config", 0);
            s.list("drivers").add(d);
            return loggedIn(s, d, "注册成功");
        });
        s.driver("app_idcard", r -> {
            Map<String, Object> d = s.driverByPhone(r.p0("phonenum"));
            if (d == null) return Server.fail("该手机号未注册");
            if (!r.p0("idcard").equalsIgnoreCase(String.valueOf(d.get("idcard")))) return Server.fail("身份证号不正确");
            return Server.ok("验证成功");
        });
        s.driver("app_idcard_aut", r -> {
            if (!r.p0("idcard").equalsIgnoreCase(String.valueOf(r.driver.get("idcard")))) return Server.fail("身份证号不正确");
            return Server.ok("验证成功");
        });
        s.driver("app_reset_find_pass_next", r -> {
            String phone = r.p0("phonenum");
            Map<String, Object> d = s.driverByPhone(phone);
            if (d == null) return Server.fail("该手机号未注册");
            if (!s.codeOk(phone, r.p0("msgcode"))) return Server.fail("验证码错误");
            if (r.p0("password").length() < 6) return Server.fail("密码至少6位");
            d.put("password", r.p0("password"));
            s.useCode(phone);
            s.revoke(phone);
            return Server.ok("密码已重置,请重新登录");
        });
        s.driver("app_reset_pass_aut", r -> {
            String phone = (String) r.driver.get("phonenum");
            if (!s.validated.contains(phone)) return Server.fail("请先验证手机号");
            if (r.p0("password").length() < 6) return Server.fail("密码至少6位");
            r.driver.put("password", r.p0("password"));
            s.useCode(phone);
            return Server.ok("密码修改成功");
        });
        s.driver("app_change_phone_aut", r -> {
            String phone = r.p0("newphone");
            String old = (String) r.driver.get("phonenum");
            if (!s.validated.contains(old)) return Server.fail("请先验证当前手机号");
            if (!s.validated.contains(phone)) return Server.fail("请先验证新手机号");
            if (s.driverByPhone(phone) != null) return Server.fail("该手机号已注册");
            r.driver.put("phonenum", phone);
            s.tokens.put(r.token, phone);
            s.useCode(phone);
            s.useCode(old);
            return Server.ok("手机号更换成功");
        });
        s.driver("app_zhuxiao_aut", r -> {
            String phone = (String) r.driver.get("phonenum");
            if (!phone.equals(r.p0("phonenum"))) return Server.fail("手机号与当前账号不符");
            if (!s.codeOk(phone, r.p0("msgcode"))) return Server.fail("验证码错误");
            s.list("drivers").remove(r.driver);
            s.useCode(phone);
            s.revoke(phone);
            return Server.ok("账号已注销");
        });
        s.driver("app_loginout_aut", r -> {
            s.tokens.remove(r.token);
            return Server.ok("已退出");
        });
    }

    private static Map<String, Object> loggedIn(Server s, Map<String, Object> d, String msg) {
        Map<String, Object> m = Server.ok(msg);
        String phone = (String) d.get("phonenum");
        Server.dm(m).put("token", s.newToken(phone));
        Map<String, Object> simple = new LinkedHashMap<>();
        simple.put("driver_id", d.get("driver_id"));
        simple.put("phonenum", phone);
        simple.put("driver_status", d.get("driver_status"));
        m.put("driver_simple_info", simple);
        return m;
    }
}
