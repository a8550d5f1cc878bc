/*
 * Covers driver sign-up across two screens. The phone screen takes a number and an SMS code, and
 * the password screen completes registration and lands on home logged in. The tests check that the
 * password reaches the server's record but never a request address, that a number whose chat
 * account already exists still registers, and that the code is checked locally for presence and
 * length before the server rejects a wrong one.
 */
package xiang.ai.chen2.act.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.MainActivity;

public class RegistTest extends AccountCase {

    @Test
    public void newDriverRegistersWithAnSmsCodeAndIsLoggedIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.regist);
        RegistpPhoneActivity phone = next(login, RegistpPhoneActivity.class);
        type(phone, R.id.phonenum, "15900000077");
        // The code for this number is obtained through the base-class helper, then typed into the
        // code field.
        String code = code(phone, "15900000077");
        type(phone, R.id.code, code);
        click(phone, R.id.next);
        RegistPassActivity pass = next(phone, RegistPassActivity.class);
        type(pass, R.id.password, "abc12345");
        click(pass, R.id.ok);
        next(pass, MainActivity.class);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("15900000077", App.getInstance().getLoginUser().getPhonenum());
        // The server keeps the password exactly as typed; the check below shows it was not sent in
        // any request address.
        assertEquals("abc12345", server.driverByPhone("15900000077").get("password"));
        assertFalse(server.addresses.toString().contains("abc12345"));
    }

    @Test
    public void numberThatHasAChatAccountAlreadyRegistersToo() throws Exception {
        // Pre-creating d15900000079 makes the chat sign-up step meet an existing account. The test
        // only requires that registration still reaches MainActivity.
        EMClient.getInstance().createAccount("d15900000079", "123456");
        RegistpPhoneActivity phone = start(RegistpPhoneActivity.class, null);
        type(phone, R.id.phonenum, "15900000079");
        type(phone, R.id.code, code(phone, "15900000079"));
        click(phone, R.id.next);
        RegistPassActivity pass = next(phone, RegistPassActivity.class);
        type(pass, R.id.password, "abc12345");
        click(pass, R.id.ok);
        next(pass, MainActivity.class);
    }

    @Test
    public void codeIsCheckedLocallyThenByTheServer() throws Exception {
        RegistpPhoneActivity phone = start(RegistpPhoneActivity.class, null);
        click(phone, R.id.get_code);
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.phonenum, "15900000078");
        click(phone, R.id.next);
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.code, "123");
        click(phone, R.id.next);
        // A three-character code is refused locally, before any request is made.
        assertEquals("请输入合适的验证码!", ShadowToast.getTextOfLatestToast());
        String code = code(phone, "15900000078");
        // Picks a four-character code that always differs from the real one, so the server, not
        // the local check, has to reject it.
        type(phone, R.id.code, code.equals("0000") ? "1111" : "0000");
        click(phone, R.id.next);
        expectToast("验证码错误");
        // No activity was started, so a wrong code keeps the driver on the phone screen.
        assertNull(shadowOf(phone).getNextStartedActivity());
    }
}
