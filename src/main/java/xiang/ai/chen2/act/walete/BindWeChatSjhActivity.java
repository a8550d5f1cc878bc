/*
 * Checks the logged-in user's phone with an SMS code and then binds a WeChat account to that user.
 * Tapping get_code sends the code and, once the send succeeds, starts a one-second countdown that
 * keeps the button disabled; tapping next checks the code locally, validates it with the server,
 * then starts WeChat authorization. The authorization result is picked up by the BaseResp handler,
 * which exchanges the auth code for an openid and access token, fetches the WeChat nickname, and
 * saves both on the user. The countdown shares obstime and GET_CODE_TIME with the String event
 * handler, which is what finally stops the interval.
 */
package xiang.ai.chen2.act.walete;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.entry.BindAliPaySuccess;
import xiang.ai.chen2.ww.entry.OpenidBean;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.ErrorTips;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;
import xiang.ai.chen2.wxapi.WeChatPay;

public class BindWeChatSjhActivity extends BaseActivity{
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView get_code;
    /**
     * Seconds left in the countdown. Each tick decrements it, and it is reset to 60 once it drops
     * below zero.
     */
    private int GET_CODE_TIME=60;
    /**
     * Subscription for the running countdown. Timeinterval disposes it before starting a new one,
     * and the String event handler disposes it when the countdown ends.
     */
    private Disposable obstime;

    @Override
    protected int getLayooutid() {
        return R.layout.act_bind_wechat_sjh;
    }

    @Override
    protected void initView() {
        setTitle("绑定微信");
        getLeftTitleImage(R.mipmap.ic_arr_left_white,new BackClick(this));
        useEventBus = true;
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.get_code, R.id.next})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.get_code:
                get_code();
                break;
            case R.id.next:
               next();
                break;
        }
    }
    private void get_code() {
        // Sends a code to the logged-in user's own phone with type "P", which is the same type
        // next() validates against. The countdown starts only after a successful send, so a failed
        // send leaves the button enabled.
        X.getBaseApp().app_msg_send(getLoginUser().getPhonenum(), "P")
                .compose(RxUtil.io_main())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true){
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());
                        Timeinterval();
                    }
                });
    }
    private void Timeinterval() {
        // A second send within the first second would leave the first countdown running.
        if (obstime != null) obstime.dispose();
        // Trace: the interval emits 0, 1, 2… one second apart. At aLong=0, GET_CODE_TIME becomes
        // 59 and the label shows "60s". At aLong=59 the label shows "1s". At aLong=60,
        // GET_CODE_TIME becomes -1, so the button is restored and the counter is reset.
        obstime = Observable.interval(1, TimeUnit.SECONDS).compose(RxUtil.io_main()).compose(this.bindToLifecycle()).subscribe(aLong -> {
                    GET_CODE_TIME--;
                    if (GET_CODE_TIME < 0) {
                        get_code.setText("获取验证码");
                        get_code.setEnabled(true);
                        GET_CODE_TIME = 60;
                        // The interval has no end of its own. This post reaches
                        // onMessageEvent(String), which disposes obstime.
                        EventBus.getDefault().post("取消");
                    } else {
                        get_code.setText(60 - aLong + "s");
                        get_code.setEnabled(false);
                    }
                });
    }
    private void next() {
        // Blank input, including input that is only spaces, is rejected before the length check.
        if (EmptyUtils.isEmpty(code.getText().toString().trim()))  {
            ToastUtils.showShort("请输入验证码!");
            return;
        }
        // The length is checked on the untrimmed text, while the request sends trimmed text, so
        // input such as "1234 " is rejected here.
        if (code.getText().toString().length()!=4)  {
            ToastUtils.showShort("请输入正确的验证码!");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // Only a successful server validation goes on to WeChat authorization. On failure the user
        // stays on this screen.
        X.getBaseApp().app_msg_validate(getLoginUser().getPhonenum(),code.getText().toString().trim(), "P")
                .compose(RxUtil.io_main())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true){
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());
                        getWeiXinID();
                    }
                });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onMessageEvent(String message) {
        // Runs on the main thread for any String posted on the bus, not only "取消", and stops the
        // countdown if it is still active.
        if (!obstime.isDisposed()){
            obstime.dispose();
        }
    }
    private void getWeiXinID() {
        // The BaseResp handler below continues the flow once a WeChat response is posted.
        WeChatPay.getauth(this);
    }
    @Subscribe
    public void onMessageEvent(BaseResp baseResp) {
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {    //成功
            if (baseResp instanceof SendAuth.Resp) {
                String code = ((SendAuth.Resp) baseResp).code;
                getOpenID(code);
            }
        }
    }
    private void getOpenID(String code) {
        //应用唯一标识，在微信开放平台提交应用审核通过后获得
        //应用密钥AppSecret，在微信开放平台提交应用审核通过后获得
        X.getWeiXinApp().get_openid("YOUR_WECHAT_APP_ID","YOUR_WECHAT_APP_SECRET",code, "authorization_code").compose(RxUtil.io_main()).compose(this.bindToLifecycle())
                .subscribe(bean -> upUserInfo(bean), throwable -> {
                    ToastUtils.showShort(ErrorTips.handleException(throwable).message);
                }, () -> {

                });
    }
    private void upUserInfo(OpenidBean bean) {
        X.getWeiXinApp().userinfo(bean.getAccess_token(), bean.getOpenid()).compose(RxUtil.io_main()).compose(this.bindToLifecycle())
                .subscribe(tbAppUser -> {
                    // Only one field is filled: the openid and nickname joined by "#", for example
                    // openid "o123" and nickname "Tom" give "o123#Tom". Every other field is sent
                    // as an empty string.
                    X.getApp().app_update_aut("", "", "", "", "", "", "", "", "", "", bean.getOpenid() + "#" + tbAppUser.getNickname(),
                            "")
                            .compose(RxUtil.io_main()).compose(this.bindToLifecycle())
                            .subscribe(new BaseSubscriber<Dto>(true) {
                                @Override
                                public void onSuccess(Dto dto) {
                                    // Once UpdateUserInfo calls back, BindAliPaySuccess is posted
                                    // and the wallet screen is opened.
                                    UpdateUserInfo(() -> {
                                                EventBus.getDefault().post(new BindAliPaySuccess());
                                                startActivity(MyWaleteActivity.class);
                                    });
                                }
                            });
                }, throwable -> {
                    ToastUtils.showShort(ErrorTips.handleException(throwable).message);
                }, () -> {

                });
    }
}
