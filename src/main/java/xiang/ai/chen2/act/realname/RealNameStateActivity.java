/*
 * Collects a driver's and vehicle's verification details and photos, uploads any newly picked
 * photos, then submits the whole form. When the login user's driver status is 3, initDate refills
 * the form, photos and failure reasons from that user. City and car choices come back as EventBus
 * events, and photos come back from ImagerPicker through onSingle, which fills the slot named by
 * nowPickType and blanks that slot's stored URL. Submit checks every field, then upDateIm uploads
 * new photos and passes each slot's stored or uploaded URL to the auth request. getJiaLing loads
 * the driving-age rule used by the licence-date picker.
 */
package xiang.ai.chen2.act.realname;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;
import com.example.x.picker.ImagerPicker;
import com.example.x.util.ImageUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.wefor.circularanim.CircularAnim;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.act.user.SelectOpenCityActivity;
import xiang.ai.chen2.ww.entry.CarBean;
import xiang.ai.chen2.ww.entry.ChangeCityBean;
import xiang.ai.chen2.ww.entry.FileBean;
import xiang.ai.chen2.ww.entry.SystemConfig;
import xiang.ai.chen2.ww.entry.city.Property;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.ErrorTips;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.DriverCarMap;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.JsonUtil;
import xiang.ai.chen2.ww.util.RxUtil;

/**
 * Implements ImagerPicker.onSelectListener so a picked photo comes back through onSingle; onMult
 * has an empty body.
 */
public class RealNameStateActivity extends BaseActivity implements ImagerPicker.onSelectListener {


    @BindView(R.id.error_cheliang)
    TextView            errorCheliang;
    @BindView(R.id.error_driver)
    TextView            errorDriver;
    @BindView(R.id.notic)
    RelativeLayout      notic;
    @BindView(R.id.regist_city)
    TextView            registCity;
    @BindView(R.id.car_card)
    EditText            carCard;
    @BindView(R.id.car_type)
    TextView            carType;
    @BindView(R.id.car_regist_time)
    TextView            carRegistTime;
    @BindView(R.id.xingshi_card_img)
    ImageView           xingshiCardImg;
    @BindView(R.id.jiaoqiang)
    ImageView           jiaoqiang;
    @BindView(R.id.rel_name)
    EditText            relName;
    @BindView(R.id.car_master_name)
    EditText            carMasterName;
    @BindView(R.id.idcard)
    EditText            idcard;
    @BindView(R.id.get_jiashi_card_time)
    TextView            getJiashiCardTime;
    @BindView(R.id.idcard_zm_img)
    ImageView           idcardZmImg;
    @BindView(R.id.idcard_fm_img)
    ImageView           idcardFmImg;
    @BindView(R.id.persion_img)
    ImageView           persionImg;
    @BindView(R.id.shilitv)
    TextView            shilitv;
    @BindView(R.id.jiashi_card_img)
    ImageView           jiashiCardImg;
    @BindView(R.id.submit)
    Button              submit;
    /**
     * Replaced on each photo tap by getImage and kept so onActivityResult can hand the picker's
     * result back to it.
     */
    private ImagerPicker            picker;
    private SPUtils                 sPUtils;
    /**
     * Newly picked photos, one per slot, null until a photo is picked for that slot. upDateIm
     * uploads each non-null entry and overwrites its id with that photo's index in the upload
     * result list.
     */
    private BaseMedia               xingshiImgBaseMedia;
    private BaseMedia               jiaoqiangBaseMedia;
    private BaseMedia               idcardZmImgBaseMedia;
    private BaseMedia               idcardFmImgBaseMedia;
    private BaseMedia               persionImgBaseMedia;
    private BaseMedia               jiashiBaseMedia;
    /**
     * Date pickers for the licence date (pvTim2) and the car registration date (pvTime), built on
     * first use and reused after.
     */
    TimePickerView pvTim2;
    TimePickerView pvTime;
    /**
     * Slot that the next onSingle fills: 0 compulsory insurance, 1 driving licence, 2 ID card
     * front, 3 ID card back, 4 vehicle licence, 5 personal photo.
     */
    private int nowPickType;
    // 规定驾龄(年)，9999999 表示尚未取得配置
    private double last_jialing = 9999999;
    /**
     * Last car chosen in the car list; its colour, brand and type are also copied into the login
     * user's car map, which is what upDateIm sends.
     */
    private CarBean selectorCar;
    /**
     * City sent with the form; Submit stops while it is empty. initDate sets it for status 3, and
     * the city event replaces it.
     */
    private Property selectEdCity;

    @Override
    protected void initView() {
        setTitle("设置");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));

    }

    @Override
    protected void initDate() {

        // A missing car map is replaced with an empty one, since every later read and every car
        // and photo setter goes through getCarmap().
        if (getLoginUser().getCarmap() == null) {
            getLoginUser().setCarmap(new DriverCarMap());
        }

        // Status 3 refills the form from the saved user data and shows the failure reasons; for
        // any other status the form starts empty.
        if (3 == getLoginUser().getDriver_status()) {
            if (EmptyUtils.isNotEmpty(getLoginUser().getCarmap().getFail_reason())) {
                errorCheliang.setTextColor(getResources().getColor(R.color.color_ff5e3f));
                errorCheliang.setGravity(Gravity.LEFT);
                errorCheliang.setText(getLoginUser().getCarmap().getFail_reason());// 审核失败原因
            }


            if (EmptyUtils.isNotEmpty(getLoginUser().getFail_reason())) {
                errorDriver.setTextColor(getResources().getColor(R.color.color_ff5e3f));
                errorDriver.setGravity(Gravity.LEFT);
                errorDriver.setText(getLoginUser().getFail_reason());// 审核失败原因
            }

            // The notice banner is hidden for a refilled form.
            notic.setVisibility(View.GONE);

            registCity.setText(getLoginUser().getRegist_city_desc() + "");// 注册城市

            // Only the area id is filled in here; the area name is whatever a new Property holds
            // until a city event replaces selectEdCity.
            selectEdCity = new Property();
            selectEdCity.setArea_id(getLoginUser().getRegist_city()+"");


            carCard.setText(getLoginUser().getCarmap().getCar_card());// 车牌号
            // Colour, type and brand joined by three spaces, the same layout the car event writes.
            carType.setText(
                    getLoginUser().getCarmap().getCar_color() + "   " + getLoginUser().getCarmap().getCar_type() + "   " + getLoginUser().getCarmap().getCar_pinpai());// 车类型
            carMasterName.setText(getLoginUser().getCarmap().getCar_master_name());// 车主姓名
            carRegistTime.setText(getLoginUser().getCarmap().getCar_regist_time());// 车辆注册时间


            // Each stored photo URL is loaded into its slot with img_nothing as placeholder; an
            // empty URL leaves the slot as the layout sets it.
            if (EmptyUtils.isNotEmpty(getLoginUser().getCarmap().getXingshi_card_img())) {
                ImageUtils.loadImage(xingshiCardImg, getLoginUser().getCarmap().getXingshi_card_img(),
                        R.mipmap.img_nothing);
            }
            if (EmptyUtils.isNotEmpty(getLoginUser().getCarmap().getJiaoqiang())) {
                ImageUtils.loadImage(jiaoqiang, getLoginUser().getCarmap().getJiaoqiang(),
                        R.mipmap.img_nothing);
            }

            relName.setText(getLoginUser().getRel_name());
            // 真实姓名
            idcard.setText(getLoginUser().getIdcard());// 身份证
            getJiashiCardTime.setText(getLoginUser().getGet_jiashi_card_time());// 初领驾证时间


            if (EmptyUtils.isNotEmpty(getLoginUser().getIdcard_zm_img())) {
                ImageUtils.loadImage(idcardZmImg, getLoginUser().getIdcard_zm_img(),
                        R.mipmap.img_nothing);
            }
            if (EmptyUtils.isNotEmpty(getLoginUser().getIdcard_fm_img())) {
                ImageUtils.loadImage(idcardFmImg, getLoginUser().getIdcard_fm_img(),
                        R.mipmap.img_nothing);
            }
            if (EmptyUtils.isNotEmpty(getLoginUser().getPersion_img())) {
                ImageUtils.loadImage(persionImg, getLoginUser().getPersion_img(),
                        R.mipmap.img_nothing);
                // shilitv is hidden once a personal photo is shown, as onSingle also does for a
                // new pick.
                shilitv.setVisibility(View.GONE);
            }
            if (EmptyUtils.isNotEmpty(getLoginUser().getJiashi_card_img())) {
                ImageUtils.loadImage(jiashiCardImg, getLoginUser().getJiashi_card_img(),
                        R.mipmap.img_nothing);
            }
        }

        // Runs for every status so the driving-age rule can be in place before a licence date is
        // picked.
        getJiaLing();
    }

    @OnClick({R.id.ad_close, R.id.regist_city, R.id.car_type,R.id.submit,
            R.id.xingshi_card_img_line, R.id.jiaoqiang_line, R.id.car_regist_time,
            R.id.persion_img_line, R.id.jiashi_card_img_line,
            R.id.get_jiashi_card_time, R.id.idcard_zm_img_line,
            R.id.idcard_fm_img_line,R.id.to_message})
    public void onViewClicked(View view) {


        // Photo rows call getImage with the slot code that onSingle later reads from nowPickType.
        switch (view.getId()) {
            case R.id.ad_close:
                notic.setVisibility(View.GONE);
                break;
            case R.id.regist_city:

                // The chosen city comes back through the ChangeCityBean event, not through an
                // activity result.
                startActivity(SelectOpenCityActivity.class);
                break;
            case R.id.car_type://选择车类型

                ChoseCar_type();

                break;
            case R.id.xingshi_card_img_line://行驶证

                getImage(4);

                //上传行驶证

                break;
            case R.id.jiaoqiang_line://交强险上传

                getImage(0);


                break;
            case R.id.car_regist_time:
                //注册时间

                Regist_time();
                break;

            case R.id.persion_img_line://本人正面照上传

                getImage(5);


                break;
            case R.id.get_jiashi_card_time://初领驾证时间
                jiashi_card_time();
                break;

            case R.id.jiashi_card_img_line://驾驶证上传

                getImage(1);
                break;

            case R.id.idcard_zm_img_line://选择身份证正面照

                getImage(2);
                break;

            case R.id.idcard_fm_img_line://选择身份证反面照

                getImage(3);
                break;
            case R.id.submit:
                Submit();
                break;


        // Animates the notice banner away, where ad_close hides it at once.
        case R.id.to_message:
            CircularAnim.hide(notic)
                    .go();




        }
    }

    /**
     * Checks fields in screen order and stops at the first gap with a toast. A photo slot passes
     * when a new photo is picked or a stored URL remains, the same choice upDateIm makes when it
     * picks each slot's URL.
     */
    private void Submit() {

        if(EmptyUtils.isEmpty(selectEdCity)){
            ToastUtils.showShort("请选择注册城市!");
            return;
        }


        if (EmptyUtils.isEmpty(carCard.getText().toString())) {
            ToastUtils.showShort("请输入车牌号!");
            return;
        }

        if (EmptyUtils.isEmpty(carType.getText().toString())) {
            ToastUtils.showShort("请选择车型!");
            return;
        }


        if (EmptyUtils.isEmpty(carRegistTime.getText().toString().trim())) {
            ToastUtils.showShort("请选择注册时间!");
            return;
        }
        if ((EmptyUtils.isEmpty(xingshiImgBaseMedia))&&EmptyUtils.isEmpty(getLoginUser().getCarmap().getXingshi_card_img())) {
            ToastUtils.showShort("请上传行驶证!");
            return;
        }

        if ((EmptyUtils.isEmpty(jiaoqiangBaseMedia))&&EmptyUtils.isEmpty(getLoginUser().getCarmap().getJiaoqiang())) {
            ToastUtils.showShort("请上传交强险!");
            return;
        }

        if (EmptyUtils.isEmpty(relName.getText().toString().trim())) {
            ToastUtils.showShort("请输入真实姓名!");
            return;
        }
        if (EmptyUtils.isEmpty(carMasterName.getText().toString().trim())) {
            ToastUtils.showShort("请输入车主姓名!");
            return;
        }
        if (EmptyUtils.isEmpty(idcard.getText().toString().trim())) {
            ToastUtils.showShort("请输入身份证号!");
            return;
        }
        if (EmptyUtils.isEmpty(getJiashiCardTime.getText().toString().trim())) {
            ToastUtils.showShort("请选择初领驾照时间!");
            return;
        }

        if ((EmptyUtils.isEmpty(idcardZmImgBaseMedia))&&EmptyUtils.isEmpty(getLoginUser().getIdcard_zm_img())) {
            ToastUtils.showShort("请选择省份证正面照!");
            return;
        }

        if ((EmptyUtils.isEmpty(idcardFmImgBaseMedia))&&EmptyUtils.isEmpty(getLoginUser().getIdcard_fm_img())) {
            ToastUtils.showShort("请选择省份证背面照!");
            return;
        }
        if ((EmptyUtils.isEmpty(persionImgBaseMedia))&&EmptyUtils.isEmpty(getLoginUser().getPersion_img())) {
            ToastUtils.showShort("请选择本人正面照!");
            return;
        }

        if ((EmptyUtils.isEmpty(jiashiBaseMedia))&&EmptyUtils.isEmpty(getLoginUser().getJiashi_card_img())) {
            ToastUtils.showShort("请选择驾驶证照!");
            return;
        }
        ToastUtils.showShort("上传中……");
        upDateIm();

    }

    /**
     * Sends every newly picked photo in one multipart request, then calls the auth request with
     * all fields. Each slot's URL is its stored one when not empty, else the upload result entry
     * at the index saved in its media id. Example: if only the insurance and personal photos are
     * new, the map holds file0 and file1, the insurance media gets id 0 and the personal one id 1,
     * and the other four slots send their stored URLs.
     */
    private void upDateIm() {


        submit.setEnabled(false);
        // Keys run file0, file1 and so on, numbered by the map size before each put.
        Map<String, RequestBody> map = new HashMap<>();

        // 每张新选图片在上传结果列表中的下标
        int fileCount = 0;
        if (EmptyUtils.isNotEmpty(xingshiImgBaseMedia)) {
            // The key closes the part name with a quote and adds a filename attribute holding the
            // photo path, for a part header written as name="key". Every file is sent as image/png
            // whatever its format.
            map.put("file" + map.size() + "\"; filename=\"" + xingshiImgBaseMedia.getPath(), RequestBody.create(MediaType.parse("image/png"), new File(xingshiImgBaseMedia.getPath())));
            // The first slot always gets index 0, which is what fileCount holds at this point.
            xingshiImgBaseMedia.setId(0 + "");
            fileCount++;
        }
        if (EmptyUtils.isNotEmpty(jiaoqiangBaseMedia)) {
            map.put("file" + map.size() + "\"; filename=\"" + jiaoqiangBaseMedia.getPath(), RequestBody.create(MediaType.parse("image/png"), new File(jiaoqiangBaseMedia.getPath())));
            jiaoqiangBaseMedia.setId(fileCount + "");
            fileCount++;
        }
        if (EmptyUtils.isNotEmpty(idcardZmImgBaseMedia)) {
            map.put("file" + map.size() + "\"; filename=\"" + idcardZmImgBaseMedia.getPath(), RequestBody.create(MediaType.parse("image/png"), new File(idcardZmImgBaseMedia.getPath())));
            idcardZmImgBaseMedia.setId(fileCount + "");
            fileCount++;
        }
        if (EmptyUtils.isNotEmpty(idcardFmImgBaseMedia)) {
            map.put("file" + map.size() + "\"; filename=\"" + idcardFmImgBaseMedia.getPath(), RequestBody.create(MediaType.parse("image/png"), new File(idcardFmImgBaseMedia.getPath())));
            idcardFmImgBaseMedia.setId(fileCount + "");
            fileCount++;
        }
        if (EmptyUtils.isNotEmpty(jiashiBaseMedia)) {
            map.put("file" + map.size() + "\"; filename=\"" + jiashiBaseMedia.getPath(), RequestBody.create(MediaType.parse("image/png"), new File(jiashiBaseMedia.getPath())));
            jiashiBaseMedia.setId(fileCount + "");
            fileCount++;
        }
        // The personal photo is added last, after the driving licence, so its index follows this
        // order rather than the order of Submit's checks.
        if (EmptyUtils.isNotEmpty(persionImgBaseMedia)) {
            map.put("file" + map.size() + "\"; filename=\"" + persionImgBaseMedia.getPath(), RequestBody.create(MediaType.parse("image/png"), new File(persionImgBaseMedia.getPath())));
            persionImgBaseMedia.setId(fileCount + "");
            fileCount++;
        }
        LogUtils.e("上传张数==" + fileCount);
        // With every photo stored there is nothing to upload (a multipart body needs a part).
        (map.isEmpty() ? Observable.just(new Dto<FileBean>()) : X.getBaseApp().AppFileUpload(map)).compose(bindToLifecycle())
                .compose(RxUtil.io_main())
                .subscribe(dto -> {


                    // A slot with a stored URL never reads the upload result, so its media may be
                    // null there; a slot that onSingle blanked always has its media set, so
                    // Integer.parseInt reads the index assigned above.
                    X.getApp()
                            .app_auth_aut(EmptyUtils.isNotEmpty(getLoginUser().getCarmap().getXingshi_card_img()) ?getLoginUser().getCarmap().getXingshi_card_img() : dto.getDataList().get(Integer.parseInt(xingshiImgBaseMedia.getId())).getUrl(),
                                    EmptyUtils.isNotEmpty(getLoginUser().getCarmap().getJiaoqiang())? getLoginUser().getCarmap().getJiaoqiang() : dto.getDataList().get(Integer.parseInt(jiaoqiangBaseMedia.getId())).getUrl(),
                                    EmptyUtils.isNotEmpty(getLoginUser().getIdcard_zm_img())? getLoginUser().getIdcard_zm_img(): dto.getDataList().get(Integer.parseInt(idcardZmImgBaseMedia.getId())).getUrl(),
                                    EmptyUtils.isNotEmpty(getLoginUser().getIdcard_fm_img())?getLoginUser().getIdcard_fm_img() : dto.getDataList().get(Integer.parseInt(idcardFmImgBaseMedia.getId())).getUrl(),
                                    EmptyUtils.isNotEmpty(getLoginUser().getPersion_img())? getLoginUser().getPersion_img() : dto.getDataList().get(Integer.parseInt(persionImgBaseMedia.getId())).getUrl(),
                                    EmptyUtils.isNotEmpty(getLoginUser().getJiashi_card_img())? getLoginUser().getJiashi_card_img() : dto.getDataList().get(Integer.parseInt(jiashiBaseMedia.getId())).getUrl(),
                                    idcard.getText().toString().trim(), relName.getText().toString().trim(),
                                    getJiashiCardTime.getText().toString().trim()
                                    , getLoginUser().getCarmap().getCar_pinpai()
                                    ,getLoginUser().getCarmap().getCar_color(),
                                    getLoginUser().getCarmap().getCar_type(),
                                    carCard.getText().toString().trim(),
                                    carRegistTime.getText().toString().trim()
                                    , carMasterName.getText().toString().trim()
                                    , selectEdCity.getArea_id(),
                                    selectEdCity.getArea_name()

                            )
                            .compose(RxUtil.io_main()).compose(bindToLifecycle()).subscribe(new BaseSubscriber<Dto>(true) {
                        @Override
                        public void onSuccess(Dto dto) {
                            ToastUtils.showShort(dto.getMsg());
                            // finish is passed to UpdateUserInfo as its callback, so the screen
                            // closes only after the user data is refreshed.
                            UpdateUserInfo(() -> finish());
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Submit is re-enabled only when the auth request completes or the
                            // upload fails, so a second tap cannot start another upload while
                            // this one runs.
                            submit.setEnabled(true);
                        }
                    });
                }, e -> {
                    // An upload failure skips the auth request entirely; the message comes from
                    // ErrorTips and the button is enabled again.
                    ToastUtils.showShort(ErrorTips.handleException(e).message);
                    submit.setEnabled(true);
                });
        submit.setEnabled(false);

    }

    @Override
    protected int getLayooutid() {

        return R.layout.act_real_name;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Records the slot before the picker opens so that onSingle, called later, knows where the
     * result belongs.
     */
    private void getImage(int nowPickType) {
        this.nowPickType = nowPickType;
        picker = new ImagerPicker(this, null, 1, true, 1, 1, this);
    }

    private void jiashi_card_time() {

        if (pvTim2 == null) {
//时间选择器

            //控制时间范围
            Calendar selectedDate = Calendar.getInstance();


            Calendar calendar = Calendar.getInstance();
            // Calendar months count from zero, so the range runs from 1 February 1990 to 1
            // February 2019; setDate is given the current time.
            calendar.set(1990, 1, 1);

            Calendar endDate = Calendar.getInstance();
            endDate.set(2019, 1, 1);
            pvTim2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调

                    // Span in seconds between now and the picked date, since the unit passed is
                    // 1000 ms.
                    long afterTimeStamp = TimeUtils.getTimeSpan(TimeUtils.getNowString(), xiang.ai.chen2.ww.util.TimeUtils.getTimeByFormat(date, "yyyy-MM-dd HH:mm:ss"), 1000);


                    // 尚未取得驾龄配置时重新获取
                    if (9999999 == last_jialing)
                    {
                        // While the rule is still the 9999999 sentinel, the pick is dropped and a
                        // config load is started again; the user has to pick again once it
                        // arrives.
                        getJiaLing();
                        return;
                    }

                    // 驾龄(秒)不足规定年限
                    if (last_jialing * 365 * 24 * 60 * 60 > afterTimeStamp) {
                        // Example: a 3-year rule needs 3 × 365 × 24 × 60 × 60 = 94,608,000 s, so a
                        // date two years back (about 63,072,000 s) is refused and the field keeps
                        // its old text. Leap days are not counted.
                        ToastUtils.showShort("驾龄时间小于规定时间!");
                    } else {
                        getJiashiCardTime.setText(xiang.ai.chen2.ww.util.TimeUtils.getTimeByFormat(date, "yyyy-MM-dd"));
                    }


                }

            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("", "", "", "", "", "")
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(20)
                    .setDate(selectedDate)
                    .setRangDate(calendar, endDate)

                    .build();
        }
        pvTim2.show(); //弹出时间选择器
    }


    private void Regist_time() {

        if (pvTime == null) {
//时间选择器

            //控制时间范围
            Calendar selectedDate = Calendar.getInstance();


            Calendar calendar = Calendar.getInstance();
            calendar.set(1990, 1, 1);

            Calendar endDate = Calendar.getInstance();
            endDate.set(2019, 1, 1);
            pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调

                    // Any date in the range is accepted for the car; no age rule applies here.
                    carRegistTime.setText(xiang.ai.chen2.ww.util.TimeUtils.getTimeByFormat(date, "yyyy-MM-dd"));
                }

            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("", "", "", "", "", "")
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(20)
                    .setDate(selectedDate)
                    .setRangDate(calendar, endDate)

                    .build();
        }
        pvTime.show(); //弹出时间选择器

    }

    private void ChoseCar_type() {


        // The chosen car comes back as a CarBean event handled by onMessageEvent(CarBean).
        startActivity(SelectCarListActivity.class);


    }

    /**
     * 接收到选择的注册城市
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeCityBean event) {

        // Delivered on the main thread by EventBus; the whole Property replaces selectEdCity, so
        // Submit then sends both its id and its name.
        LogUtils.e(event.getProperty().getArea_name());
        selectEdCity=event.getProperty();
        registCity.setText(event.getProperty().getArea_name());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CarBean event) {
        // Colour, brand and type are written into the shared login user's car map, since upDateIm
        // reads them from there rather than from selectorCar.
        selectorCar = event;
        getLoginUser().getCarmap().setCar_color(selectorCar.getCar_color());
        getLoginUser().getCarmap().setCar_pinpai(selectorCar.getCar_pinpai());
        getLoginUser().getCarmap().setCar_type(selectorCar.getCar_type());

        carType.setText(selectorCar.getCar_color() + "   " + selectorCar.getCar_type() + "   " + selectorCar.getCar_pinpai());
    }


    @Override
    public void onSingle(Bitmap bitmap, BaseMedia baseMedia) {
        LogUtils.e(bitmap);

        // Each slot shows the bitmap, keeps the media for upload and blanks the stored URL. The
        // blank URL makes upDateIm take the uploaded URL for that slot and makes Submit's check
        // rely on the new media.
        if (nowPickType == 0) {
            jiaoqiang.setImageBitmap(bitmap);
            jiaoqiangBaseMedia = baseMedia;

            getLoginUser().getCarmap().setJiaoqiang("");


        } else if (1 == nowPickType) {
            jiashiCardImg.setImageBitmap(bitmap);
            jiashiBaseMedia = baseMedia;
            getLoginUser().setJiashi_card_img("");
        } else if (2 == nowPickType) {
            idcardZmImg.setImageBitmap(bitmap);
            idcardZmImgBaseMedia = baseMedia;

            getLoginUser().setIdcard_zm_img("");
        } else if (3 == nowPickType) {
            idcardFmImg.setImageBitmap(bitmap);
            idcardFmImgBaseMedia = baseMedia;
            getLoginUser().setIdcard_fm_img("");
        } else if (4 == nowPickType) {
            xingshiCardImg.setImageBitmap(bitmap);
            xingshiImgBaseMedia = baseMedia;
            getLoginUser().getCarmap().setXingshi_card_img("");
        } else if (5 == nowPickType) {
            persionImg.setImageBitmap(bitmap);
            persionImgBaseMedia = baseMedia;
            getLoginUser().setPersion_img("");
            shilitv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on to the picker so it can deliver onSingle. A form rebuilt while
        // the picker was open has no picker, and the answer is dropped.
        if (picker != null)
            picker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMult(List<BaseMedia> medias) {

    }


    /**
     * Loads the driving-age rule into last_jialing. A cached config list in the WEB_INTRODUCES
     * preferences is parsed at once; with none cached, the list is fetched for the current city
     * code and then cached. A list with no pc.sijijialing entry, or with an empty value, leaves
     * last_jialing unchanged.
     */
    private void getJiaLing() {
        sPUtils = SPUtils.getInstance("WEB_INTRODUCES");

        if (EmptyUtils.isNotEmpty(sPUtils.getString("WEB_INTRODUCES"))) {
            List<SystemConfig> configs = JsonUtil.Object2List(sPUtils.getString("WEB_INTRODUCES"), SystemConfig.class);

            for (SystemConfig systemConfig : configs) {
                if (systemConfig.getConfig_key().equals("pc.sijijialing")) {
                    if (EmptyUtils.isNotEmpty(systemConfig.getConfig_value())) {
                        last_jialing = Double.parseDouble(systemConfig.getConfig_value());
                    }
                }
            }


        } else {


            // The answer arrives later, so a date picked before then meets the sentinel check in
            // jiashi_card_time.
            X.getBaseApp()
                    .app_sys_getconfig(App.getInstance().getCurrentCityCode())
                    .compose(RxUtil.io_main())
                    .compose(bindToLifecycle())
                    .subscribe(new BaseSubscriber<Dto<SystemConfig>>(true) {

                        @Override
                        public void onSuccess(Dto<SystemConfig> dto) {
                            // clear empties the whole WEB_INTRODUCES preferences file before the
                            // new list is stored as JSON under the same key.
                            sPUtils.clear();
                            sPUtils.put("WEB_INTRODUCES", JsonUtil.ObjToString(dto.getDataList()));

                            for (SystemConfig systemConfig : dto.getDataList()) {
                                if (systemConfig.getConfig_key().equals("pc.sijijialing")) {
                                    if (EmptyUtils.isNotEmpty(systemConfig.getConfig_value())) {
                                        last_jialing = Double.parseDouble(systemConfig.getConfig_value());
                                    }
                                }
                            }

                        }
                    });


        }
    }


}
