/*
 * Drives the login screen under Robolectric against the seeded test server. A logged-out start is
 * sent to login, and a correct phone and password reach home with the chat and push accounts set
 * up. The password must appear in no request address and no okhttp3 log record, a wrong password
 * brings up the server's toast, and empty or malformed input is refused before any login takes
 * place. Tests share state only through App, the chat client and the `server` fixture.
 */
package xiang.ai.chen2.act.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.hyphenate.chat.EMClient;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.MainActivity;

public class LoginTest extends AccountCase {

    @Test
    public void loggedOutStartLeadsToLoginAndSeededDriverReachesHome() throws Exception {
        // With nobody logged in, MainActivity is expected to hand off to LoginActivity straight
        // away, which next() then picks up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.phonenum, "13800000001");
        type(login, R.id.password, "123456");
        click(login, R.id.login);
        MainActivity home = next(login, MainActivity.class);
        assertNotNull(App.getInstance().getLoginUser());
        assertEquals("13800000001", App.getInstance().getLoginUser().getPhonenum());
        // The chat user name is the phone number with a d prefix, e.g. 13800000001 becomes
        // d13800000001.
        assertEquals("d13800000001", EMClient.getInstance().getCurrentUser());
        // app_update_aut handed on the push client id
        assertEquals(PushManager.getInstance().getClientid(home), server.driverByPhone("13800000001").get("registrationId"));
    }

    @Test
    public void passwordGoesIntoNoAddressAndNoLog() throws Exception {
        List<String> log = new ArrayList<>();
        Handler handler = new Handler() {
            // Only records from loggers under okhttp3 are kept, so the assertion below fails if
            // the HTTP client logs anything at all during login, not just the password.
            @Override public void publish(LogRecord r) { if (r.getLoggerName().startsWith("okhttp3")) log.add(r.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        // The handler sits on the root logger so records from every child logger reach it. It is
        // removed in finally so later tests are unaffected even if login throws.
        Logger.getLogger("").addHandler(handler);
        try {
            logIn("13800000001", "123456");
        } finally {
            Logger.getLogger("").removeHandler(handler);
        }
        // server.addresses holds the request addresses seen; none may contain the word password,
        // so the credential has to travel outside the address.
        assertFalse(server.addresses.toString().contains("password"));
        assertEquals(new ArrayList<String>(), log);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phonenum, "13800000001");
        type(login, R.id.password, "000000");
        click(login, R.id.login);
        // The toast must carry the text the server returned for the refused password.
        assertEquals("密码错误", toast());
    }

    @Test
    public void inputIsCheckedBeforeAnyCall() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The checks run in order: phone present, phone well formed, password present. Each click
        // is answered by a toast for the first check that fails.
        click(login, R.id.login);
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        // 17012345678 has eleven digits and is still refused, so the phone check looks at more
        // than length.
        type(login, R.id.phonenum, "17012345678");
        click(login, R.id.login);
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phonenum, "13800000001");
        click(login, R.id.login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // No login user after the three refused attempts shows that none of them reached a login.
        assertEquals(null, App.getInstance().getLoginUser());
    }
}
