/*
 * Exercises the accept-mode screen and its place picker, reached from the home screen. The first
 * test switches mode, picks an en-route destination by keyword search and submits, then checks
 * both the server's driver record and the user App holds. The second filters the city list and
 * searches places in the chosen city. The third shows that an empty search followed by cancel
 * leaves the saved destination untouched. Lists fill asynchronously, so counts are always read
 * inside waitFor.
 */
package xiang.ai.chen2.act.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xiang.ai.chen2.act.MainActivityTest.home;
import static xiang.ai.chen2.act.MainActivityTest.row;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;

import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.MainActivity;
import xiang.ai.chen2.ww.map.MapUtil;

public class AcceptModeTest extends AppCase {

    static int count(android.app.Activity a, int list) {
        // Reads the adapter rather than the child views, so items count whether or not they have
        // been laid out.
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void modeAndEnRouteDestinationAreSavedAndHomeReloadsTheDriver() throws Exception {
        MainActivity home = home();
        click(home, R.id.set_accept_mode);
        AcceptModeActivity mode = next(home, AcceptModeActivity.class);
        // The option with id all starts checked for the seeded driver.
        assertTrue(((RadioButton) mode.findViewById(R.id.all)).isChecked());
        // The paidan option is what gets saved as jiedan_model 2, as the asserts after submit
        // show.
        click(mode, R.id.paidan);
        click(mode, R.id.choose_pos);
        SelectPositionActivity pick = next(mode, SelectPositionActivity.class);
        // Waits for the picker's first results before searching, so the row check below cannot
        // match the initial list.
        waitFor(() -> count(pick, R.id.recyclerView) > 0);
        type(pick, R.id.search_edit, "西站");
        waitFor(() -> ((TextView) row(pick, R.id.recyclerView, 0).findViewById(R.id.title)).getText().toString().equals("北京西站"));
        row(pick, R.id.recyclerView, 0).performClick();
        // Idling the main looper delivers the picker's result and its finish before the checks
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pick.isFinishing());
        assertEquals("北京西站", text(mode, R.id.choose_pos));

        click(mode, R.id.submit);
        waitFor(mode::isFinishing);
        Map<String, Object> driver = server.driverByPhone("13800000001");
        // Reading through Number accepts whatever numeric type the server stored.
        assertEquals(2, ((Number) driver.get("jiedan_model")).intValue());
        assertEquals("北京西站", driver.get("shunlu_address_desc"));
        // Only the leading digits are compared, so small differences in the stored latitude do not
        // fail the test.
        assertTrue(driver.get("shunlu_latitude").toString().startsWith("39.89"));
        // the home screen reloads the driver on "changed_mode"
        waitFor(() -> App.getInstance().getLoginUser().getJiedan_model() == 2);
        assertEquals("北京西站", App.getInstance().getLoginUser().getShunlu_address_desc());
    }

    @Test
    public void theCityListFiltersByTheTypedNameAndPickingOneSearchesThere() throws Exception {
        home();
        MapUtil.getInstance(); // made by the LocationService the home screen starts
        SelectPositionActivity pick = start(SelectPositionActivity.class, new Intent());
        click(pick, R.id.see_city_container);
        // The full city list has four rows here; searching for a name narrows it to one.
        waitFor(() -> count(pick, R.id.recyclerView_city) == 4);
        EditText city = pick.findViewById(R.id.city_edit);
        city.setText("上海");
        city.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(pick, R.id.recyclerView_city) == 1);
        assertEquals("上海市", ((TextView) row(pick, R.id.recyclerView_city, 0).findViewById(R.id.city)).getText().toString());

        row(pick, R.id.recyclerView_city, 0).performClick();
        // Picking a city shows it as the selected city and reveals the place list.
        waitFor(() -> text(pick, R.id.seleced_city).equals("上海市") && pick.findViewById(R.id.pos_container).getVisibility() == View.VISIBLE);
        // The results must come from the new city: the first row's content begins with a district
        // inside it.
        waitFor(() -> count(pick, R.id.recyclerView) > 0
                && ((TextView) row(pick, R.id.recyclerView, 0).findViewById(R.id.content)).getText().toString().startsWith("黄浦区"));
    }

    @Test
    public void backingOutOfThePickerKeepsTheSavedDestination() throws Exception {
        // Seeds a saved destination on the server before home() loads the driver, so the mode
        // screen opens with it.
        Map<String, Object> d = server.driverByPhone("13800000001");
        d.put("shunlu_address_desc", "北京西站");
        d.put("shunlu_latitude", "39.895");
        d.put("shunlu_longitude", "116.321");
        MainActivity home = home();
        click(home, R.id.set_accept_mode);
        AcceptModeActivity mode = next(home, AcceptModeActivity.class);
        click(mode, R.id.choose_pos);
        SelectPositionActivity pick = next(mode, SelectPositionActivity.class);
        waitFor(() -> count(pick, R.id.recyclerView) > 0);
        // A keyword that no place matches empties the list.
        type(pick, R.id.search_edit, "无此地名");
        waitFor(() -> count(pick, R.id.recyclerView) == 0);
        // Cancelling returns no place, so submit must send the destination the screen was opened
        // with.
        click(pick, R.id.cancel);
        click(mode, R.id.submit);
        waitFor(mode::isFinishing);
        assertEquals("北京西站", server.driverByPhone("13800000001").get("shunlu_address_desc"));
    }
}
