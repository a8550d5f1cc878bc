/*
 * Edits a car passed under MYCAR or, without that extra, adds a new one. The user enters the
 * plate, owner and registration date, picks a model in SelectCarListActivity that returns by
 * EventBus, and picks licence and insurance photos. myCar is the shared state: the model fields
 * come from the event, and a null photo URL marks a newly picked photo. Submit validates the form
 * and uploads any new photos in one multipart call. afterUpload writes the returned URLs back by
 * position, then ChangeCar or AddCar sends the record, opens the car list and closes.
 */
package xiang.ai.chen2.act.mycar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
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
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;
import com.example.x.picker.ImagerPicker;
import com.example.x.util.ImageUtils;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.act.realname.SelectCarListActivity;
import xiang.ai.chen2.ww.entry.CarBean;
import xiang.ai.chen2.ww.entry.FileBean;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.ErrorTips;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.DriverCarMap;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.DialogUtil;
import xiang.ai.chen2.ww.util.RxUtil;
import xiang.ai.chen2.ww.util.TimeUtils;

public class ChangeCarActivity extends BaseActivity implements ImagerPicker.onSelectListener {
    public static final String TITLE = "TITLE";
    public static final String MYCAR = "MYCAR";
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.car_card)
    EditText carCard;
    @BindView(R.id.car_master_name)
    EditText carMasterName;
    @BindView(R.id.car_regist_time)
    TextView carRegistTime;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.xingshi_card_img)
    ImageView xingshiCardImg;
    @BindView(R.id.jiaoqiang)
    ImageView jiaoqiang;
    @BindView(R.id.notic)
    RelativeLayout notic;
    TimePickerView pvTime;

    private DriverCarMap myCar;
    /**
     * The media picked for each photo; its path is what gets uploaded. Each stays null until a
     * photo is picked.
     */
    private BaseMedia jiaoqiangBaseMedia, xingshiCardBaseMedia;
    private ImagerPicker picker;
    /**
     * Set by getImage and read by onSingle to decide which photo slot receives the picked image.
     */
    private int nowPickType;
    /**
     * Created on the first upload and reused for later ones.
     */
    private AlertDialog pro;

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra(TITLE));
        getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));
        useEventBus = true;

    }

    @Override
    protected void initDate() {
        if (getIntent().hasExtra(MYCAR)) {
            myCar = (DriverCarMap) getIntent().getSerializableExtra(MYCAR);
            carCard.setText(myCar.getCar_card());
            carType.setText(myCar.getCar_pinpai() + "   " + myCar.getCar_type() + "   " + myCar.getCar_color());
            carMasterName.setText(myCar.getCar_master_name());
            carRegistTime.setText(myCar.getCar_regist_time());
            // A stored URL is loaded only when it is non-empty, and keeping it lets Submit skip
            // uploading that photo.
            if (EmptyUtils.isNotEmpty(myCar.getXingshi_card_img())) {
                ImageUtils.loadImage(xingshiCardImg, myCar.getXingshi_card_img());
            }
            if (EmptyUtils.isNotEmpty(myCar.getJiaoqiang())) {
                ImageUtils.loadImage(jiaoqiang, myCar.getJiaoqiang());
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_change_car;
    }


    @OnClick({R.id.ad_close, R.id.car_regist_time, R.id.car_type, R.id.submit, R.id.xingshi_card_img_line, R.id.jiaoqiang_line})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ad_close: {
                notic.setVisibility(View.GONE);
                break;
            }
            case R.id.car_regist_time: {
                //选择注册时间
                Regist_time();
                break;
            }
            case R.id.xingshi_card_img_line: {
                //行驶证照片
                getImage(0);
                break;
            }
            case R.id.jiaoqiang_line: {
                //交强险照片
                getImage(1);
                break;
            }

            case R.id.car_type: {
                //选择车型
                startActivity(SelectCarListActivity.class);
                break;
            }
            case R.id.submit: {
                Submit();
                break;

            }
        }
    }

    private void Regist_time() {
        // The picker is built once and reused, so its end date stays at the moment of the first
        // open.
        if (pvTime == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so this start date is 1 February 1990, and the range
            // runs from there to now.
            startDate.set(1990, 1, 1);
            //结束时间
            Calendar endDate = Calendar.getInstance();
            // Only year, month and day are shown, with empty labels, and the chosen date is
            // written as yyyy-MM-dd.
            pvTime = new TimePickerView.Builder(this, (date, v) -> carRegistTime.setText(TimeUtils.getTimeByFormat(date, "yyyy-MM-dd"))).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "").setDividerColor(Color.DKGRAY).setContentSize(20).setDate(selectedDate).setRangDate(startDate, endDate).build();

        }

        pvTime.show();
    }

    private void Submit() {
        if (EmptyUtils.isEmpty(carCard.getText().toString().trim())) {
            ToastUtils.showShort("请输入车牌号!");
            return;
        }

        if (EmptyUtils.isEmpty(carType.getText().toString().trim())) {
            ToastUtils.showShort("请选择车型!");
            return;
        }

        if (EmptyUtils.isEmpty(carMasterName.getText().toString().trim())) {
            ToastUtils.showShort("请输入车主姓名!");
            return;
        }

        if (EmptyUtils.isEmpty(carRegistTime.getText().toString().trim())) {
            ToastUtils.showShort("请选择注册时间!");
            return;
        }
        // A photo passes if a new one was picked or the car already holds its URL.
        if (EmptyUtils.isEmpty(xingshiCardBaseMedia) && EmptyUtils.isEmpty(myCar.getXingshi_card_img())) {
            ToastUtils.showShort("请上传行驶证!");
            return;
        }

        if (EmptyUtils.isEmpty(jiaoqiangBaseMedia) && EmptyUtils.isEmpty(myCar.getJiaoqiang())) {
            ToastUtils.showShort("请上传交强险!");
            return;
        }

        // The map key is spliced into the part's name, so the Content-Disposition header also
        // carries a filename. The index comes from map.size(): with both photos new, the licence
        // is file0 and the insurance file1, and with only the insurance new, it is file0.
        HashMap<String, RequestBody> map = new HashMap<>();
        // A photo is uploaded only when its stored URL is empty, either because it never had one
        // or because onSingle cleared it after a new pick.
        if (EmptyUtils.isEmpty(myCar.getXingshi_card_img()))
            map.put("file" + map.size() + "\"; filename=\"" + xingshiCardBaseMedia.getPath(), RequestBody.create(MediaType.parse("image/png"), new File(xingshiCardBaseMedia.getPath())));
        if (EmptyUtils.isEmpty(myCar.getJiaoqiang()))
            map.put("file" + map.size() + "\"; filename=\"" + jiaoqiangBaseMedia.getPath(), RequestBody.create(MediaType.parse("image/png"), new File(jiaoqiangBaseMedia.getPath())));
        if (map.size() > 0)
            X.getBaseApp().AppFileUpload(map).compose(bindToLifecycle()).compose(RxUtil.io_main()).doOnSubscribe(disposable -> {
                if (pro == null)
                    pro = DialogUtil.showProgressDialog(this);
                submit.setEnabled(false);
                pro.show();
            }).doAfterTerminate(() -> {
                pro.dismiss();
                submit.setEnabled(true);
            }).subscribe(dto -> afterUpload(dto), e -> ToastUtils.showShort(ErrorTips.handleException(e).message));
        else {
            // With no new photos there is nothing to upload, so an edit sends its update straight
            // away.
            if (getIntent().hasExtra(MYCAR))
                ChangeCar();
        }
    }

    private void afterUpload(Dto<FileBean> dto) {
        String xingshi_card_img = myCar.getXingshi_card_img();
        String jiaoqiang = myCar.getJiaoqiang();
        // The returned list follows the order in which the files were put into the map, licence
        // first and insurance second. If both were new, index 0 is the licence and index 1 the
        // insurance. If only one was new, index 0 belongs to that one. URLs that already existed
        // are kept unchanged.
        if (EmptyUtils.isEmpty(myCar.getJiaoqiang()) && EmptyUtils.isEmpty(myCar.getXingshi_card_img())) {
            xingshi_card_img = dto.getDataList().get(0).getUrl();
            jiaoqiang = dto.getDataList().get(1).getUrl();
        } else if (EmptyUtils.isEmpty(myCar.getJiaoqiang()) && EmptyUtils.isNotEmpty(myCar.getXingshi_card_img())) {
            jiaoqiang = dto.getDataList().get(0).getUrl();

        } else if (EmptyUtils.isNotEmpty(myCar.getJiaoqiang()) && EmptyUtils.isEmpty(myCar.getXingshi_card_img())) {
            xingshi_card_img = dto.getDataList().get(0).getUrl();
        }

        myCar.setXingshi_card_img(xingshi_card_img);
        myCar.setJiaoqiang(jiaoqiang);
        // The presence of MYCAR decides between updating an existing car and adding a new one.
        if (getIntent().hasExtra(MYCAR))
            ChangeCar();
        else {
            AddCar();
        }


    }

    private void AddCar() {
        // Brand, colour and type come from myCar and the text fields supply the rest. The submit
        // button stays disabled until the request ends.
        X.getApp().app_add_mycar_aut(myCar.getCar_pinpai(), myCar.getCar_color(), myCar.getCar_type(), carCard.getText().toString().trim(), carRegistTime.getText().toString().trim(), carMasterName.getText().toString().trim(), myCar.getXingshi_card_img(), myCar.getJiaoqiang()).compose(RxUtil.io_main()).doOnSubscribe(disposable -> submit.setEnabled(false)).doAfterTerminate(() -> submit.setEnabled(true)).compose(bindToLifecycle()).subscribe(new BaseSubscriber<Dto>(true) {
            @Override
            public void onSuccess(Dto value) {
                ToastUtils.showShort(value.getMsg());
                startActivity(CarListActivity.class);
                finish();
            }
        });
    }

    private void ChangeCar() {
        // On success, both this update and AddCar open the car list and then close this screen.
        X.getApp().app_update_car_aut("" + myCar.getId(), myCar.getCar_pinpai(), myCar.getCar_color(), myCar.getCar_type(), carCard.getText().toString().trim(), carRegistTime.getText().toString().trim(), carMasterName.getText().toString().trim(), myCar.getXingshi_card_img(), myCar.getJiaoqiang()).compose(RxUtil.io_main()).compose(bindToLifecycle()).subscribe(new BaseSubscriber<Dto>(true) {
            @Override
            public void onSuccess(Dto value) {
                ToastUtils.showShort(value.getMsg());
                startActivity(CarListActivity.class);
                finish();
            }
        });

    }


    // type: 0 = driving licence photo, 1 = compulsory insurance photo
    private void getImage(int type) {
        nowPickType = type;
        // A new picker is made on every call and kept so onActivityResult can forward results to
        // it. The single chosen image arrives in onSingle.
        picker = new ImagerPicker(this, null, 1, true, 1, 1, this);
    }

    @Override
    public void onSingle(Bitmap bitmap, BaseMedia baseMedia) {
        // In add mode myCar may not exist yet, so it is created here to record the cleared URL.
        if (myCar == null) {
            myCar = new DriverCarMap();
        }
        LogUtils.e(bitmap);

        if (1 == nowPickType) {
            jiaoqiang.setImageBitmap(bitmap);
            jiaoqiangBaseMedia = baseMedia;
            // Clearing the URL marks this photo for upload in Submit and for URL assignment in
            // afterUpload.
            myCar.setJiaoqiang(null);
        } else if (nowPickType == 0) {
            xingshiCardImg.setImageBitmap(bitmap);
            xingshiCardBaseMedia = baseMedia;
            myCar.setXingshi_card_img(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the picker receives the selected image and calls onSingle. A screen rebuilt
        // while the picker was open has no picker, and the answer is dropped.
        if (picker != null)
            picker.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onMult(List<BaseMedia> medias) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CarBean bean) {
        // The model chosen in SelectCarListActivity arrives here on the main thread and is stored
        // in myCar, because AddCar and ChangeCar read brand, colour and type from myCar.
        if (myCar == null) myCar = new DriverCarMap();
        myCar.setCar_color(bean.getCar_color());
        myCar.setCar_pinpai(bean.getCar_pinpai());
        myCar.setCar_type(bean.getCar_type());
        // This text only serves Submit's non-empty check, since the values that are sent come from
        // myCar.
        carType.setText(bean.getCar_color() + "   " + bean.getCar_type() + "   " + bean.getCar_pinpai());

    }
}
