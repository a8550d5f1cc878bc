/*
 * A screen where a driver picks an order-taking mode and an optional on-the-way destination, then
 * sends both to the server. initDate seeds the radio buttons and the destination row from the
 * logged-in user. onCheckedChanged keeps jiedan_model in step with the checked button, and
 * onMessageEvent takes an AddressResult posted over EventBus after the picker screen. The result
 * field is the shared state: clear_rel nulls it, ShunLu paints the row as active, and submit sends
 * empty strings when it is null. On success the screen closes and posts the string "changed_mode".
 */
package xiang.ai.chen2.act.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.EmptyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.entry.AddressResult;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;
import xiang.ai.chen2.ww.view.auto.AutoRadioGroup;
import xiang.ai.chen2.ww.view.auto.AutoTableRow;

/**
 * 接单模式
 */
public class AcceptModeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.choose_pos)
    TextView choosePos;
    @BindView(R.id.radioGroup)
    AutoRadioGroup radioGroup;
    @BindView(R.id.qiangdan)
    RadioButton qiangdan;
    @BindView(R.id.paidan)
    RadioButton paidan;
    @BindView(R.id.all)
    RadioButton all;
    @BindView(R.id.choose_tab)
    AutoTableRow chooseTab;
    @BindView(R.id.clear_im)
    ImageView clear_im;
    /*顺路*/
    private AddressResult result;
    /*接单模式：1 只抢单，2 只派单，3 派抢单*/
    private int jiedan_model = 1;

    @Override
    protected void initView() {
        // Set so that the @Subscribe method onMessageEvent can receive the AddressResult posted
        // after a place is picked.
        useEventBus = true;
    }

    @Override
    protected void initListener() {
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initDate() {
        // Any mode other than 1 or 2, including 0 or an unset value, checks "all", which is mode
        // 3.
        if (1 == getLoginUser().getJiedan_model()) {
            qiangdan.setChecked(true);
        } else if (2 == getLoginUser().getJiedan_model()) {
            paidan.setChecked(true);
        } else {
            all.setChecked(true);
        }
        // The saved destination is restored only when its description, latitude and longitude are
        // all non-empty; the coordinates are stored as strings and parsed with Double.parseDouble.
        if (EmptyUtils.isNotEmpty(getLoginUser().getShunlu_address_desc())
                && EmptyUtils.isNotEmpty(getLoginUser().getShunlu_latitude())
                && EmptyUtils.isNotEmpty(getLoginUser().getShunlu_longitude())) {
            choosePos.setText(getLoginUser().getShunlu_address_desc());
            // Builds an AddressResult of the same shape the picker posts, so submit can read
            // getPoiItem().getLatLonPoint() wherever the value came from; LatLonPoint takes
            // latitude first.
            result = new AddressResult("1", getLoginUser().getShunlu_address_desc(),
                    new PoiItem("",
                            new LatLonPoint(Double.parseDouble(getLoginUser().getShunlu_latitude()), Double.parseDouble(getLoginUser().getShunlu_longitude())), "", ""));
            ShunLu();
        }
    }

    @OnClick({R.id.choose_pos, R.id.clear_rel, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_rel:
                // Acts only when a destination is set: it nulls result so that submit sends
                // blanks, and it restores the gray background, placeholder text, gray colour and
                // arrow icon that ShunLu replaced.
                if (EmptyUtils.isNotEmpty(result)) {
                    result = null;
                    chooseTab.setBackgroundResource(R.drawable.conner_15px_gray);
                    choosePos.setText("顺路的目的地");
                    choosePos.setTextColor(getResources().getColor(R.color.color_4f5562));
                    clear_im.setImageResource(R.mipmap.icon_arr_right_gray_small);
                }
                break;
            case R.id.choose_pos:
                // The old choice stays until a new one arrives through onMessageEvent, so backing
                // out of the picker keeps it.
                startActivity(SelectPositionActivity.class);
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    /**
     * 提交接单模式
     */
    private void submit() {
        // Arguments go as mode, longitude, latitude, name, with longitude before latitude; with no
        // destination the last three are "". For example, mode 2 with a point at latitude 30.5 and
        // longitude 114.3 sends "2", "114.3", "30.5" and the name.
        X.getApp().app_jiedan_model_aut("" + jiedan_model,
                result == null ? "" : "" + result.getPoiItem().getLatLonPoint().getLongitude(),
                result == null ? "" : "" + result.getPoiItem().getLatLonPoint().getLatitude(),
                result == null ? "" : result.getName()).
                compose(RxUtil.io_main()).
                compose(this.bindToLifecycle()).
                subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        // Closes first, then posts "changed_mode" so that any subscriber waiting
                        // on that string can refresh.
                        AcceptModeActivity.this.finish();
                        EventBus.getDefault().post("changed_mode");
                    }
                });
    }

    /**
     * 接单模式选择监听
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown id leaves jiedan_model unchanged.
        switch (checkedId) {
            case R.id.qiangdan://只抢单
                jiedan_model = 1;
                break;
            case R.id.paidan://只派单
                jiedan_model = 2;
                break;
            case R.id.all://派抢单
                jiedan_model = 3;
                break;
        }
    }


    /**
     * 选择顺路事件响应
     */
    @Subscribe
    public void onMessageEvent(AddressResult result) {
        // Replaces any earlier choice, including one restored in initDate.
        this.result = result;
        choosePos.setText(result.getName());
        ShunLu();
    }

    /**
     * 顺路tab效果
     */
    private void ShunLu() {
        // Sets only the orange active style; each caller sets the row's text before calling this.
        chooseTab.setBackgroundResource(R.drawable.conner_15px_orange);
        choosePos.setTextColor(getResources().getColor(R.color.color_ff5e3f));
        clear_im.setImageResource(R.mipmap.icon_close_orange);
    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_accept_mode;
    }
}
