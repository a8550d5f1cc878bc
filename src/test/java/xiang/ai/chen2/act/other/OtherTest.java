/*
 * Checks the points and completion-rate screens opened from home with AchievementTest's helpers.
 * Each list shows its first rows, carries exactly one item decoration, and a pull-up loads a
 * second page up to twelve rows.
 */
package xiang.ai.chen2.act.other;

import static org.junit.Assert.assertEquals;
import static xiang.ai.chen2.act.user.AchievementTest.home;
import static xiang.ai.chen2.act.user.AchievementTest.openList;
import static xiang.ai.chen2.act.user.AchievementTest.pullUp;
import static xiang.ai.chen2.act.user.AchievementTest.rows;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;

public class OtherTest extends AppCase {

    @Test
    public void pointsShowTheBalanceAndPageToTheEnd() throws Exception {
        IntegralActivity screen = openList(home(), R.id.jien, IntegralActivity.class, 10);
        // The balance shown must match the jifen value stored on the seeded driver.
        assertEquals(String.valueOf(server.driverByPhone("13800000001").get("jifen")), text(screen, R.id.jifen));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getItemDecorationCount());

        pullUp(screen);
        waitFor(() -> rows(screen) == 12);
        // Reset so the wait below sees only the toast raised by the second pull-up. That pull-up
        // finds no more rows, and the count stays at 12.
        ShadowToast.reset();
        pullUp(screen);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, rows(screen));
    }

    @Test
    public void completionRateShowsTheRateAndItsHistory() throws Exception {
        CompletionRateActivity screen = openList(home(), R.id.complete_rate_line, CompletionRateActivity.class, 10);
        assertEquals("98.0", text(screen, R.id.completion_rate));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getItemDecorationCount());
        pullUp(screen);
        waitFor(() -> rows(screen) == 12);
    }
}
