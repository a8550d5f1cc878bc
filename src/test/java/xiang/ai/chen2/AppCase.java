package xiang.ai.chen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Server;
import xiang.ai.chen2.act.MainActivity;
import xiang.ai.chen2.act.account.LoginActivity;

/** What every test of the app's jobs shares: the replacement server, and the host's part of starting screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected static Server server;

    /** Timers and calls of this test's screens and services would go on into the next test with their old tokens. */
    @After
    public void stopBackgroundWork() throws Exception {
        io.reactivex.schedulers.Schedulers.shutdown();
        // Replies already on their way land in this test, not in the next one.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void startServer() throws Exception {
        io.reactivex.schedulers.Schedulers.start();
        // A fresh server state for every test, on the port the app's cached services already name.
        int port = 0;
        if (server != null) {
            port = server.port();
            server.stop();
        }
        server = Server.start(port);
        System.setProperty("xiang.server", "http://127.0.0.1:" + server.port());
        // Activities of earlier tests are never destroyed: a new default bus leaves them unheard.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife's click debouncing is static: a test that ended before its re-enable ran leaves clicks off.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds (replies arrive on it from the io threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            if (System.currentTimeMillis() > deadline) fail("condition not met in time");
            Thread.sleep(20);
        }
    }

    /** Waits for the server's reply and returns the last toast. */
    protected static String toast() throws Exception {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the real login screen; returns the home screen's call that it makes (not yet started). */
    public static Intent logIn(String phone, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.phonenum, phone);
        type(login, R.id.password, password);
        click(login, R.id.login);
        Intent[] home = new Intent[1];
        waitFor(() -> (home[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), home[0].getComponent().getClassName());
        ShadowToast.reset();
        return home[0];
    }

    /** Logs the driver in and opens the home screen. */
    public static MainActivity homeOf(String phone) throws Exception {
        return start(MainActivity.class, logIn(phone, "123456"));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one asked for, as the host would, and checks its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(intent[0].getComponent());
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return start(type, intent[0]);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
