/*
 * Covers the left drawer and the screens it leads to: the profile, the registration city change,
 * the state entry that follows driver_status, and the service centre with its call and message
 * form. drawer() builds on login(), and settle() advances the main looper clock by 50 ms on each
 * poll, because the drawer's slide and the lists' delayed refresh only move forward with that
 * clock. Tests that need another driver state write it into server.driverByPhone(PHONE) before
 * logging in, and later read the same record back to check what the app saved. nextClass and row
 * read started screens and laid-out list rows for the assertions.
 */
package xiang.ai.chen2.act.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;
import xiang.ai.chen2.act.MainActivity;
import xiang.ai.chen2.act.mycar.CarListActivity;
import xiang.ai.chen2.act.realname.ApplyReslutActivity;
import xiang.ai.chen2.act.trip.LeaveMessageActivity;

public class UserCenterTest extends AppCase {

    /**
     * The seeded driver's phone, used both to log in and to find the driver's record on the
     * server.
     */
    public static final String PHONE = "13800000001";

    /** Logs the seeded driver in through the real login screen and returns home. */
    public static MainActivity login() throws Exception {
        return homeOf(PHONE);
    }

    /** Opens the left drawer as the driver does and waits for the profile to arrive. */
    public static MainActivity drawer() throws Exception {
        MainActivity home = login();
        // Even with a condition that is already true, the lambda advances the looper by 50 ms, so
        // work posted during login can run before the drawer button is clicked.
        settle(() -> true);
        click(home, R.id.left_imageview);
        // The drawer slides on the scroller, which moves on the looper's clock and computeScroll.
        settle(() -> {
            // The drawer's scroller only moves the view when computeScroll runs, so it is called
            // on every poll; the loop ends once the nickname is filled, which means the drawer is
            // open and the profile has arrived.
            home.getDrawerLayout().computeScroll();
            return !text(home, R.id.nickName).isEmpty();
        });
        return home;
    }

    /** waitFor that also lets the main looper's clock run (delayed posts such as the lists' auto refresh). */
    public static void settle(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            // Each poll moves the clock 50 ms, so a post delayed by 300 ms runs by the sixth poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    static String nextClass(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second call gives null unless
        // another screen was started; null is returned as is so that assertNull can check that
        // nothing opened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void drawerShowsTheDriverAndOpensTheProfile() throws Exception {
        MainActivity home = drawer();
        assertEquals("张师傅", text(home, R.id.nickName));
        assertEquals("我的车辆", text(home, R.id.state_tv));
        click(home, R.id.state);
        assertEquals(CarListActivity.class.getName(), nextClass(home));
        click(home, R.id.userHeader);
        UserInfoActivity info = next(home, UserInfoActivity.class);
        assertEquals("张师傅", text(info, R.id.reall_name));
        assertEquals("北京市", text(info, R.id.regist_city));
        assertEquals("京A12345", text(info, R.id.car_card));
    }

    @Test
    public void stateEntryFollowsTheFreshDriverStatus() throws Exception {
        // Status 1 is stored before logging in, so the drawer shows the verification progress
        // entry and opens the result screen titled for real-name verification.
        server.driverByPhone(PHONE).put("driver_status", 1);
        MainActivity home = drawer();
        assertEquals("认证进度", text(home, R.id.state_tv));
        click(home, R.id.state);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ApplyReslutActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("实名认证", intent.getStringExtra("TITLE"));
    }

    @Test
    public void unverifiedDriverCannotChangeTheCity() throws Exception {
        // With status 0 the city click opens a dialog and starts no screen, which nextClass proves
        // by returning null.
        server.driverByPhone(PHONE).put("driver_status", 0);
        MainActivity home = drawer();
        click(home, R.id.userHeader);
        UserInfoActivity info = next(home, UserInfoActivity.class);
        click(info, R.id.regist_city);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextClass(info));
    }

    @Test
    public void registrationCityChangesThroughTheSearchedList() throws Exception {
        MainActivity home = drawer();
        click(home, R.id.userHeader);
        UserInfoActivity info = next(home, UserInfoActivity.class);
        click(info, R.id.regist_city);
        ChangeRegistCityActivity change = next(info, ChangeRegistCityActivity.class);
        assertEquals("北京市", text(change, R.id.registCity));
        click(change, R.id.select_city);
        SelectOpenCityActivity select = next(change, SelectOpenCityActivity.class);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // The list fills from a delayed refresh, so settle is needed here to move the clock; after
        // typing, a plain waitFor is enough to see the one Shanghai row.
        settle(() -> list.getAdapter().getItemCount() == 4);
        type(select, R.id.search_edit, "上海");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        assertTrue(select.isFinishing());
        assertEquals("上海市", text(change, R.id.select_city));
        click(change, R.id.next);
        assertEquals("设置成功", toast());
        UserInfoActivity shown = next(change, UserInfoActivity.class);
        assertEquals("上海市", text(shown, R.id.regist_city));
        // The server stores the city code, not the name shown.
        assertEquals("021", server.driverByPhone(PHONE).get("regist_city"));
    }

    @Test
    public void cityRulesNeedAPickAndAnOpenCity() throws Exception {
        // The location the app reads from this property is Hangzhou with code 0571; the finally
        // block clears it so later tests keep the default location.
        System.setProperty("xiang.location", "30.27,120.15,杭州市,0571");
        try {
            login();
            // The change screen is built directly rather than from the profile, so no city is
            // chosen yet and the first next click gives the pick-a-city toast.
            ChangeRegistCityActivity change = Robolectric.buildActivity(ChangeRegistCityActivity.class).setup().get();
            click(change, R.id.next);
            assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
            click(change, R.id.select_city);
            SelectOpenCityActivity select = next(change, SelectOpenCityActivity.class);
            RecyclerView list = select.findViewById(R.id.recyclerView);
            settle(() -> list.getAdapter().getItemCount() == 4);
            type(select, R.id.search_edit, "杭州");
            // Searching for Hangzhou leaves row 0 without a city view, which shows the open-city
            // search found no match.
            waitFor(() -> row(list, 0).findViewById(R.id.city) == null);
            assertEquals("当前定位城市     杭州市", text(select, R.id.now_ciyt));
            click(select, R.id.now_ciyt);
            assertEquals("杭州市", text(change, R.id.select_city));
            // The last toast is cleared so the one read below can only come from this next click.
            ShadowToast.reset();
            click(change, R.id.next);
            assertEquals("该城市未开通", toast());
            // The refused change leaves the stored city at its old code.
            assertEquals("010", server.driverByPhone(PHONE).get("regist_city"));
        } finally {
            System.clearProperty("xiang.location");
        }
    }

    @Test
    public void serviceCentreCallsAndTakesAMessage() throws Exception {
        MainActivity home = drawer();
        click(home, R.id.service);
        ServiceActivity service = next(home, ServiceActivity.class);
        click(service, R.id.call);
        TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.ok);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        // One pass of waitFor runs before the started intent is read; the call is started from the
        // application, so the application's shadow is checked rather than the activity's.
        waitFor(() -> true);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:000-00000000", call.getDataString());

        click(service, R.id.msg);
        LeaveMessageActivity leave = next(service, LeaveMessageActivity.class);
        type(leave, R.id.feedback_content, "车费太贵");
        click(leave, R.id.ok_rel);
        // The first message has 4 characters, under the 8-character minimum, so it is refused on
        // the spot; the second has 12 and is sent.
        assertEquals("请至少输入8个字！", ShadowToast.getTextOfLatestToast());
        type(leave, R.id.feedback_content, "乘客遗落了一把雨伞在车上");
        click(leave, R.id.ok_rel);
        waitFor(() -> server.list("feedbacks").size() == 1);
        Map<String, Object> note = server.list("feedbacks").get(0);
        // Messages from the service centre are stored with feedback type "2".
        assertEquals("2", note.get("feedback_type"));
        assertEquals("乘客遗落了一把雨伞在车上", note.get("feedback_content"));
        // The input is cleared only after the message was sent, so this waits for that.
        waitFor(() -> text(leave, R.id.feedback_content).isEmpty());
    }

    /** The view of a row, laid out as the screen shows it. */
    static android.view.View row(RecyclerView list, int position) throws Exception {
        // RecyclerView creates view holders only during layout, so without measuring and laying
        // the list out at 480 by 800 the lookup returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
