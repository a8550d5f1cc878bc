/*
 * Covers the driver's trip history and trip detail screens against the seeded server orders. The
 * tests page through the history, open a trip, rate the passenger, read the fee breakdown, send
 * complaints and messages, open rule and terms pages, and clear the unpaid badge with a payment
 * event. login, detail and rows are the shared set-ups.
 */
package xiang.ai.chen2.act.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.techery.properratingbar.ProperRatingBar;
import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;
import xiang.ai.chen2.act.MainActivity;
import xiang.ai.chen2.act.Setting.SettingActivity;
import xiang.ai.chen2.act.WebViewActivity;
import xiang.ai.chen2.ww.entry.XPayResut;

public class TripTest extends AppCase {

    /**
     * Logs in as the seeded driver. The returned Intent is what MainActivity is started with in
     * the first test.
     */
    private static Intent login() throws Exception {
        return logIn("13800000001", "123456");
    }

    /** Lets the list's delayed first refresh run, then waits for its rows. */
    private static void rows(RecyclerView list, int count) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> rows(list) == count);
    }

    /**
     * Starts the detail for orderId after logging in and returns once start_pos has text, which is
     * taken as the sign the order has loaded.
     */
    private static TripDetailActivity detail(String orderId) throws Exception {
        login();
        TripDetailActivity detail = start(TripDetailActivity.class,
                new Intent().putExtra(TripDetailActivity.ORDERID, orderId));
        waitFor(() -> text(detail, R.id.start_pos).length() > 0);
        return detail;
    }

    /**
     * Counts adapter items, not laid-out views, so rows off screen count too.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void historyFromTheDrawerOpensATripAndBackOpensTheDrawer() throws Exception {
        MainActivity home = start(MainActivity.class, login());
        click(home, R.id.travel);
        TripListActivity list = next(home, TripListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The first page holds 30 rows, the offset the second page starts from.
        rows(rv, 30);
        View first = rv.getLayoutManager().findViewByPosition(0);
        // The newest trip of the driver: O0006, finished and paid.
        assertEquals("中关村", ((TextView) first.findViewById(R.id.to_pos)).getText().toString());
        assertEquals("已完成", ((TextView) first.findViewById(R.id.order_status)).getText().toString());
        first.performClick();
        TripDetailActivity detail = next(list, TripDetailActivity.class);
        assertEquals("O0006", detail.getIntent().getStringExtra(TripDetailActivity.ORDERID));
        // Back on the history goes to home with the left drawer open instead of only finishing the
        // list.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        MainActivity again = next(list, MainActivity.class);
        assertTrue(again.getDrawerLayout().isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void historyPagesByItemOffsetUntilNoMore() throws Exception {
        login();
        TripListActivity list = start(TripListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        rows(rv, 30);
        // Scrolling far past the end asks for the next page.
        rv.scrollBy(0, 100000);
        // The seeded driver has 32 closed trips: the second page, from offset 30, brings the last two.
        waitFor(() -> rows(rv) == 32);
        // Waits for that load to end, so the next scroll starts a fresh request, which finds
        // nothing more.
        waitFor(() -> !((SwipeRefreshLayout) list.findViewById(R.id.xRefreshLayout)).isRefreshing());
        rv.scrollBy(0, 100000);
        // The toast comes from the empty third request, and the count stays 32.
        assertEquals("没有更多数据了", toast());
        assertEquals(32, rows(rv));
    }

    /**
     * Detail shows the contact's last four digits, the route, and at least two map markers, the
     * first at latitude 39.908. The rating dialog refuses a submit with no star, labels the fourth
     * star 比较满意, and stores 4 and the comment on the order. The detail then shows a rating row
     * that displays both again.
     */
    @Test
    public void detailShowsRouteAndContactThenRatingThePassengerShowsTheRating() throws Exception {
        // A contact number longer than the passenger's phone: its own last four digits are shown.
        server.order("O0006").put("order_other_passenger_phone", "010-62345678");
        TripDetailActivity detail = detail("O0006");
        assertEquals("5678", text(detail, R.id.nickName));
        assertEquals("天安门", text(detail, R.id.end_pos));
        com.amap.api.maps.MapView map = detail.findViewById(R.id.mapview);
        waitFor(() -> map.getMap().getMapScreenMarkers().size() >= 2);
        assertEquals(39.908, map.getMap().getMapScreenMarkers().get(0).getPosition().latitude, 1e-6);

        click(detail, R.id.to_evalute);
        Dialog rate = ShadowDialog.getLatestDialog();
        ProperRatingBar bar = rate.findViewById(R.id.properRatingBar);
        // No star is lit at first: submitting untouched is refused.
        rate.findViewById(R.id.ok).performClick();
        assertEquals("打了星才能评论", toast());
        // Reset so the next toast check sees only the success message.
        ShadowToast.reset();
        // Child 3 is the fourth star, which gives the rating of 4 asserted below.
        bar.getChildAt(3).performClick();
        assertEquals("比较满意", ((TextView) rate.findViewById(R.id.type)).getText().toString());
        ((TextView) rate.findViewById(R.id.comment)).setText("乘客很有礼貌");
        rate.findViewById(R.id.ok).performClick();
        assertEquals("评价成功", toast());
        Map<String, Object> o = server.order("O0006");
        assertEquals(4, ((Number) o.get("driver_evaluate")).intValue());
        assertEquals("乘客很有礼貌", o.get("driver_evaluate_desc"));

        // The rating row appears only after the order reloads, so both its presence and its
        // visibility are awaited.
        waitFor(() -> detail.findViewById(R.id.pinglu_properRatingBar_rel) != null
                && detail.findViewById(R.id.pinglu_properRatingBar_rel).isShown());
        detail.findViewById(R.id.pinglu_properRatingBar_rel).performClick();
        Dialog seen = ShadowDialog.getLatestDialog();
        assertEquals("比较满意", ((TextView) seen.findViewById(R.id.rating_desc)).getText().toString());
        assertEquals("乘客很有礼貌", ((TextView) seen.findViewById(R.id.desc)).getText().toString());
    }

    @Test
    public void feeBreakdownListsTheFareParts() throws Exception {
        TripDetailActivity detail = detail("O0006");
        click(detail, R.id.to_see_detail);
        PaymentDetailActivity pay = next(detail, PaymentDetailActivity.class);
        RecyclerView rv = pay.findViewById(R.id.recyclerView);
        // 9.304 km: 13 for the first 3 km, and 2.3 a km for the 6.304 km beyond make 14.50.
        rows(rv, 2);
        // 13 for the first 3 km plus the 14.50 beyond makes the 27.5 shown as the total.
        assertEquals("27.5", text(pay, R.id.toall_money));
    }

    /**
     * A complaint sends the chosen tab's label as jubao_type with the order id. The message screen
     * then sends feedback_type 1 for the same order and empties its text box after success.
     */
    @Test
    public void complainingSendsTheChosenTypeThenLeavingAMessage() throws Exception {
        TripDetailActivity detail = detail("O0006");
        click(detail, R.id.to_need_help);
        NeedHelpActivity help = next(detail, NeedHelpActivity.class);
        click(help, R.id.tab_3);
        // Picking tab 3 copies its label into the introduce line behind a 问题: prefix.
        assertEquals("问题:" + text(help, R.id.state3), text(help, R.id.introduce));
        type(help, R.id.feedback_content, "乘客下车后未关车门离开");
        click(help, R.id.sumit);
        assertEquals("投诉已提交,我们会尽快处理", toast());
        Map<String, Object> c = server.list("complaints").get(0);
        assertEquals(text(help, R.id.state3), c.get("jubao_type"));
        assertEquals("O0006", c.get("order_id"));

        click(help, R.id.msg);
        LeaveMessageActivity msg = next(help, LeaveMessageActivity.class);
        type(msg, R.id.feedback_content, "希望增加夜间服务补贴");
        // Cleared so the message toast is not confused with the complaint's.
        ShadowToast.reset();
        click(msg, R.id.ok_rel);
        assertEquals("留言成功,感谢您的反馈", toast());
        Map<String, Object> f = server.list("feedbacks").get(0);
        assertEquals("1", f.get("feedback_type"));
        assertEquals("O0006", f.get("order_id"));
        assertEquals("", text(msg, R.id.feedback_content));
    }

    @Test
    public void shortComplaintOrMessageIsRefusedBeforeSending() throws Exception {
        login();
        NeedHelpActivity help = start(NeedHelpActivity.class, new Intent().putExtra("ORDERID", "O0006"));
        type(help, R.id.feedback_content, "  太慢  ");
        click(help, R.id.sumit);
        assertEquals("请描述问题,以便更快的审核(8字以上)", ShadowToast.getTextOfLatestToast());
        LeaveMessageActivity msg = start(LeaveMessageActivity.class, new Intent());
        click(msg, R.id.ok_rel);
        assertEquals("请输入留言内容！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.list("complaints").isEmpty());
        assertTrue(server.list("feedbacks").isEmpty());
    }

    /**
     * Both pages open WebViewActivity with a TITLE extra and a FUWEBEN extra holding text
     * configured on the server, checked here by substring.
     */
    @Test
    public void cancelRulesFromTheDetailAndTermsFromSettingsOpenTheConfiguredText() throws Exception {
        // O0010 was cancelled by the driver.
        TripDetailActivity detail = detail("O0010");
        click(detail, R.id.see_cancale_rule);
        WebViewActivity web = next(detail, WebViewActivity.class);
        assertEquals("取消规则", web.getIntent().getStringExtra(WebViewActivity.TITLE));
        assertTrue(web.getIntent().getStringExtra(WebViewActivity.FUWEBEN).contains("取消规则:接单2分钟内取消免费"));

        SettingActivity setting = start(SettingActivity.class, new Intent());
        click(setting, R.id.legal_terms);
        WebViewActivity law = next(setting, WebViewActivity.class);
        assertEquals("法律条款", law.getIntent().getStringExtra(WebViewActivity.TITLE));
        assertTrue(law.getIntent().getStringExtra(WebViewActivity.FUWEBEN).contains("司机应遵守国家法律法规"));
    }

    /**
     * Status 3 shows the wait_pay badge. Switching the server to 4 and posting a successful
     * XPayResut makes the detail reload, show the total and hide the badge.
     */
    @Test
    public void aPaymentReloadHidesTheUnpaidBadge() throws Exception {
        server.order("O0006").put("order_status", 3);
        TripDetailActivity detail = detail("O0006");
        waitFor(() -> detail.findViewById(R.id.wait_pay) != null && detail.findViewById(R.id.wait_pay).isShown());
        // The server is updated first, so the reload the event starts reads the paid order.
        server.order("O0006").put("order_status", 4);
        EventBus.getDefault().post(new XPayResut(true));
        waitFor(() -> detail.findViewById(R.id.to_all_money).isShown());
        assertEquals(View.GONE, detail.findViewById(R.id.wait_pay).getVisibility());
    }
}
