/*
 * Runs a served order on the map screen against the test server, with two clocks under test
 * control. RxJava's computation scheduler is replaced by the shared TestScheduler `clock`, which
 * drives the 10-second ticks, and the position the location client reports is set through a system
 * property. login() and serve() stage an order for driver D10001 and open it, and drive() moves
 * the car one step. Tests then wait on on-screen text and on the server's order record. The @After
 * restores both so each test starts fresh.
 */
package xiang.ai.chen2.act.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.TileOverlay;
import com.example.x.adapter.BaseAdapter;
import com.hyphenate.chat.EMConversation;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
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
import xiang.ai.chen2.act.MainActivity;
import xiang.ai.chen2.act.driver.ConfirmBilActivity;
import xiang.ai.chen2.act.msg.ChatActivity;
import xiang.ai.chen2.act.trip.TripDetailActivity;
import xiang.ai.chen2.ww.map.LocationService;

public class MapTest extends AppCase {
    /** The map's 10-second route and fare ticks run on this clock. */
    protected static TestScheduler clock;

    /** Logs the seeded driver in through the real login screen (also used by the other order tests). */
    public static void login() throws Exception {
        logIn("13800000001", "123456");
    }

    /** Gives the seeded waiting order to the driver, as grabbing it does, and opens its map. */
    public static MapActivity serve(String orderId) throws Exception {
        Map<String, Object> o = server.order(orderId);
        o.put("driver_id", "D10001");
        // Status 1 with driver_is_inposition 0 is the state right after accepting: heading to the
        // pickup but not yet there.
        o.put("order_status", 1);
        o.put("driver_is_inposition", 0);
        o.put("_accepted", System.currentTimeMillis());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("ORDERID", orderId);
        MapActivity map = start(MapActivity.class, intent);
        // The title 去接乘客 shows that the map has loaded the order in its pickup stage.
        waitFor(() -> "去接乘客".equals(text(map, R.id.center_textview)));
        return map;
    }

    static double num(Object o) {
        // Going through String lets values the server stored as either numbers or strings both
        // parse.
        return Double.parseDouble(String.valueOf(o));
    }

    @Before
    public void clock() {
        clock = new TestScheduler();
        // Every computation-scheduler request gets this clock, so interval timers move only when
        // the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // The value format is latitude,longitude,city,city code; every fix reports this point
        // until the property is changed.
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
        // Two seconds of main-looper time let the next location fix be delivered before the ticks
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Advancing the TestScheduler runs every action that falls due, synchronously on this
        // thread.
        clock.advanceTimeBy(20, TimeUnit.SECONDS);
    }

    @Test
    public void servingAnOrderFromPickupToTheBill() throws Exception {
        login();
        MapActivity map = serve("O0001");
        // Fires the actions already due at the current virtual time.
        clock.triggerActions();
        click(map, R.id.navigation_but);
        waitFor(() -> "等待乘客上车".equals(text(map, R.id.center_textview)));
        // The first button press marks the driver as arrived at the pickup on the server.
        assertEquals(1.0, num(server.order("O0001").get("driver_is_inposition")), 0);

        click(map, R.id.navigation_but);
        waitFor(() -> "送乘客".equals(text(map, R.id.center_textview)));
        assertEquals("乘客已上车,开始计费", toast());
        // The 10-second loop subscribes on an io thread: tick until it has started.
        waitFor(() -> {
            clock.triggerActions();
            // 13.0元 is the start fee, shown before any distance has been charged.
            return "13.0元".equals(text(map, R.id.need_money));
        });
        // With the passenger aboard the popup no longer offers cancelling.
        click(map, R.id.right_textview);
        assertEquals(View.GONE, map.popuwindow.getContentView().findViewById(R.id.cancale_order).getVisibility());
        map.popuwindow.dismiss();
        // Two legs of about 2 km each: 4.003 km is 1.003 km beyond the 3 km start fee.
        drive("39.918000,116.400000");
        // Waits until the first leg's end becomes the start anchor, so the second leg is measured
        // from it.
        waitFor(() -> map.CalculatestartLatLng.latitude == 39.918);
        drive("39.936000,116.400000");
        // 2.31 of the 15.31 is the charge above the 13.0 start fee.
        waitFor(() -> "15.31元".equals(text(map, R.id.need_money)));

        click(map, R.id.navigation_but);
        ConfirmBilActivity bill = next(map, ConfirmBilActivity.class);
        // The bill reloads the order; its total must include the map's final fare.
        waitFor(() -> text(bill, R.id.all_money).contains("15.31"));
        click(bill, R.id.tingche_add);
        Dialog editor = ShadowDialog.getLatestDialog();
        ((TextView) editor.findViewById(R.id.content)).setText("5");
        editor.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The 5 entered through tingche_add is added to the fare: 15.31 + 5 = 20.31.
        assertEquals("共20.31元", text(bill, R.id.all_money));
        click(bill, R.id.login);
        next(bill, TripDetailActivity.class);
        Map<String, Object> o = server.order("O0001");
        // Confirming the bill leaves status 3 on the order, together with the final total.
        assertEquals(3.0, num(o.get("order_status")), 0);
        assertEquals(20.31, num(o.get("order_total_fee_final")), 0.001);
    }

    @Test
    public void sharingTheTripAndChattingWithThePassenger() throws Exception {
        login();
        MapActivity map = serve("O0001");
        click(map, R.id.right_textview);
        map.popuwindow.getContentView().findViewById(R.id.share_order).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.WeChat_share).performClick();
        // The share option answers with this toast because the client app it needs is not
        // installed in the test environment.
        assertEquals("请安装微信客户端", toast());

        click(map, R.id.to_message);
        ChatActivity chat = next(map, ChatActivity.class);
        // The chat title is the passenger's phone number.
        assertEquals("13900000002", text(chat, R.id.center_textview));
        type(chat, R.id.chat_input, "我到了");
        click(chat, R.id.chat_send);
        // A cleared input field shows that the message was sent.
        assertEquals("", text(chat, R.id.chat_input));
        // The right drawer of the home screen lists the conversation.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.right_imageview);
        // Gives the drawer and the conversation list a second of main-looper time to load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = home.findViewById(R.id.message_recyclerView);
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // The host draws no frames: settle the drawer's slide as drawing would.
        waitFor(() -> {
            drawer.computeScroll();
            return list.getAdapter().getItemCount() == 1;
        });
        // The conversation's id is the passenger's number, the same one the chat was opened for.
        assertEquals("13900000002", ((EMConversation) ((BaseAdapter) list.getAdapter()).getList().get(0)).conversationId());
    }

    @Test
    public void positionReportsSetTheCityAndTheHomeScreenOpensItsHeatMap() throws Exception {
        login();
        // The service is created directly, so position reporting starts without any home screen.
        Robolectric.buildService(LocationService.class).create();
        waitFor(() -> "010".equals(App.getInstance().getCurrentCityCode()));
        // The first fix at 39.900000 reaches the server as the string 39.9.
        waitFor(() -> "39.9".equals(server.driverByPhone("13800000001").get("latitude")));
        System.setProperty(AMapLocationClient.PROPERTY, "39.950000,116.400000,北京市,010");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of looper time deliver the new fix, and 20 s on the test clock let the next
        // report send it.
        clock.advanceTimeBy(20, TimeUnit.SECONDS);
        waitFor(() -> "39.95".equals(server.driverByPhone("13800000001").get("latitude")));

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.map_tab);
        MapActivity heat = next(home, MapActivity.class);
        // Counts the orders whose order_city matches the reported city code 010; the heat map
        // should hold one point for each.
        long inCity = server.list("orders").stream().filter(o -> "010".equals(o.get("order_city"))).count();
        // heatPoints returns -1 until a tile overlay exists, so this waits for both the overlay
        // and its data.
        waitFor(() -> heatPoints(heat) == inCity);
        assertEquals("订单热力图", text(heat, R.id.center_textview));
    }

    @Test
    public void homeScreenTakesTheDriverBackIntoAnUnfinishedOrder() throws Exception {
        login();
        Map<String, Object> o = server.order("O0002");
        o.put("driver_id", "D10001");
        o.put("order_status", 2);
        o.put("driver_is_inposition", 1);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MapActivity map = next(home, MapActivity.class);
        assertEquals("O0002", map.getIntent().getStringExtra("ORDERID"));
        // Status 2 resumes carrying the passenger, without the pickup steps.
        waitFor(() -> "送乘客".equals(text(map, R.id.center_textview)));
        assertEquals("到达目的地", text(map, R.id.navigation_but));
    }

    @Test
    public void aLegOverThreeKilometresIsNotPricedAndTheNextLegIs() throws Exception {
        login();
        Map<String, Object> o = server.order("O0001");
        o.put("driver_id", "D10001");
        o.put("order_status", 2);
        // Starting _distance at zero makes a refused leg visible as no change on the server.
        o.put("_distance", 0.0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("ORDERID", "O0001");
        MapActivity map = start(MapActivity.class, intent);
        waitFor(() -> "送乘客".equals(text(map, R.id.center_textview)));
        waitFor(() -> {
            clock.triggerActions();
            // CalculatestartLatLng being set means the first fix has become the leg's start
            // anchor.
            return map.CalculatestartLatLng != null && "13.0元".equals(text(map, R.id.need_money));
        });
        // One jump from 39.9 to 39.936 is about 4 km, over the 3 km limit, so that leg adds
        // nothing to _distance.
        drive("39.936000,116.400000");
        waitFor(() -> map.CalculateendLatLng.latitude == 39.936);
        assertEquals(0.0, num(server.order("O0001").get("_distance")), 0);
        // The anchor moved on: the next leg, about 2 km, is priced.
        drive("39.954000,116.400000");
        // A step of 0.018° of latitude is about 2 km, so just under 2000 is expected; 1900 leaves
        // room for the exact figure.
        waitFor(() -> num(server.order("O0001").get("_distance")) > 1900);
    }

    private static MapActivity open(String orderId, int status) throws Exception {
        Map<String, Object> o = server.order(orderId);
        o.put("driver_id", "D10001");
        o.put("order_status", status);
        o.put("driver_is_inposition", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("ORDERID", orderId);
        // Only create() runs on the activity, so the test can stop location before any fix is
        // handled.
        return Robolectric.buildActivity(MapActivity.class, intent).create().get();
    }

    @Test
    public void reopeningAnOrderAtThePickupBeforeTheFirstFixShowsTheWait() throws Exception {
        login();
        MapActivity map = open("O0001", 1);
        // With location stopped before any fix, the info window text can only come from the order
        // itself.
        map.mLocationClient.stopLocation();
        // infowindow_state_tv may still be null at first, hence the null check inside the wait.
        waitFor(() -> map.infowindow_state_tv != null && map.infowindow_state_tv.getText().toString().startsWith("距上车地点"));
    }

    @Test
    public void waitingAtThePickupStopsThePickupRoute() throws Exception {
        login();
        MapActivity map = serve("O0001");
        waitFor(() -> {
            clock.triggerActions();
            // Waiting for the 距您 text proves the pickup route ran before the driver arrives.
            return map.infowindow_state_tv.getText().toString().startsWith("距您");
        });
        click(map, R.id.navigation_but);
        waitFor(() -> map.infowindow_state_tv.getText().toString().startsWith("距上车地点"));
        // A further tick after arriving must not bring the pickup-route text back.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("等待乘客上车", text(map, R.id.center_textview));
        assertTrue(map.infowindow_state_tv.getText().toString().startsWith("距上车地点"));
    }

    @SuppressWarnings("unchecked")
    private static int heatPoints(MapActivity map) throws Exception {
        // Reads AMap's private overlays list by reflection; the first TileOverlay found is taken
        // to be the heat map.
        Field f = AMap.class.getDeclaredField("overlays");
        f.setAccessible(true);
        for (Object o : (List<Object>) f.get(map.aMap)) {
            if (o instanceof TileOverlay) return ((HeatmapTileProvider) ((TileOverlay) o).getTileProvider()).getData().size();
        }
        return -1;
    }
}
