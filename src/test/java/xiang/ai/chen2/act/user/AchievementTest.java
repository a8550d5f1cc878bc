package xiang.ai.chen2.act.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.MainActivity;
import xiang.ai.chen2.ww.map.LocationService;

public class AchievementTest extends AppCase {

    /**
     * Logs the seeded driver in through the real login screen and returns home, once the location service that home
     * starts has set the current city from its first fix (the tests of points, rewards and referral use it too).
     */
    public static MainActivity home() throws Exception {
        MainActivity home = homeOf("13800000001");
        ServiceController<LocationService> location = Robolectric.buildService(LocationService.class).create();
        waitFor(() -> !App.getInstance().getCurrentCityCode().isEmpty());
        location.destroy();
        return home;
    }

    /** Opens a list screen by a click and waits for its first load (started 300 ms after opening) to give rows. */
    public static <T extends Activity> T openList(Activity from, int item, Class<T> type, int rows) throws Exception {
        click(from, item);
        T screen = next(from, type);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> rows(screen) == rows);
        return screen;
    }

    public static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Scrolls the list to its end, as a driver pulls up for more. */
    public static void pullUp(Activity screen) {
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void monthlyPerformanceShowsThisMonthThenOneMonthBackPerLoad() throws Exception {
        Calendar month = Calendar.getInstance();
        int[] now = done(month);
        AchievementActivity screen = openList(home(), R.id.achievement, AchievementActivity.class, now[1]);
        assertEquals(String.valueOf(now[0]), text(screen, R.id.orderNum));

        month.add(Calendar.MONTH, -1);
        int[] before = done(month);
        pullUp(screen);
        waitFor(() -> rows(screen) == now[1] + before[1]);
        assertEquals(String.valueOf(before[0]), text(screen, R.id.orderNum));
    }

    /** The server's finished orders of the seeded driver in that month: their count and their days. */
    private static int[] done(Calendar month) {
        String prefix = new SimpleDateFormat("yyyy-MM-").format(month.getTime());
        Set<String> days = new HashSet<>();
        int orders = 0;
        for (Map<String, Object> o : server.list("orders")) {
            String end = (String) o.get("order_end_time");
            if ("D10001".equals(o.get("driver_id")) && ((Number) o.get("order_status")).intValue() >= 3 && end != null && end.startsWith(prefix)) {
                orders++;
                days.add(end.substring(0, 10));
            }
        }
        return new int[]{orders, days.size()};
    }

    @Test
    public void theTopDayKeepsItsMonthHeaderAfterScrollingBackUp() throws Exception {
        int now = done(Calendar.getInstance())[1];
        AchievementActivity screen = openList(home(), R.id.achievement, AchievementActivity.class, now);
        pullUp(screen);
        waitFor(() -> rows(screen) > now);
        pullUp(screen);
        RecyclerView rv = (RecyclerView) screen.findViewById(R.id.recyclerView);
        rv.scrollBy(0, -100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.month_Container).getVisibility());
    }
}
