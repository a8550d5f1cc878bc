package xiang.ai.chen2.act.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.account.LoginActivity;
import xiang.ai.chen2.act.driver.ConfirmBilActivity;
import xiang.ai.chen2.act.trip.TripDetailActivity;

public class MapTest extends AppCase {
    /** The map's 10-second route and fare ticks run on this clock. */
    protected static TestScheduler clock;

    /** Logs the seeded driver in through the real login screen (also used by the other order tests). */
    public static void login() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phonenum, "13800000001");
        type(login, R.id.password, "123456");
        click(login, R.id.login);
        waitFor(() -> App.getInstance().getUser_2() != null);
    }

    /** Gives the seeded waiting order to the driver, as grabbing it does, and opens its map. */
    public static MapActivity serve(String orderId) throws Exception {
        Map<String, Object> o = server.order(orderId);
        o.put("driver_id", "D10001");
        o.put("order_status", 1);
        o.put("driver_is_inposition", 0);
        o.put("_accepted", System.currentTimeMillis());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("ORDERID", orderId);
        MapActivity map = start(MapActivity.class, intent);
        waitFor(() -> "去接乘客".equals(text(map, R.id.center_textview)));
        return map;
    }

    static double num(Object o) {
        return Double.parseDouble(String.valueOf(o));
    }

    @Before
    public void clock() {
        clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        System.setProperty(AMapLocationClient.PROPERTY, "39.900000,116.400000,北京市,010");
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        System.clearProperty(AMapLocationClient.PROPERTY);
    }

    /** Moves the car, lets the next fix arrive and runs two ticks (the fare is asked every other one). */
    private static void drive(String latLng) {
        System.setProperty(AMapLocationClient.PROPERTY, latLng + ",北京市,010");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        clock.advanceTimeBy(20, TimeUnit.SECONDS);
    }

    @Test
    public void servingAnOrderFromPickupToTheBill() throws Exception {
        login();
        MapActivity map = serve("O0001");
        clock.triggerActions();
        click(map, R.id.navigation_but);
        waitFor(() -> "等待乘客上车".equals(text(map, R.id.center_textview)));
        assertEquals(1.0, num(server.order("O0001").get("driver_is_inposition")), 0);

        click(map, R.id.navigation_but);
        waitFor(() -> "送乘客".equals(text(map, R.id.center_textview)));
        assertEquals("乘客已上车,开始计费", toast());
        clock.triggerActions();
        waitFor(() -> "13.0元".equals(text(map, R.id.need_money)));
        // Two legs of about 2 km each: 4.003 km is 1.003 km beyond the 3 km start fee.
        drive("39.918000,116.400000");
        waitFor(() -> map.CalculatestartLatLng.latitude == 39.918);
        drive("39.936000,116.400000");
        waitFor(() -> "15.31元".equals(text(map, R.id.need_money)));

        click(map, R.id.navigation_but);
        ConfirmBilActivity bill = next(map, ConfirmBilActivity.class);
        waitFor(() -> text(bill, R.id.all_money).contains("15.31"));
        click(bill, R.id.tingche_add);
        android.app.Dialog editor = ShadowDialog.getLatestDialog();
        ((TextView) editor.findViewById(R.id.content)).setText("5");
        editor.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("共20.31元", text(bill, R.id.all_money));
        click(bill, R.id.login);
        next(bill, TripDetailActivity.class);
        Map<String, Object> o = server.order("O0001");
        assertEquals(3.0, num(o.get("order_status")), 0);
        assertEquals(20.31, num(o.get("order_total_fee_final")), 0.001);
    }
}
