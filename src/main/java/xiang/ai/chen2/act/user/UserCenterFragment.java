/*
 * Drawer panel that shows the driver's profile and links to the other user screens. When a
 * DrawerOpened event of type 1 arrives, showUseInfo loads the driver record and saves it through
 * saveUser. It then fills in the name, scores, completion rate, avatar and status row. Click sends
 * most rows to their activities. The status row goes through State, which picks a screen from the
 * saved driver status, so it reflects the last loaded record.
 */
package xiang.ai.chen2.act.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.x.util.ImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.Subscribe;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseFragment;
import xiang.ai.chen2.act.MainActivity;
import xiang.ai.chen2.act.Setting.SettingActivity;
import xiang.ai.chen2.act.mycar.CarListActivity;
import xiang.ai.chen2.act.other.CompletionRateActivity;
import xiang.ai.chen2.act.other.IntegralActivity;
import xiang.ai.chen2.act.realname.ApplyReslutActivity;
import xiang.ai.chen2.act.realname.RealNameStateActivity;
import xiang.ai.chen2.act.reward.RewardActivity;
import xiang.ai.chen2.act.trip.TripListActivity;
import xiang.ai.chen2.act.walete.MyWaleteActivity;
import xiang.ai.chen2.ww.entry.DrawerOpened;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Driver;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;

public class UserCenterFragment extends BaseFragment {
    @BindView(R.id.userHeader)
    RoundedImageView userHeader;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.xinyong_score)
    TextView xinyongScore;
    @BindView(R.id.xingji_score)
    TextView xingjiScore;
    @BindView(R.id.state_im)
    ImageView stateIm;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.complete_rate)
    TextView completeRate;
    Unbinder unbinder;
    Unbinder unbinder1;

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_usercenter;
    }

    @Override
    protected void initView() {
        setTitle("个人中心");
        // Turns on the base fragment's event-bus flag, which the @Subscribe handler below depends
        // on.
        useEventBus = true;
        // The cast means this fragment must sit inside MainActivity; the back arrow closes that
        // activity's drawer rather than leaving.
        getLeftTitleImage(R.mipmap.ic_arr_left_white, view -> {
            ((MainActivity) getContext()).getDrawerLayout().closeDrawers();
        });

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Subscribe
    public void onMessageEvent(DrawerOpened opened) {
        // Only type 1 triggers a reload; other DrawerOpened events are ignored.
        if (1 == opened.getType()) {
            showUseInfo();
        }
    }

    private void showUseInfo() {
        // The record is fetched once per drawer-open event rather than in initData, which is
        // empty.
        X.getApp().app_my_info_aut()
                .compose(bindToLifecycle())
                .compose(RxUtil.io_main())
                .subscribe(new BaseSubscriber<Dto<Driver>>(true) {
                    @Override
                    public void onSuccess(Dto<Driver> dto) {
                        // saveUser must run first: the credit score on the next line is read back
                        // through getUser rather than from dto. The + "" makes it a String for
                        // setText, whatever its type.
                        saveUser(dto.getDriver_info());
                        xinyongScore.setText(getUser().getXinyong_score()+"");
                        nickName.setText(dto.getDriver_info().getRel_name());
                        completeRate.setText(dto.getDriver_info().getComplete_rate());
                        xingjiScore.setText(dto.getDriver_info().getXingji_score());
                        ImageUtils.loadImage(userHeader,dto.getDriver_info().getPersion_img(),100,100,R.mipmap.img_headportrait_mine_square);
                        // Status 2 turns the row into a link to the driver's cars; every other
                        // value shows the certification-progress entry.
                        if (2==dto.getDriver_info().getDriver_status()){
                            stateIm.setImageResource(R.mipmap.icon_mycars);
                            stateTv.setText("我的车辆");
                        }else{
                            stateIm.setImageResource(R.mipmap.icon_state);
                            stateTv.setText("认证进度");
                        }

                    }
                });
    }

    @OnClick({R.id.userHeader, R.id.state, R.id.travel, R.id.wallet, R.id.reward, R.id.jien, R.id.present, R.id.achievement, R.id.setting, R.id.service,R.id.complete_rate_line,R.id.xingji_score_tab,R.id.xinyong_score_tab})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.userHeader:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.state:
                State();
                break;
            case R.id.travel:
                startActivity(TripListActivity.class);
                break;
            case R.id.wallet:
                startActivity(MyWaleteActivity.class);
                break;
            case R.id.reward:
                startActivity(RewardActivity.class);
                break;
            case R.id.jien:
                startActivity(IntegralActivity.class);
                break;
            case R.id.present:
                startActivity(RecommendActivity.class);
                break;
            case R.id.achievement:
                startActivity(AchievementActivity.class);
                break;
            case R.id.setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.service:
                startActivity(ServiceActivity.class);
                break;
            case R.id.complete_rate_line:
                startActivity(CompletionRateActivity.class);
                break;
        }
    }

    /**
     * Reads the saved user rather than making a fresh request. Statuses 0 and 3 both open
     * RealNameStateActivity. Status 1 shows the submitted-result page with a title, message and
     * success image, 2 opens the car list, and any other value does nothing.
     */
    private void State() {
        if (getUser().getDriver_status() == 0) {
            startActivity(RealNameStateActivity.class);
        } else if (1 == getUser().getDriver_status()) {
            Bundle bundle = new Bundle();
            bundle.putString(ApplyReslutActivity.TITLE, "实名认证");
            bundle.putString(ApplyReslutActivity.CONTENT, "提交成功\n我们将在1个工作内完成审核");
            bundle.putInt(ApplyReslutActivity.IMGSRC, R.mipmap.icon_success_big);
            startActivity(ApplyReslutActivity.class, bundle);
        } else if (2 == getUser().getDriver_status()) {
            startActivity(CarListActivity.class);
        }else if (3 == getUser().getDriver_status()) {
            startActivity(RealNameStateActivity.class);
        }
    }
}
