/*
 * Lets the user pick a new registration city and submit it. initDate shows the current
 * registration city from the login user. Tapping the city field opens SelectOpenCityActivity, and
 * a ChangeCityBean event delivered on the main thread stores the chosen Property and shows its
 * area name. Tapping next sends that Property's area id. On success it shows the server message,
 * calls UpdateUserInfo, then opens UserInfoActivity and finishes this screen.
 */
package xiang.ai.chen2.act.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.entry.ChangeCityBean;
import xiang.ai.chen2.ww.entry.city.Property;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;

public class ChangeRegistCityActivity extends BaseActivity{


    @BindView(R.id.select_city)
    TextView selectCity;
    @BindView(R.id.registCity)
    TextView registCity;
    /**
     * Null until a ChangeCityBean event arrives, and ChangCity won't submit while it is null. A
     * later event replaces an earlier choice.
     */
    private Property selectEdCity;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setTitle("注册城市");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));
        // @Subscribe handlers receive events only while the activity is registered with EventBus.
        // This flag is set for the base class during initView.
        useEventBus = true;
    }

    @Override
    protected void initDate() {
        // Prefixing with "" shows a null description as the text null.
        registCity.setText("" + getLoginUser().getRegist_city_desc());
    }

    @OnClick({R.id.next, R.id.select_city})
    public void Cick(View view){
        switch (view.getId()){
            case R.id.next:
                ChangCity();
                break;
            case R.id.select_city:
                startActivity(SelectOpenCityActivity.class);
                break;
        }
    }

    private void ChangCity(){
        if(selectEdCity == null){
            // Shows a short toast asking the user to select a city, and sends nothing.
            ToastUtils.showShort("请选择城市");
            return;
        }
        // bindToLifecycle ties the subscription to this activity's lifecycle, so the result is not
        // delivered after it ends.
        X.getApp().app_set_curcity_aut(selectEdCity.getArea_id()).compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());
                        // Navigation and finish run inside the callback passed to UpdateUserInfo,
                        // not directly after the request succeeds.
                        UpdateUserInfo(() -> {
                            startActivity(UserInfoActivity.class);
                            finish();
                        });
                    }
                });
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeCityBean changeCityBean){
        LogUtils.e(changeCityBean.getProperty().getArea_name());
        selectEdCity = changeCityBean.getProperty();
        selectCity.setText(changeCityBean.getProperty().getArea_name());
    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_change_regist_ciyt;
    }
}
