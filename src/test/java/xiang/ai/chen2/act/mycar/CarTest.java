/*
 * Drives the driver's car screens under Robolectric against the test server. Each test reaches the
 * car list through the home drawer, acts on the list rows, the detail screen and the add/edit
 * form, then checks both what the screens show and the server's stored rows. Tests seed state by
 * changing the server's row maps before the screens load. The photo tests compare the bytes behind
 * each stored URL with the PNGs they generated.
 */
package xiang.ai.chen2.act.mycar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.widget.CheckBox;

import java.awt.Color;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.MainActivity;
import xiang.ai.chen2.act.user.UserInfoActivity;

public class CarTest extends CarCase {

    /**
     * Phone of the seeded driver whose list shows plates 京A12345, 京B67890 and 京C24680, stored as
     * car ids 201, 202 and 203.
     */
    private static final String PHONE = "13800000001";

    /**
     * Opens the list the way a driver does: log in, open the left drawer without animation, wait
     * for the state entry's label, tap it, and return the car list that starts next.
     */
    private CarListActivity myCars() throws Exception {
        MainActivity home = homeOf(PHONE);
        home.getDrawerLayout().openDrawer(Gravity.LEFT, false);
        // The label arrives after the driver's state loads. The same R.id.state entry opens the
        // real-name screens for drivers whose label is 认证进度, so the tap must wait for 我的车辆.
        waitFor(() -> "我的车辆".equals(text(home, R.id.state_tv)));
        click(home, R.id.state);
        return next(home, CarListActivity.class);
    }

    /**
     * Returns the server's live row map for a car id. A put on it changes what the app reads next,
     * and null means the row is gone, as the delete test checks.
     */
    private Map<String, Object> car(Object id) {
        return server.find("cars", "id", id);
    }

    @Test
    public void myCarsShowTheirStatesAndSwitchingMakesTheProfileShowTheNewCar() throws Exception {
        // Setting deal_status to 1 on car 202 before the list loads is what makes its row offer
        // 切换车辆 instead of a review state.
        car(202).put("deal_status", 1);
        CarListActivity list = myCars();
        waitFor(() -> "切换车辆".equals(state(list, "京B67890")));
        assertEquals("当前车辆", state(list, "京A12345"));
        assertEquals("未通过", state(list, "京C24680"));
        ((CheckBox) row(list, "京B67890").findViewById(R.id.checkbox)).performClick();
        waitFor(() -> "当前车辆".equals(state(list, "京B67890")));
        assertEquals(202, ((Number) server.driverByPhone(PHONE).get("cur_car_config")).intValue());
        UserInfoActivity profile = start(UserInfoActivity.class, null);
        assertEquals("京B67890", text(profile, R.id.car_card));
    }

    @Test
    public void aRefusedCarShowsItsReasonAndIsDeletedAfterTheDialog() throws Exception {
        CarListActivity list = myCars();
        // Car 203 is the refused one. Its detail shows the stored fail reason, and confirming the
        // delete removes the server row and finishes the detail screen.
        tapRow(list, "京C24680");
        CarDetailActvivity detail = next(list, CarDetailActvivity.class);
        assertEquals("行驶证照片不清晰", text(detail, R.id.fail_reason));
        click(detail, R.id.delte_car);
        // The confirmation is the latest dialog Robolectric recorded, and its ok button carries
        // the delete.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        saw("删除成功");
        assertNull(car(203));
        assertTrue(detail.isFinishing());
    }

    /**
     * Adding a car. Picking the model, typing the plate and owner, and choosing a date fill the
     * form, but the first submit is refused with 请上传行驶证! because no licence photo is set. After
     * both photos are set, submit returns to the list. The new server row then holds the picker's
     * brand, model and colour, deal_status 0, and the date in yyyy-MM-dd form.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the app runs with drawn screens
    public void anAddedCarNeedsItsPhotosUploadsThemInOrderAndWaitsForReview() throws Exception {
        CarListActivity list = myCars();
        click(list, R.id.addnew);
        ChangeCarActivity add = next(list, ChangeCarActivity.class);
        click(add, R.id.car_type);
        pickPassat(add);
        waitFor(() -> text(add, R.id.car_type).contains("帕萨特"));
        type(add, R.id.car_card, "京D13579");
        type(add, R.id.car_master_name, "张师傅");
        // Month and day go to date as calendar numbers: 3 and 5 appear as 03 and 05 in the field.
        date(add, R.id.car_regist_time, 2018, 3, 5);
        assertEquals("2018-03-05", text(add, R.id.car_regist_time));
        click(add, R.id.submit);
        saw("请上传行驶证!");
        // Distinct solid colours make each PNG's bytes differ, so a photo saved under the wrong
        // slot would fail assertArrayEquals.
        byte[] licence = png(Color.RED), insurance = png(Color.BLUE);
        photo(add, R.id.xingshi_card_img_line, R.id.xingshi_card_img, licence);
        photo(add, R.id.jiaoqiang_line, R.id.jiaoqiang, insurance);
        click(add, R.id.submit);
        next(add, CarListActivity.class);
        Map<String, Object> car = server.find("cars", "car_card", "京D13579");
        assertEquals("大众 帕萨特 黑色 0", car.get("car_pinpai") + " " + car.get("car_type") + " " + car.get("car_color") + " " + car.get("deal_status"));
        assertEquals("2018-03-05", car.get("car_regist_time"));
        assertArrayEquals(licence, uploaded((String) car.get("xingshi_card_img")));
        assertArrayEquals(insurance, uploaded((String) car.get("jiaoqiang")));
    }

    /**
     * Editing car 203 with both photo URLs already stored. Only the insurance photo is replaced,
     * so the licence URL must come back unchanged while jiaoqiang points at a fresh upload of the
     * new bytes. deal_status reads 0 afterwards.
     */
    @Test
    public void editingACarUploadsOnlyTheNewPhotoAndKeepsTheStoredOne() throws Exception {
        // These URLs are only compared as strings and never fetched by the test.
        car(203).put("xingshi_card_img", "http://127.0.0.1/licence.png");
        car(203).put("jiaoqiang", "http://127.0.0.1/old.png");
        CarListActivity list = myCars();
        tapRow(list, "京C24680");
        CarDetailActvivity detail = next(list, CarDetailActvivity.class);
        click(detail, R.id.change_car);
        ChangeCarActivity edit = next(detail, ChangeCarActivity.class);
        assertEquals("京C24680", text(edit, R.id.car_card));
        type(edit, R.id.car_card, "京C11111");
        byte[] insurance = png(Color.GREEN);
        photo(edit, R.id.jiaoqiang_line, R.id.jiaoqiang, insurance);
        click(edit, R.id.submit);
        next(edit, CarListActivity.class);
        assertEquals("京C11111 0", car(203).get("car_card") + " " + car(203).get("deal_status"));
        assertEquals("http://127.0.0.1/licence.png", car(203).get("xingshi_card_img"));
        assertArrayEquals(insurance, uploaded((String) car(203).get("jiaoqiang")));
    }

    /**
     * With a new photo picked, stopping the server makes the upload fail. The form shows the
     * network error toast and leaves submit enabled so the driver can try again.
     */
    @Test
    public void aFailedPhotoUploadSaysSoAndLeavesSubmitOn() throws Exception {
        car(203).put("xingshi_card_img", "http://127.0.0.1/licence.png");
        CarListActivity list = myCars();
        tapRow(list, "京C24680");
        CarDetailActvivity detail = next(list, CarDetailActvivity.class);
        click(detail, R.id.change_car);
        ChangeCarActivity edit = next(detail, ChangeCarActivity.class);
        photo(edit, R.id.jiaoqiang_line, R.id.jiaoqiang, png(Color.GREEN));
        // Stopped after the photo is chosen but before submit, so only the work done on submit
        // meets the dead server.
        server.stop();
        click(edit, R.id.submit);
        saw("网络连接失败，请检查网络");
        assertTrue(edit.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void aPickerAnswerWithoutPicturesSaysSo() throws Exception {
        ChangeCarActivity add = start(ChangeCarActivity.class, null);
        // The click sets up this screen's picker, which the answer below is delivered through.
        click(add, R.id.jiaoqiang_line);
        add.onActivityResult(1024, Activity.RESULT_OK, new Intent());
        assertEquals("未选取任何图片!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickerAnswerReachingTheRebuiltScreenIsDropped() throws Exception {
        // setup runs the activity to resumed so the click lands on a live screen. recreate below
        // then replaces it with a new instance.
        ActivityController<ChangeCarActivity> add = Robolectric.buildActivity(ChangeCarActivity.class).setup();
        click(add.get(), R.id.jiaoqiang_line);
        // The rebuilt screen has no picker of its own: the answer goes nowhere, and nothing breaks.
        add.recreate().get().onActivityResult(1024, Activity.RESULT_OK, new Intent());
    }
}
