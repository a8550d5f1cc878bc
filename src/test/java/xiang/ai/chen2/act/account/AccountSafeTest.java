/*
 * Tests account management reached from Settings: changing the password after an SMS code,
 * changing the phone number with codes sent to both numbers, cancelling the account, and the
 * screens' local input checks, all against the stub server. accountSafe logs in the seeded driver
 * and opens the account screen. code() taps get_code, waits for the countdown, and reads the code
 * the server sent to that number.
 */
package xiang.ai.chen2.act.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.Server;
import xiang.ai.chen2.R;
import xiang.ai.chen2.act.Setting.SettingActivity;

public class AccountSafeTest extends AccountCase {

    /** Settings → 帐号管理 with the seeded driver logged in. */
    private AccountSafeActivity accountSafe() throws Exception {
        logIn("13800000001", "123456");
        SettingActivity setting = start(SettingActivity.class, null);
        click(setting, R.id.safe);
        AccountSafeActivity safe = next(setting, AccountSafeActivity.class);
        // The account screen shows the full number; the next screens show it masked.
        assertEquals("13800000001", text(safe, R.id.phonenum));
        return safe;
    }

    @Test
    public void changePasswordAfterACodeToTheOwnNumber() throws Exception {
        AccountSafeActivity safe = accountSafe();
        click(safe, R.id.password_set);
        ChangePassPhoneActivity first = next(safe, ChangePassPhoneActivity.class);
        // The mask keeps the first 3 and last 4 digits: 13800000001 becomes 138****0001.
        assertEquals("设置密码需先验证手机号138****0001", text(first, R.id.phone_top));
        type(first, R.id.code, code(first, "13800000001"));
        click(first, R.id.next);
        ChangePassNextActivity pass = next(first, ChangePassNextActivity.class);
        type(pass, R.id.password, "654321");
        click(pass, R.id.ok);
        next(pass, AccountSafeActivity.class);
        assertEquals("654321", server.driverByPhone("13800000001").get("password"));
        // The new password is stored, and it appears nowhere in the text of the addresses the
        // server recorded.
        assertFalse(server.addresses.toString().contains("654321"));
    }

    @Test
    public void shownPasswordStaysATextField() throws Exception {
        ChangePassNextActivity pass = start(ChangePassNextActivity.class, null);
        click(pass, R.id.not_see);
        EditText field = pass.findViewById(R.id.password);
        // TYPE_MASK_CLASS isolates the class bits, so this holds whatever variation the field uses
        // while its password is shown.
        assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType() & InputType.TYPE_MASK_CLASS);
        assertFalse(field.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void leavingTheScreenEndsItsCodeCountdown() throws Exception {
        logIn("13800000001", "123456");
        // The controller is kept so the lifecycle can be driven to destroy while the countdown is
        // still running; the label must then read 获取验证码 again.
        ActivityController<CancalAccountActivity> screen = Robolectric.buildActivity(CancalAccountActivity.class).setup();
        code(screen.get(), "13800000001");
        TextView getCode = screen.get().findViewById(R.id.get_code);
        screen.pause().stop().destroy();
        assertEquals("获取验证码", getCode.getText().toString());
    }

    @Test
    public void changePhoneWithCodesToTheOldAndTheNewNumber() throws Exception {
        AccountSafeActivity safe = accountSafe();
        click(safe, R.id.phone_tab);
        ChangePhoneActivity first = next(safe, ChangePhoneActivity.class);
        assertEquals("当前手机号为13800000001", text(first, R.id.now_num));
        type(first, R.id.code, code(first, "13800000001"));
        type(first, R.id.idcard, "110101199001011234");
        click(first, R.id.next);
        VerificationPhoneActivity second = next(first, VerificationPhoneActivity.class);
        type(second, R.id.phonenum, "13900000009");
        type(second, R.id.code, code(second, "13900000009"));
        click(second, R.id.ok);
        AccountSafeActivity after = next(second, AccountSafeActivity.class);
        assertEquals("13900000009", text(after, R.id.phonenum));
        // The record moves to the new number under the same driver_id, and nothing is left under
        // the old number.
        assertNull(server.driverByPhone("13800000001"));
        assertEquals("D10001", server.driverByPhone("13900000009").get("driver_id"));
    }

    @Test
    public void cancelAccountAfterNoticeAndCodeRefusesTheOldLogin() throws Exception {
        AccountSafeActivity safe = accountSafe();
        click(safe, R.id.cancel_tab);
        CancalAccountNoticActivity notice = next(safe, CancalAccountNoticActivity.class);
        assertEquals("将138****0001所绑定的帐号注销", text(notice, R.id.now_num));
        click(notice, R.id.ok);
        confirm();
        CancalAccountActivity cancel = next(notice, CancalAccountActivity.class);
        String code = code(cancel, "13800000001");
        // no local check: a wrong code is refused by the server and the account stays
        type(cancel, R.id.code, "12");
        click(cancel, R.id.ok);
        confirm();
        expectToast("验证码错误");
        assertNotNull(server.driverByPhone("13800000001"));
        type(cancel, R.id.code, code);
        click(cancel, R.id.ok);
        confirm();
        LoginActivity login = next(cancel, LoginActivity.class);
        assertNull(server.driverByPhone("13800000001"));
        // The login screen stays put rather than moving on by itself.
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, R.id.phonenum, "13800000001");
        type(login, R.id.password, "123456");
        click(login, R.id.login);
        expectToast("该手机号未注册");
    }

    @Test
    public void localChecksAndTheCodeCountsOnlyForTheNumberItWasSentTo() throws Exception {
        AccountSafeActivity safe = accountSafe();
        click(safe, R.id.phone_tab);
        ChangePhoneActivity first = next(safe, ChangePhoneActivity.class);
        click(first, R.id.next);
        expectToast("请输入验证码!");
        // Five digits is refused locally as an unsuitable code before anything is sent.
        type(first, R.id.code, "12345");
        click(first, R.id.next);
        expectToast("请输入合适的验证码!");
        type(first, R.id.code, code(first, "13800000001"));
        click(first, R.id.next);
        expectToast("请输入身份证号!");
        // Any non-empty ID number passes this screen; only an empty one was refused.
        type(first, R.id.idcard, "x");
        click(first, R.id.next);
        VerificationPhoneActivity second = next(first, VerificationPhoneActivity.class);
        type(second, R.id.phonenum, "12345");
        click(second, R.id.get_code);
        expectToast("请输入正确的手机号!");
        // the old number's code does not prove the new one
        type(second, R.id.phonenum, "13900000009");
        // The code sent to the old number is refused for the new one, and the record keeps its old
        // phonenum.
        type(second, R.id.code, Server.lastCode("13800000001"));
        click(second, R.id.ok);
        expectToast("验证码错误");
        assertEquals("13800000001", server.driverByPhone("13800000001").get("phonenum"));
    }
}
