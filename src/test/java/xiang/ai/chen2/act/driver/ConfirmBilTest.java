/*
 * Opens the bill for a seeded order that is already carrying its passenger (status 2, driver
 * D10001) and checks two things. A fee entered with a leading zero is refused with a toast and
 * leaves the total unchanged. The call button confirms the passenger's number in a dialog and then
 * starts a tel: intent for it.
 */
package xiang.ai.chen2.act.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;
import xiang.ai.chen2.act.map.MapTest;

public class ConfirmBilTest extends AppCase {

    @Test
    public void billRefusesFeesStartingWithZeroAndCallsThePassenger() throws Exception {
        // The bill loads for the logged-in driver, so login has to come first.
        MapTest.login();
        Map<String, Object> o = server.order("O0002");
        o.put("driver_id", "D10001");
        o.put("order_status", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmBilActivity.class).putExtra("ORDERID", "O0002");
        ConfirmBilActivity bill = start(ConfirmBilActivity.class, intent);
        // The total reads 共0元 until the order arrives; waiting past it gives a loaded total to
        // compare against later.
        waitFor(() -> !"共0元".equals(text(bill, R.id.all_money)));
        String total = text(bill, R.id.all_money);
        click(bill, R.id.gaosu_add);
        Dialog editor = ShadowDialog.getLatestDialog();
        ((TextView) editor.findViewById(R.id.content)).setText("05");
        editor.findViewById(R.id.ok).performClick();
        assertEquals("请输入合适的感谢费", toast());
        assertEquals(total, text(bill, R.id.all_money));

        // The call goes to the passenger the dialog names.
        click(bill, R.id.to_call);
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("您将拨打13900000001", ((TextView) call.findViewById(R.id.content)).getText().toString());
        call.findViewById(R.id.ok).performClick();
        // Idling the main looper lets the dial intent started after the dialog's OK be recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // The dial intent is read from the application's record of started activities.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13900000001", dial.getDataString());
    }
}
