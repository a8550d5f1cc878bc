// Stand-in for the Weibo SDK: there is no Weibo client here, so a share fails at once; the activity
// hears it on the main thread when it is a WbShareCallback. A result intent's "_weibo_resp_errcode"
// (0 success, 1 cancel, else fail) is read by doResultIntent.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    public static final String EXTRA_ERRCODE = "_weibo_resp_errcode";
    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (activity instanceof WbShareCallback) {
            new Handler(Looper.getMainLooper()).post(((WbShareCallback) activity)::onWbShareFail);
        }
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || callback == null || !intent.hasExtra(EXTRA_ERRCODE)) return;
        int code = intent.getIntExtra(EXTRA_ERRCODE, 2);
        if (code == 0) callback.onWbShareSuccess();
        else if (code == 1) callback.onWbShareCancel();
        else callback.onWbShareFail();
    }
}
