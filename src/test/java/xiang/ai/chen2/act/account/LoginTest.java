package xiang.ai.chen2.act.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.robolectric.Robolectric;

import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.MainActivity;

public class LoginTest extends AppCase {

    @Test
    public void loggedOutStartLeadsToLoginAndSeededDriverReachesHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.phonenum, "13800000001");
        type(login, R.id.password, "123456");
        click(login, R.id.login);
        MainActivity home = next(login, MainActivity.class);
        assertNotNull(App.getInstance().getUser_2());
        assertEquals("13800000001", App.getInstance().getUser_2().getPhonenum());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phonenum, "13800000001");
        type(login, R.id.password, "000000");
        click(login, R.id.login);
        assertEquals("密码错误", toast());
    }
}
