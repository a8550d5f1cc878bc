/*
 * Opens the reward campaigns from home and checks the two tabs, current and past, then one
 * campaign's detail, whose day list nests a slot list for each day. Both screens finish loading
 * after posted delays, so the main looper is advanced by fixed times before the lists are read.
 * list, name and slots pull views out of fragment tabs and bound view holders, which exist only
 * for rows laid out on screen.
 */
package xiang.ai.chen2.act.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static xiang.ai.chen2.act.user.AchievementTest.home;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;

import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;
import xiang.ai.chen2.act.MainActivity;

public class RewardTest extends AppCase {

    @Test
    @Config(qualifiers = "h1200dp") // tall enough to show both days of the campaign at once
    public void currentAndPastCampaignsAndEachDayOfOneWithItsOwnSlots() throws Exception {
        MainActivity home = home();
        click(home, R.id.reward);
        RewardActivity reward = next(home, RewardActivity.class);
        // Idling 300 ms lets the work posted while opening run before the tab fragments are looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Fragment 0 holds the current campaigns and fragment 1 the past ones, in the order the
        // manager keeps them.
        RecyclerView current = list(reward.getSupportFragmentManager().getFragments().get(0));
        RecyclerView past = list(reward.getSupportFragmentManager().getFragments().get(1));
        waitFor(() -> current.getAdapter().getItemCount() == 3 && past.getAdapter().getItemCount() == 2);
        assertEquals("高峰冲单奖", name(current, 0));
        assertEquals("元旦冲单奖", name(past, 0));

        // Row 0 of the current tab is 高峰冲单奖. Its detail has two days, with 2 slots and 1 slot.
        current.findViewHolderForAdapterPosition(0).itemView.performClick();
        RewardDetailActivity detail = next(reward, RewardDetailActivity.class);
        // The detail's lists also fill after a posted delay, so 100 ms are idled before the title
        // and days are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("高峰冲单奖", text(detail, R.id.title));
        RecyclerView days = detail.findViewById(R.id.recyclerView);
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals(2, slots(days, 0).getAdapter().getItemCount());
        assertEquals(1, slots(days, 1).getAdapter().getItemCount());
        // The second day's inner list has bound view holders only because its row is on screen.
        TextView slot = slots(days, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.time);
        assertEquals("11:00-13:00", slot.getText().toString());
    }

    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.recyclerView);
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.activity_name)).getText().toString();
    }

    /**
     * Returns the inner slot list of a day row. It yields null if that row is not laid out.
     */
    private static RecyclerView slots(RecyclerView days, int row) {
        return days.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.recyclerView);
    }
}
