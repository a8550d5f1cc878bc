/*
 * Exercises the driver approval flow. The drawer's state entry opens the form, and the tests fill
 * in its checks, city and model pickers, six photo slots and driving-years rule before comparing
 * the server's driver and car rows. Other tests seed a refused driver and resubmit, cover a failed
 * upload, and drive the brand picker's letter groups, side bar and back-key levels. drawer and
 * form set up the shared start, waiting first for the entry label and then for the WEB_INTRODUCES
 * preference.
 */
package xiang.ai.chen2.act.realname;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.gjiazhe.wavesidebar.WaveSideBar;

import java.awt.Color;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.MainActivity;
import xiang.ai.chen2.act.mycar.CarCase;
import xiang.ai.chen2.act.user.SelectOpenCityActivity;
import xiang.ai.chen2.act.walete.MyWaleteActivity;

public class RealNameTest extends CarCase {

    /**
     * Logs in as phone and opens the left drawer. It returns only once the state entry's label
     * equals entry, so later taps act on the driver's loaded state.
     */
    private static MainActivity drawer(String phone, String entry) throws Exception {
        MainActivity home = homeOf(phone);
        home.getDrawerLayout().openDrawer(Gravity.LEFT, false);
        waitFor(() -> entry.equals(text(home, R.id.state_tv)));
        return home;
    }

    /** The form as the drawer opens it, once the driving-years rule has arrived. */
    private static RealNameStateActivity form(MainActivity home) throws Exception {
        click(home, R.id.state);
        RealNameStateActivity form = next(home, RealNameStateActivity.class);
        waitFor(() -> !SPUtils.getInstance("WEB_INTRODUCES").getString("WEB_INTRODUCES").isEmpty());
        return form;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNewDriverSubmitsTheCheckedFormAndTheDrawerShowsItPending() throws Exception {
        ((Map<String, Object>) server.db.get("config")).put("pc.sijijialing", "10");
        // Driver 13800000002 has not applied yet, so the entry reads 认证进度 and opens an empty form.
        MainActivity home = drawer("13800000002", "认证进度");
        RealNameStateActivity form = form(home);
        // An untouched form fails on the city first, with 请选择注册城市!.
        click(form, R.id.submit);
        saw("请选择注册城市!");
        click(form, R.id.regist_city);
        SelectOpenCityActivity cities = next(form, SelectOpenCityActivity.class);
        // Tapping a city row closes the picker and puts 上海市 into the form's field.
        tapRow(cities, "上海市");
        assertEquals("上海市", text(form, R.id.regist_city));
        type(form, R.id.car_card, "沪A88888");
        click(form, R.id.car_type);
        pickPassat(form);
        date(form, R.id.car_regist_time, 2016, 3, 1);
        // rows, images and colours are parallel arrays: slot i is opened by rows[i], shows in
        // images[i] and gets a PNG of colours[i]. The URL check below relies on the same order.
        int[] rows = {R.id.xingshi_card_img_line, R.id.jiaoqiang_line, R.id.idcard_zm_img_line, R.id.idcard_fm_img_line, R.id.persion_img_line, R.id.jiashi_card_img_line};
        int[] images = {R.id.xingshi_card_img, R.id.jiaoqiang, R.id.idcard_zm_img, R.id.idcard_fm_img, R.id.persion_img, R.id.jiashi_card_img};
        Color[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
        for (int i = 0; i < rows.length; i++) photo(form, rows[i], images[i], png(colours[i]));
        type(form, R.id.rel_name, "王五");
        type(form, R.id.car_master_name, "王五");
        type(form, R.id.idcard, "310101199002021234");
        date(form, R.id.get_jiashi_card_time, 2018, 6, 1);
        // The too-recent date is rejected with a toast, and the field is left empty rather than
        // keeping the date.
        saw("驾龄时间小于规定时间!");
        assertEquals("", text(form, R.id.get_jiashi_card_time));
        date(form, R.id.get_jiashi_card_time, 2008, 5, 1);
        assertEquals("2008-05-01", text(form, R.id.get_jiashi_card_time));
        click(form, R.id.submit);
        saw("提交成功,我们将在1个工作日内完成审核");
        waitFor(form::isFinishing);

        // The driver row now holds status 1, the chosen city and the real name. cur_car_config
        // points at a newly created car with the typed plate and the picker's brand, model and
        // colour.
        Map<String, Object> d = server.driverByPhone("13800000002");
        assertEquals("1 上海市 王五", d.get("driver_status") + " " + d.get("regist_city_desc") + " " + d.get("rel_name"));
        Map<String, Object> car = server.find("cars", "id", d.get("cur_car_config"));
        assertEquals("沪A88888 大众 帕萨特 黑色", car.get("car_card") + " " + car.get("car_pinpai") + " " + car.get("car_type") + " " + car.get("car_color"));
        // Each slot gets the URL of its own photo, whatever order the parts went out in.
        Object[] urls = {car.get("xingshi_card_img"), car.get("jiaoqiang"), d.get("idcard_zm_img"), d.get("idcard_fm_img"),
                d.get("persion_img"), d.get("jiashi_card_img")};
        // urls follows the colours order, so urls[i] must serve png(colours[i]). The licence and
        // insurance URLs sit on the car; the four personal ones sit on the driver.
        for (int i = 0; i < urls.length; i++) assertArrayEquals(png(colours[i]), uploaded((String) urls[i]));

        // After submitting, the same drawer entry opens the result screen instead of the form,
        // with the reapply button hidden.
        click(home, R.id.state);
        ApplyReslutActivity result = next(home, ApplyReslutActivity.class);
        assertEquals("提交成功\n我们将在1个工作内完成审核", text(result, R.id.content));
        assertEquals(View.GONE, result.findViewById(R.id.reapple).getVisibility());
    }

    /**
     * A refused driver (status 3) with every photo stored reaches the result screen through the
     * wallet's weixin button and its dialog, and sees the fail reason there and on the form. The
     * driver resubmits with only a new ID front. Plate, car description and city stay as they
     * were, the untouched photo URLs stay as stored, and driver_status returns to 1.
     */
    @Test
    public void aRefusalShowsItsReasonAndReapplyingKeepsThePlateAndRegistrationCity() throws Exception {
        Map<String, Object> d = server.driverByPhone("13800000001");
        d.put("driver_status", 3);
        d.put("fail_reason", "身份证照片模糊");
        d.put("regist_city", "021");
        d.put("regist_city_desc", "上海市");
        // old is built on the test server's own port. d is the server's live driver map, so the
        // later asserts read what the app saved.
        String old = "http://127.0.0.1:" + server.port() + "/old.png";
        for (String k : new String[]{"idcard_zm_img", "idcard_fm_img", "persion_img", "jiashi_card_img"}) d.put(k, old);
        server.find("cars", "id", 201).put("xingshi_card_img", old);
        server.find("cars", "id", 201).put("jiaoqiang", old);

        MainActivity home = drawer("13800000001", "认证进度");
        click(home, R.id.wallet);
        MyWaleteActivity wallet = next(home, MyWaleteActivity.class);
        click(wallet, R.id.weixin);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        ApplyReslutActivity result = next(wallet, ApplyReslutActivity.class);
        assertEquals("身份证照片模糊", text(result, R.id.reason));
        click(result, R.id.reapple);
        RealNameStateActivity form = next(result, RealNameStateActivity.class);
        assertEquals("身份证照片模糊", text(form, R.id.error_driver));
        assertEquals("京A12345", text(form, R.id.car_card));
        // The model field lists colour, model and brand, separated by three spaces.
        assertEquals("黑色   帕萨特   大众", text(form, R.id.car_type));
        byte[] front = png(Color.ORANGE);
        photo(form, R.id.idcard_zm_img_line, R.id.idcard_zm_img, front);
        click(form, R.id.submit);
        waitFor(form::isFinishing);

        assertEquals("1 021 上海市", d.get("driver_status") + " " + d.get("regist_city") + " " + d.get("regist_city_desc"));
        assertEquals("京A12345", server.find("cars", "id", 201).get("car_card"));
        assertEquals(old, d.get("idcard_fm_img"));
        assertArrayEquals(front, uploaded((String) d.get("idcard_zm_img")));
    }

    /**
     * The brand list interleaves letter rows A, B, D and F with the brands. The side bar's
     * listener is called with F, and the list is laid out one pixel tall so the first visible
     * position shows where it scrolled: 3, where the F group begins.
     */
    @Test
    public void brandsAreGroupedByInitialTheSideBarJumpsAndBackClimbsALevel() throws Exception {
        SelectCarListActivity select = start(SelectCarListActivity.class, null);
        waitFor(() -> row(select, "丰田") != null);
        for (String initial : new String[]{"A", "B", "D", "F"}) assertNotNull(initial, row(select, initial));
        // Robolectric's legacy graphics measure no text, so the bar's touch is replaced by what it reports: the letter F.
        java.lang.reflect.Field listener = WaveSideBar.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((WaveSideBar.OnSelectIndexItemListener) listener.get(select.findViewById(R.id.side_bar))).onSelectIndexItem("F");
        RecyclerView rv = (RecyclerView) select.findViewById(R.id.recyclerView);
        // An exact one-pixel height leaves only the top row visible, so
        // findFirstVisibleItemPosition reports exactly the scrolled-to position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1);
        assertEquals(3, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
        // Tapping a brand descends to its makers. The back key then climbs one level to the brands
        // instead of leaving the screen.
        tapRow(select, "大众");
        waitFor(() -> row(select, "一汽-大众") != null);
        select.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(row(select, "奥迪"));
        assertNull(row(select, "一汽-大众"));
    }

    /** The form of the seeded driver, refused with all photos stored. */
    private static RealNameStateActivity refused() throws Exception {
        // Status 3 with every photo URL filled lets submit pass without any photo being picked.
        Map<String, Object> d = server.driverByPhone("13800000001");
        d.put("driver_status", 3);
        for (String k : new String[]{"idcard_zm_img", "idcard_fm_img", "persion_img", "jiashi_card_img"}) d.put(k, "http://127.0.0.1/old.png");
        server.find("cars", "id", 201).put("xingshi_card_img", "http://127.0.0.1/old.png");
        server.find("cars", "id", 201).put("jiaoqiang", "http://127.0.0.1/old.png");
        return form(drawer("13800000001", "认证进度"));
    }

    /**
     * Resubmitting with nothing changed still succeeds: the stored URLs fill every slot and status
     * goes back to 1.
     */
    @Test
    public void aRefusedDriverResubmitsWithTheStoredPhotosAlone() throws Exception {
        RealNameStateActivity form = refused();
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        assertEquals(1, ((Number) server.driverByPhone("13800000001").get("driver_status")).intValue());
    }

    @Test
    public void aFailedUploadSaysSoAndLetsTheDriverSubmitAgain() throws Exception {
        RealNameStateActivity form = refused();
        photo(form, R.id.idcard_zm_img_line, R.id.idcard_zm_img, png(Color.ORANGE));
        // Stopped after a new photo is picked, so the upload on submit fails.
        server.stop();
        click(form, R.id.submit);
        saw("网络连接失败，请检查网络");
        assertTrue(form.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void aPickerAnswerReachingTheRebuiltFormIsDropped() throws Exception {
        // The form is started for a logged-in driver, here the one who has not applied.
        logIn("13800000002", "123456");
        // The rebuilt form has no picker of its own: the answer goes nowhere, and nothing breaks.
        Robolectric.buildActivity(RealNameStateActivity.class).setup().recreate().get().onActivityResult(1024, Activity.RESULT_OK, new Intent());
    }

    /**
     * After climbing back from a maker's models to the brands, picking the same brand again must
     * list its makers afresh. One back then returns to the brands.
     */
    @Test
    public void aBrandPickedAgainAfterClimbingBackOpensItsMakersAndBackReturnsToTheBrands() throws Exception {
        SelectCarListActivity select = start(SelectCarListActivity.class, null);
        tapRow(select, "大众");
        tapRow(select, "上汽大众");
        waitFor(() -> row(select, "帕萨特") != null);
        // Two backs: models to makers, then makers to brands.
        for (int i = 0; i < 2; i++) select.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tapRow(select, "大众");
        waitFor(() -> row(select, "一汽-大众") != null);
        select.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(row(select, "奥迪"));
    }

    @Test
    public void aBrandRowBoundAgainKeepsItsLetter() throws Exception {
        SelectCarListActivity select = start(SelectCarListActivity.class, null);
        waitFor(() -> row(select, "丰田") != null);
        ((RecyclerView) select.findViewById(R.id.recyclerView)).getAdapter().notifyItemChanged(3);
        assertNotNull(row(select, "F"));
    }
}
