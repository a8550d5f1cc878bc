/*
 * Starts shares to WeChat, QQ or Qzone, and Weibo through their SDKs from one lazily created
 * singleton. The WeChat and Weibo paths first load the picture through ImageUtils.loadBitmap and
 * send only from inside its callback, so each share starts after the image arrives. QQ passes the
 * image URL straight into its request bundle. Constants supplies each SDK's app key or id, and
 * bmpToByteArray and buildTransaction help build the WeChat request.
 */
package xiang.ai.chen2.ww.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.util.ImageUtils;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;

import xiang.ai.chen2.ww.util.Constants;

public class ShareUtil {

    private static ShareUtil instance;

    /**
     * Created on the first call and reused afterwards; the instance holds no fields, so every
     * method works only from its arguments.
     */
    public static ShareUtil getInstance() {
        if (instance == null) {
            instance = new ShareUtil();
        }
        return instance;
    }

    /**
     * 分享到微信
     *
     * @param imageUrl
     * @param title
     * @param content
     * @param actionUrl
     * @param type      0 微信朋友圈分享 其他 微信分享
     */
    public void Wechat(final Context context, String imageUrl, String title, String content, String actionUrl, int type) {

        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, Constants.WECHAT_APP_KEY);
        // Returns before anything is registered or loaded when WeChat is missing, so the user sees
        // only a toast.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("请安装微信客户端");
            return;
        }
        LogUtils.e("Share title: " + title);
        LogUtils.e("Share desc: " + content);
        LogUtils.e("Share url: " + actionUrl);

        wxApi.registerApp(Constants.WECHAT_APP_KEY);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = actionUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;

        // msg is filled before the load and captured by the callback; the request is built and
        // sent only once the bitmap arrives.
        ImageUtils.loadBitmap(context, imageUrl, bitmap -> {
            // Stores the bitmap as PNG bytes; false keeps the bitmap alive because this code does
            // not own it.
            msg.thumbData = bmpToByteArray(bitmap, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;

            // Type 0 goes to Moments (the timeline scene), any other type to a chat.
            if (type == 0) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            wxApi.sendReq(req);
        });
    }


    /**
     * 分享到QQ,QQ空间
     *
     * @param activity
     * @param img
     * @param title
     * @param summary
     * @param targetUrl
     * @param type      QQ:0 空间:1
     */
    public void QQ(Activity activity, String img, String title, String summary, String targetUrl, int type) {
        ToastUtils.showShort("分享启动中……");

        ShareListener shareListener = new ShareListener();

        Tencent mTencent = Tencent.createInstance(Constants.APPID_QQ, activity.getApplicationContext());

        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", img);


        // Types 0 and 1 select QQ and Qzone; any other value sends nothing, though the starting
        // toast has already been shown.
        if (type == 0) {

            mTencent.shareToQQ(activity, params, shareListener);
        }

        if (1 == type) {
            mTencent.shareToQzone(activity, params, shareListener);
        }

    }

    /**
     * 分享到微博
     */
    public void WeiBo(Activity activity, WbShareHandler shareHandler, String picUrl, String title, String content, String url) {
        ToastUtils.showShort("分享启动中……");
        // The SDK is installed with the Weibo app key, redirect URL and scope on every call, and
        // this happens before the handler is registered.
        WbSdk.install(activity, new AuthInfo(activity, Constants.WEIBO_APP_KEY, Constants.REDIRECT_URL, Constants.SCOPE));

        shareHandler.registerApp();
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        TextObject textObject = new TextObject();
        // Weibo gets the content, the fixed tag text and the URL joined in one string, e.g.
        // content Hi and url u give Hi#查看详情#u.
        textObject.text = content + "#查看详情#" + url;
        textObject.title = title;
        textObject.actionUrl = url;

        weiboMessage.textObject = textObject;

        ImageObject imageObject = new ImageObject();
        // The message is shared only from the load callback, after the bitmap has been attached.
        ImageUtils.loadBitmap(activity,picUrl,bitmap -> {
            imageObject.setImageObject(bitmap);
            weiboMessage.imageObject = imageObject;
            shareHandler.shareMessage(weiboMessage, true);
        });
    }


    /**
     * Used by both QQ targets; each outcome only shows a toast, and nothing is reported back to
     * the caller.
     */
    private class ShareListener implements IUiListener {

        @Override
        public void onCancel() {
            ToastUtils.showShort("分享取消");

        }

        @Override
        public void onComplete(Object response) {
            ToastUtils.showShort("分享成功");

        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showShort("分享出错");
        }

    }


    private static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so this only follows the stream's
            // declared contract.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    private static String buildTransaction(final String type) {
        // Appends the current milliseconds so each request gets a distinct tag, e.g. webpage and
        // 1234 give webpage1234; a null type yields the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
