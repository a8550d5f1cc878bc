/*
 * Checks logging out from Settings: after confirming, the app reaches login with 已退出, and both the
 * token and the user are cleared. Then the old token is put back, a second logout is sent, and the
 * server's refusal also routes the app to login with 请先登录.
 */
package xiang.ai.chen2.act.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.account.AccountCase;
import xiang.ai.chen2.act.account.LoginActivity;

public class LogoutTest extends AccountCase {

    @Test
    public void logoutLeadsToLoginAndTheOldTokenIsRefusedBackToLogin() throws Exception {
        logIn("13800000001", "123456");
        String token = App.getInstance().getToken();
        SettingActivity setting = start(SettingActivity.class, null);
        click(setting, R.id.logout);
        confirm();
        next(setting, LoginActivity.class);
        assertEquals("已退出", toast());
        assertEquals("", App.getInstance().getToken());
        assertNull(App.getInstance().getLoginUser());
        // a call with the old token is refused, and the refusal sends the app to login
        App.getInstance().saveToken(token);
        click(setting, R.id.logout);
        confirm();
        next(setting, LoginActivity.class);
        assertEquals("请先登录", toast());
    }
}
