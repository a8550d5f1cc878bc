package xiang.ai.chen2.act.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;
import xiang.ai.chen2.act.map.MapActivity;
import xiang.ai.chen2.act.map.MapTest;
import xiang.ai.chen2.act.trip.TripDetailActivity;

public class CancleOrderTest extends AppCase {

    @Test
    public void cancellingBeforePickupChargesTheFeeAndClosesTheMap() throws Exception {
        MapTest.login();
        MapActivity map = MapTest.serve("O0001");
        // Accepted more than the two free minutes ago: the city's fee of 5 is due.
        server.order("O0001").put("_accepted", System.currentTimeMillis() - 300_000);
        // 更多 stands at the title bar's right edge.
        View more = map.findViewById(R.id.right_textview);
        waitFor(() -> more.getWidth() > 0);
        assertEquals(((View) more.getParent()).getWidth(), more.getRight());
        click(map, R.id.right_textview);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cancale_order).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ok).performClick();
        CancleOrderActivity cancel = next(map, CancleOrderActivity.class);
        waitFor(() -> text(cancel, R.id.content).contains("5.0"));
        click(cancel, R.id.ok_cancle);
        // The map closes on the cancel event.
        waitFor(map::isFinishing);
        assertEquals("订单已取消", toast());
        TripDetailActivity trip = next(cancel, TripDetailActivity.class);
        // The summary that follows (its part inflated once the order arrives) shows the fee charged.
        waitFor(() -> trip.findViewById(R.id.to_all_money) != null && "5.0".equals(text(trip, R.id.to_all_money)));
        assertEquals(-1.0, Double.parseDouble(String.valueOf(server.order("O0001").get("order_status"))), 0);
        assertEquals(5.0, Double.parseDouble(String.valueOf(server.order("O0001").get("d_cancel_fee"))), 0);
    }
}
