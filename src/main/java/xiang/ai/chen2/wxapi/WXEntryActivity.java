/*
 * Receives WeChat SDK callbacks. Each intent it is started with, or handed again later, goes to
 * the SDK, which calls back onResp. The response's kind and error code build a short toast. Login
 * responses are also posted on the EventBus for subscribers. Every path through onResp finishes
 * the activity.
 */
package xiang.ai.chen2.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the intent just handled when the existing
        // activity is reused rather than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Every request type falls to default and returns, so requests coming from WeChat are
        // ignored.
        switch (baseReq.getType()) {
            default:
                return;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String result;
        // Login responses take extra paths below: they are posted on every outcome and get no
        // toast on success.
        boolean isAuth = baseResp instanceof SendAuth.Resp;
        if (isAuth) {
            result = "微信登录";
        } else if(baseResp instanceof SendMessageToWX.Resp){
            result= "微信分享";
        }else{
            result= "微信";
        }
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // a successful login is handled by the subscriber, no toast
                if (isAuth) {
                    EventBus.getDefault().post(baseResp);
                    finish();
                    return;
                }
                result = result + "成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = result+ "取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = result + "被拒绝";
                break;
            default:
                result = result+ "返回";
                break;
        }
        // Cancelled, denied or other failed logins are still posted so the subscriber can react,
        // and are toasted as well.
        if (isAuth)
            EventBus.getDefault().post(baseResp);
        ToastUtils.showShort(result);
        finish();
    }
}
