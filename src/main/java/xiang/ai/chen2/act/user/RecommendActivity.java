/*
 * Invitation screen: it shows recommendation text for a city and shares a fixed title, text, image
 * and link through QQ, WeChat, Weibo or a QR-code dialog. cityCode starts from the app's current
 * city. initDate shows that city, fetches the text for it and fills the share fields. A
 * ChangeCityBean event switches the city and fetches the text again. Sharing goes through
 * ShareUtil. Weibo results come back through onNewIntent and the WbShareCallback methods. The
 * shared link carries the login user's driver id and does not depend on the chosen city.
 */
package xiang.ai.chen2.act.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.entry.ActivityBean;
import xiang.ai.chen2.ww.entry.ChangeCityBean;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.share.ShareUtil;
import xiang.ai.chen2.ww.util.RxUtil;
import xiang.ai.chen2.ww.view.dialog.ZxingDialog;

public class RecommendActivity extends BaseActivity implements WbShareCallback{

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.choose_city)
    TextView choose_city;
    private String shareIm;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    /**
     * Read once when the activity object is created. Only onMessageEvent changes it afterward.
     */
    private String cityCode = App.getInstance().getCurrentCityCode();

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initDate() {
        choose_city.setText(App.getInstance().getCurrentCity().getCity());
        // The fetch is asynchronous. The share fields below are set right away, whatever the
        // response.
        getActivity();
        shareIm = X.url("http://203.0.113.10:8080/CarHailing/app/share/images/img_logo_small@3x.png");
        shareTitle = "邀您加入蓝途约车，成为自由职业者，轻松赚钱，快乐工作";
        shareContent = "加入蓝途约车很久了，平台派单给力，活动多。赶快加入，和我一起轻松赚钱吧";
        // The driver id is appended to the link, so each user shares their own invitation link.
        // The QR dialog builds the same link separately.
        shareUrl = X.url("http://203.0.113.10:8080/CarHailing/app/share/dInvitation.html?d_id=") + getLoginUser().getDriver_id();
    }

    @OnClick({R.id.QQ_share,R.id.back, R.id.choose_city, R.id.rule, R.id.wechat, R.id.wechat_circle, R.id.weibo_line, R.id.zxing_tab})
    public void Click(View view){
        switch (view.getId()){
            case R.id.QQ_share:
                QQ();
                break;

            case R.id.back:
                finish();
                break;
            case R.id.choose_city:
                startActivity(SelectOpenCityActivity.class);
                break;
            case R.id.rule:
                // Opens the introduction content for the given key, titled "推荐有奖".
                getWebIntroduce("pc.summary.driver.rules", "推荐有奖");
                break;
            case R.id.wechat:
                // Both WeChat buttons call the same method. Only the flag differs: 1 for wechat
                // and 0 for wechat_circle.
                Wechat(1);
                break;
            case R.id.wechat_circle:
                Wechat(0);
                break;

            case R.id.weibo_line:
                WeiBo();
                break;
            case R.id.zxing_tab:
                new ZxingDialog(this, X.url("http://203.0.113.10:8080/CarHailing/app/share/dInvitation.html?d_id=") + getLoginUser().getDriver_id()).show();
                break;
        }
    }

    private void WeiBo(){
        // The handler is created on the first Weibo share and then reused. onNewIntent forwards
        // results only once it exists.
        if (null == wbShareHandler) {
            wbShareHandler = new WbShareHandler(this);
        }
        ShareUtil.getInstance().WeiBo(this, wbShareHandler, shareIm, shareTitle, shareContent, shareUrl);
    }

    private WbShareHandler wbShareHandler;

    private void QQ() {
        ShareUtil.getInstance().QQ(this, shareIm, shareTitle, shareContent, shareUrl, 0);
    }

    private void Wechat(int flag) {
        ShareUtil.getInstance().Wechat(this, shareIm, shareTitle, shareContent, shareUrl, flag);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeCityBean changeCityBean){
        LogUtils.e(changeCityBean.getProperty().getArea_name());
        choose_city.setText(changeCityBean.getProperty().getArea_name());
        // cityCode is updated before getActivity, so the new request uses the chosen city. The
        // share fields keep the values set in initDate.
        cityCode = changeCityBean.getProperty().getArea_id();
        getActivity();
    }


    private void getActivity(){
        X.getApp().app_activity_tuijian_list(cityCode)
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto<ActivityBean>>(true) {
                    @Override
                    public void onSuccess(Dto<ActivityBean> dto) {
                        // Only the first entry's description is shown. An empty list leaves the
                        // previous text in place.
                        if(dto.getDataList().size() > 0){
                            ActivityBean bean = dto.getDataList().get(0);
                            content.setText(bean.getActivity_desc());
                        }
                    }
                });
    }

    @Override
    public void onWbShareSuccess() {
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onWbShareCancel() {
        ToastUtils.showShort("分享取消");
    }

    @Override
    public void onWbShareFail() {
        ToastUtils.showShort("分享出错");

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The handler only exists once a Weibo share has been started
        if (wbShareHandler != null) {
            wbShareHandler.doResultIntent(intent, this);
        }
    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_recommend;
    }
}
