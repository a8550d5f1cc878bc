/*
 * Tests the forgotten-password flow from the login screen. For 13800000001, a valid code leads to
 * an ID-number check and then to the new password, which must be stored on the server, kept out of
 * the recorded addresses, and accepted at login. For 13800000002, the code leads straight to the
 * password screen, where a too-short password is refused.
 */
package xiang.ai.chen2.act.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import xiang.ai.chen2.R;

public class ForgetTest extends AccountCase {

    @Test
    public void driverWithIdNumberResetsThePasswordAndLogsInWithIt() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.forget);
        ForgetPhoneActivity phone = next(login, ForgetPhoneActivity.class);
        type(phone, R.id.phonenum, "13800000001");
        type(phone, R.id.code, code(phone, "13800000001"));
        click(phone, R.id.next);
        ForgetSfzAct sfz = next(phone, ForgetSfzAct.class);
        // A wrong ID number is refused with 身份证号不正确; the seeded one continues.
        type(sfz, R.id.idcard, "110101199001019999");
        click(sfz, R.id.next);
        expectToast("身份证号不正确");
        type(sfz, R.id.idcard, "110101199001011234");
        click(sfz, R.id.next);
        ForgetPassActivity pass = next(sfz, ForgetPassActivity.class);
        type(pass, R.id.password, "newpass1");
        click(pass, R.id.ok);
        next(pass, LoginActivity.class);
        assertEquals("newpass1", server.driverByPhone("13800000001").get("password"));
        assertFalse(server.addresses.toString().contains("newpass1"));
        logIn("13800000001", "newpass1");
    }

    @Test
    public void withoutIdNumberTheCodeLeadsStraightToThePassword() throws Exception {
        ForgetPhoneActivity phone = start(ForgetPhoneActivity.class, null);
        type(phone, R.id.phonenum, "13800000002");
        String code = code(phone, "13800000002");
        // A wrong code is made to differ from the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        type(phone, R.id.code, code.equals("0000") ? "1111" : "0000");
        click(phone, R.id.next);
        expectToast("验证码错误");
        type(phone, R.id.code, code);
        click(phone, R.id.next);
        ForgetPassActivity pass = next(phone, ForgetPassActivity.class);
        // "12345" is refused locally with 请输入合适的密码!, so the stored password remains 123456.
        type(pass, R.id.password, "12345");
        click(pass, R.id.ok);
        expectToast("请输入合适的密码!");
        assertEquals("123456", server.driverByPhone("13800000002").get("password"));
    }
}
