/*
 * Robolectric tests of how the app reacts to pushed order offers. Each test sets up an order on
 * the stub server, opens the home screen and pushes an offer message through offer(). It then
 * waits with shown() for the offer dialog and clicks its buttons. The helpers poll with waitFor
 * until the expected dialog is the latest one showing, or until the home screen starts the map
 * activity, whose ORDERID extra names the order. Results are checked on screen (dialog texts,
 * toast) and in the server's order record (driver_id and order_status). offer() writes the server
 * record into the message when it is called, so the pushed text holds the order as it stood at
 * that moment.
 */
package xiang.ai.chen2.ww.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xiang.ai.chen2.act.MainActivityTest.home;
import static xiang.ai.chen2.act.MainActivityTest.push;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Json;
import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;
import xiang.ai.chen2.act.MainActivity;
import xiang.ai.chen2.act.map.MapActivity;
import xiang.ai.chen2.ww.view.dialog.QiangDanDialog;
import xiang.ai.chen2.ww.view.dialog.QiangResultDialog;

public class PushTest extends AppCase {

    /** The push of an order offer, as the server sends it: the order as JSON text in msg_content. */
    static void offer(int type, String orderId) {
        Map<String, Object> msg = new LinkedHashMap<>();
        // The message id is 9100 plus the type, so a grab offer (7) gets 9107 and a dispatch offer
        // (5) gets 9105.
        msg.put("id", 9100 + type);
        msg.put("msg_type", type);
        msg.put("msg_title", "新订单");
        // The order is written to a JSON string and that string is put inside the JSON message, so
        // msg_content holds escaped text rather than a nested object.
        msg.put("msg_content", Json.write(server.order(orderId)));
        msg.put("msg_addtime", "2026-01-02 10:20:00");
        push(Json.write(msg));
    }

    static <T extends Dialog> T shown(Class<T> type) throws Exception {
        // Polls until the latest dialog is of the asked class and also still showing; a dialog of
        // the right class that has already closed does not end the wait.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The order id of the map the screen opened. */
    static String mapOpened(MainActivity home) throws Exception {
        // A one-slot array lets the lambda keep the intent it found, since a lambda cannot assign
        // a local variable.
        Intent[] map = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(home).getNextStartedActivity();
            // Each poll takes the next started activity off the shadow's queue, so intents for
            // other screens are used up and skipped; only a MapActivity intent ends the wait.
            if (i != null && MapActivity.class.getName().equals(i.getComponent().getClassName())) map[0] = i;
            return map[0] != null;
        });
        return map[0].getStringExtra("ORDERID");
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
    @Test
    public void aGrabOfferIsTakenAndLeadsToTheMap() throws Exception {
        MainActivity home = home();
        offer(7, "O0001");
        QiangDanDialog offer = shown(QiangDanDialog.class);
        assertEquals("抢单订单", text(offer, R.id.title));
        assertEquals("国贸", text(offer, R.id.start_title));
        assertEquals("北京西站南门", text(offer, R.id.end_desc));
        assertTrue(text(offer, R.id.disance).startsWith("距离您"));

        offer.findViewById(R.id.ok).performClick();
        QiangResultDialog result = shown(QiangResultDialog.class);
        assertEquals("抢单成功", text(result, R.id.tv_result));
        assertEquals("D10001", server.order("O0001").get("driver_id"));
        assertEquals(1, ((Number) server.order("O0001").get("order_status")).intValue());
        result.findViewById(R.id.ok).performClick();
        // Runs the tasks pending on the main looper before looking for the started map.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("O0001", mapOpened(home));
    }

    @Test
    public void aDispatchedOrderCannotBeDeclined() throws Exception {
        server.order("O0002").put("driver_id", "D10001");
        server.order("O0002").put("order_status", 1);
        MainActivity home = home();
        // the home screen itself takes the driver back into the order on resume; drop that one
        mapOpened(home);
        offer(5, "O0002");
        QiangDanDialog offer = shown(QiangDanDialog.class);
        assertEquals("派单订单", text(offer, R.id.title));
        // Closing a dispatch offer still leads into the order: the dialog must close and the map
        // for O0002 must start.
        offer.findViewById(R.id.im_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        assertEquals("O0002", mapOpened(home));
    }

    @Test
    public void anOfferAlreadyTakenIsRefused() throws Exception {
        MainActivity home = home();
        // Another driver holds the order before the offer is pushed, so the grab below is expected
        // to fail and leave D10002 in place.
        server.order("O0001").put("driver_id", "D10002");
        server.order("O0001").put("order_status", 1);
        offer(7, "O0001");
        QiangDanDialog offer = shown(QiangDanDialog.class);
        offer.findViewById(R.id.ok).performClick();
        assertEquals("手慢了,订单已被抢", toast());
        waitFor(() -> !offer.isShowing());
        // After the refusal, no result dialog may have replaced the offer dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof QiangResultDialog);
        assertEquals("D10002", server.order("O0001").get("driver_id"));
    }
}
