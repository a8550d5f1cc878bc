/*
 * Shows the logged-in user's profile and sends taps on the registration city to the right next
 * screen. The overrides give BaseActivity the act_user_info layout, the title, the back arrow and,
 * through initDate, a call to showInfo, which fills the views from getLoginUser().
 * UserInfoActivity_ViewBinding supplies the views and routes regist_city clicks to Cick.
 */
package xiang.ai.chen2.act.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.example.x.click.BackClick;
import com.example.x.picker.ImagerPicker;
import com.example.x.util.ImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.act.realname.RealNameStateActivity;
import xiang.ai.chen2.ww.util.DialogUtil;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.regist_city)
    TextView registCity;
    @BindView(R.id.userHeader)
    RoundedImageView userHeader;
    @BindView(R.id.reall_name)
    TextView reallName;
    @BindView(R.id.chexing)
    TextView chexing;
    @BindView(R.id.car_card)
    TextView carCard;
    private ImagerPicker picker;

    @Override
    protected int getLayooutid() {
        return R.layout.act_user_info;
    }

    @Override
    protected void initView() {
        setTitle("查看个人资料");
    }

    @Override
    protected void initListener() {
        getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));
    }

    @Override
    protected void initDate() {
        showInfo();
    }

    /**
     * Fills the profile from getLoginUser(). The registration city is set only when getDriver_status()
     * is 2. The car fields are left as laid out when getCarmap() is empty.
     */
    private void showInfo() {
        if (getLoginUser().getDriver_status() == 2) {

            registCity.setText(""+getLoginUser().getRegist_city_desc());
        }
        if (EmptyUtils.isNotEmpty(getLoginUser().getCarmap())) {

            // Brand, type and colour are joined with three spaces between each, e.g. "A   B   C".
            chexing.setText(getLoginUser().getCarmap().getCar_pinpai() + "   " + getLoginUser().getCarmap().getCar_type() + "   " + getLoginUser().getCarmap().getCar_color());
            carCard.setText(getLoginUser().getCarmap().getCar_card());

        }

        ImageUtils.loadImage(userHeader, getLoginUser().getPersion_img(), 100, 150, 0);

        // The real name is set whatever the driver status, unlike the city above.
        reallName.setText(getLoginUser().getRel_name());

    }

    @OnClick({R.id.regist_city})
    public void Cick(View view) {

        switch (view.getId()) {

            case R.id.regist_city:
                // Cick uses the same status 2 test as showInfo, so only users whose city is shown
                // can change it. Any other status gets a dialog asking them to finish real-name
                // verification first.
                if (getLoginUser().getDriver_status() != 2) {
                    DialogUtil.showDialog(this, "温馨提示", "请先完成实名认证", "以后再说", "马上去", null, v -> {
                        // The callback passed last opens the verification status screen and
                        // finishes this profile, so coming back does not land here.
                        startActivity(RealNameStateActivity.class);
                        this.finish();
                    });
                } else {
                    // No finish here, so the profile stays open underneath the city change screen.
                    startActivity(ChangeRegistCityActivity.class);
                }

                break;

        }
    }


}
