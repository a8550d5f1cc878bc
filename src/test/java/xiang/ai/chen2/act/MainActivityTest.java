/*
 * Drives the driver's home screen end to end against the stub server: login, the stats and message
 * board, pushed messages, the drawers and back key, going on and off duty, the ad dialog with its
 * stored history, and a swiped message's timer. The public static helpers log in, advance the main
 * looper in steps, deliver push payloads and lay out list rows by hand, since no frames are drawn.
 * The package-level helpers read the board's titles, dismiss rows, search the view tree for a
 * text, and read the driver's duty status on the server. Most tests begin with home(), which
 * returns an already settled activity, and use waitFor wherever a server reply arrives later.
 */
package xiang.ai.chen2.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.adapter.SystemMessageAdapter;
import xiang.ai.chen2.ww.db.DBManager;
import xiang.ai.chen2.ww.entry.AdBean;
import xiang.ai.chen2.ww.entry.UserMsg;
import xiang.ai.chen2.ww.push.GeTuiService;
import xiang.ai.chen2.ww.util.JsonUtil;
import xiang.ai.chen2.ww.view.dialog.AdDialog;

public class MainActivityTest extends AppCase {

    /** Logs the seeded driver in through the real login screen and returns the home screen it opens. */
    public static MainActivity home() throws Exception {
        // The phone number is the seeded driver's; settle lets the home screen's follow-up
        // requests and delayed work finish before the test acts.
        return settle(homeOf("13800000001"));
    }

    /** Lets the delayed work (auto refresh, drawers) run and the replies arrive; no frames are drawn here. */
    public static <T extends Activity> T settle(T activity) throws Exception {
        // Ten rounds of 200 ms of looper time cover about 2 s of posted delays per call.
        // computeScroll steps a DrawerLayout's open or close, which would otherwise need frames.
        // The real 50 ms sleep gives replies from other threads time to post. Screens without a
        // drawerLayout skip the drawer step.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            View drawers = activity.findViewById(R.id.drawerLayout);
            if (drawers != null) drawers.computeScroll();
            Thread.sleep(50);
        }
        return activity;
    }

    /** Delivers a payload to the app's push receiver, as the push service does. */
    public static void push(String json) {
        // The payload travels as bytes under the "payload" extra; startCommand(0, 1) delivers it
        // once with start id 1, and idling runs whatever the service posted to the main thread.
        Robolectric.buildService(GeTuiService.class, new Intent().putExtra("payload", json.getBytes())).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at the position, after a layout pass. */
    public static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // The list is measured and laid out at 480x2400 px by hand so holders exist for the rows
        // that fit. A position that does not fit, or -1 for a title not found, makes
        // findViewHolderForAdapterPosition return null, and the .itemView access throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2400);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> titles(Activity home) {
        List<String> l = new ArrayList<>();
        // Reads the adapter's backing list, so the order is the board's current data order rather
        // than what was drawn.
        for (UserMsg m : ((SystemMessageAdapter) ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter()).getList())
            l.add(m.getMsg_title());
        return l;
    }

    static void dismiss(Activity home, String title) {
        // The row is found by the title's current index, so after an earlier dismiss the same call
        // reaches a row that has moved up. The title must then be gone from both the adapter and
        // the local database.
        row(home, R.id.recyclerView, titles(home).indexOf(title)).findViewById(R.id.im_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(titles(home).contains(title));
        for (UserMsg m : DBManager.getInstance(home).queryUserList()) assertFalse(m.getMsg_title().equals(title));
    }

    static boolean shows(View view, String text) {
        // Depth-first search for a TextView whose whole text equals the given text; a partial
        // match does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    static void back(Activity home) throws Exception {
        // Only ACTION_DOWN is sent, through onKeyDown directly; settle then lets a closing drawer
        // finish.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle(home);
    }

    static int status() {
        // The server keeps the status as some boxed Number, and intValue() lets it compare with
        // int literals. These tests expect 1 after going on duty and -2 when off duty.
        return ((Number) server.driverByPhone("13800000001").get("accept_order_status")).intValue();
    }

    @Test
    public void homeShowsStatsAnnouncementAndPushedMessagesAndDismissesThem() throws Exception {
        MainActivity home = home();
        waitFor(() -> text(home, R.id.driver_comp_count).contains("接单： 2"));
        assertTrue(text(home, R.id.complete_rate).endsWith("成交率： 98%"));
        waitFor(() -> titles(home).contains("平台公告:春节服务安排"));

        // board messages (type 3) are stored and the board reloads from the local database, newest first
        push("{\"id\":9001,\"msg_type\":3,\"msg_title\":\"通知一\",\"msg_addtime\":\"2026-01-02 10:20:00\"}");
        // A short real pause separates the two pushes in wall-clock time. Because the board lists
        // newest first, 通知二, pushed later, should end up with the smaller index.
        Thread.sleep(5);
        push("{\"id\":9002,\"msg_type\":3,\"msg_title\":\"通知二\",\"msg_addtime\":\"2026-01-02 10:21:00\"}");
        settle(home);
        waitFor(() -> titles(home).indexOf("通知一") > titles(home).indexOf("通知二"));
        // 通知二 sits above 通知一, so dismissing it moves 通知一 up one row; the next dismiss then looks
        // it up at its new index.
        dismiss(home, "通知二");
        // the row below moved up: its button dismisses its own message
        dismiss(home, "通知一");

        // pulling down reloads the stats from the server
        server.driverByPhone("13800000001").put("complete_rate", "90%");
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, in place of a pull gesture that cannot be made without frames. If the
        // field is missing, getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.xRefreshLayout))).onRefresh();
        waitFor(() -> text(home, R.id.complete_rate).endsWith("成交率： 90%"));
    }

    @Test
    public void drawersOpenFromTheTitleAndBackClosesThemThenTwiceLeaves() throws Exception {
        MainActivity home = home();
        DrawerLayout drawers = home.findViewById(R.id.drawerLayout);
        // The right title icon opens the right drawer, and settle steps its animation until
        // isDrawerOpen reports it.
        click(home, R.id.right_imageview);
        settle(home);
        assertTrue(drawers.isDrawerOpen(Gravity.RIGHT));
        back(home);
        assertFalse(drawers.isDrawerOpen(Gravity.RIGHT));
        click(home, R.id.left_imageview);
        settle(home);
        assertTrue(drawers.isDrawerOpen(Gravity.LEFT));
        back(home);
        assertFalse(drawers.isDrawerOpen(Gravity.LEFT));

        // With both drawers closed, the first back only shows 再按一次退出 and keeps the activity. A
        // second back right after it finishes the activity. A plain idle is enough here because no
        // drawer is moving.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(home.getWindow().getDecorView(), "再按一次退出"));
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the app runs with drawn screens
    public void goingOnAndOffDuty() throws Exception {
        MainActivity home = home();
        // Going on duty sets the server status to 1 and swaps startCar for endCar. Going off duty
        // sets it back to -2.
        click(home, R.id.startCar);
        assertEquals("出车成功", toast());
        waitFor(() -> home.findViewById(R.id.endCar).getVisibility() == View.VISIBLE);
        assertEquals(1, status());
        ShadowToast.reset();
        click(home, R.id.endCar);
        assertEquals("收车成功", toast());
        waitFor(() -> home.findViewById(R.id.startCar).getVisibility() == View.VISIBLE);
        // Only 出车 is left showing.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.startCaring).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.endCar).getVisibility());
        assertEquals(-2, status());
    }

    @Test
    public void anUnverifiedDriverCannotGoOnDuty() throws Exception {
        // The record is changed before login, so the home screen loads the driver with
        // driver_status 1. The tap is refused with a toast, and the status stays -2.
        server.driverByPhone("13800000001").put("driver_status", 1);
        MainActivity home = home();
        click(home, R.id.startCar);
        assertEquals("请先实名认证!", ShadowToast.getTextOfLatestToast());
        settle(home);
        assertEquals(-2, status());
    }

    static int adsShownBy(Callable<Activity> start) throws Exception {
        // Only dialogs shown after this call are counted: the size is taken first and just the
        // tail of ShadowDialog's list is scanned. For example, with 3 dialogs before and 5 after,
        // indices 3 and 4 are checked. This keeps ads from an earlier start in the same test out
        // of the count.
        int before = ShadowDialog.getShownDialogs().size();
        settle(start.call());
        int n = 0;
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (Dialog d : dialogs.subList(before, dialogs.size())) if (d instanceof AdDialog) n++;
        return n;
    }

    @Test
    public void theAdShowsOnceAndOpensItsPageAndNoRemoteSwitchKeepsHome() throws Exception {
        // A one-element array lets the lambda store the activity it creates, since a lambda cannot
        // assign a local variable.
        MainActivity[] home = new MainActivity[1];
        assertEquals(1, adsShownBy(() -> home[0] = home()));
        AdDialog ad = null;
        // Keeps the last AdDialog shown; if none was shown, ad stays null and the click below
        // throws.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AdDialog) ad = (AdDialog) d;
        ad.findViewById(R.id.ad_im).performClick();
        Intent page = shadowOf(home[0]).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page receives the ad's HTML body through the FUWEBEN extra, not a URL.
        assertEquals("<p>新司机首周完成20单奖励100元。</p>", page.getStringExtra(WebViewActivity.FUWEBEN));
        assertFalse(home[0].isFinishing());

        // the next start within a day knows the ad (id 701) and does not show it again
        Thread.sleep(1100);
        // A fresh MainActivity is built without logging in again, so it relies on the session left
        // by the first start.
        assertEquals(0, adsShownBy(() -> Robolectric.buildActivity(MainActivity.class).setup().get()));
        // a day later it shows again, and the history keeps one entry for it
        SPUtils sp = SPUtils.getInstance("ADBEAN_SP");
        // The history is JSON stored under the same preferences name and key. A regex rewrites
        // every lastSeetime to a fixed past time, so the ad counts as seen long ago.
        sp.put("ADBEAN_SP", sp.getString("ADBEAN_SP").replaceAll("\"lastSeetime\":\"[^\"]*\"", "\"lastSeetime\":\"2020-01-01 00:00:00\""));
        assertEquals(1, adsShownBy(() -> Robolectric.buildActivity(MainActivity.class).setup().get()));
        // After showing again, the history still holds a single entry for the ad: its record is
        // updated, not appended.
        assertEquals(1, JsonUtil.Object2List(sp.getString("ADBEAN_SP"), AdBean.class).size());
    }

    @Test
    public void theAdHistoryKeepsTheTenNewestIds() throws Exception {
        List<AdBean> old = new ArrayList<>();
        // Ten ids, 1 to 10, fill the history before login. Once ad 701 is recorded, the list still
        // has ten entries: id 1 is dropped from the front and 701 is added at the end, giving
        // 2..10 then 701.
        for (long id = 1; id <= 10; id++) old.add(new AdBean(id, "2026-01-01 00:00:00"));
        SPUtils sp = SPUtils.getInstance("ADBEAN_SP");
        sp.put("ADBEAN_SP", JsonUtil.ObjToString(old));
        home();
        // A substring check on the stored JSON, enough to know the ad's id has been written.
        waitFor(() -> sp.getString("ADBEAN_SP").contains("701"));
        List<AdBean> kept = JsonUtil.Object2List(sp.getString("ADBEAN_SP"), AdBean.class);
        assertEquals(10, kept.size());
        assertEquals(2L, (long) kept.get(0).getId());
        assertEquals(701L, (long) kept.get(9).getId());
    }

    @Test
    public void keysOtherThanBackAreLeftToTheSystem() throws Exception {
        MainActivity home = home();
        // A false return means the activity did not consume volume up, so the system handles it.
        assertFalse(home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void aSwipedMessageLeavesNoTimeoutBehind() throws Exception {
        MainActivity home = home();
        // Anything scheduled on the computation scheduler from here on uses the virtual clock, and
        // RxJava errors go to the list instead of the thread. Advancing 300 s fires any timer the
        // swipe left pending, so a failing timeout would land in errors. The reset in finally
        // restores the defaults for later tests.
        TestScheduler clock = new TestScheduler();
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // home.new creates the inner callback bound to this activity; the view holder argument
            // is passed as null.
            home.new SwipeCallback().onSwiped(null, ItemTouchHelper.LEFT);
            shadowOf(Looper.getMainLooper()).idle();
            clock.advanceTimeBy(300, TimeUnit.SECONDS);
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
