/*
 * RxJava observer base for Dto replies. It may show a cancellable progress dialog on the top
 * activity and dismisses it when the stream completes or fails. Only replies with state 1 reach
 * the subclass's onSuccess. Other states are shown as a toast, and a message containing 登录 sends
 * the app back to LoginActivity.
 */
package xiang.ai.chen2.ww.http;

import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import xiang.ai.chen2.act.account.LoginActivity;
import xiang.ai.chen2.ww.http.rx_retrofit.ErrorTips;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.DialogUtil;

public abstract class BaseSubscriber<T extends Dto> implements Observer<T> {

    private Disposable disposable;
    private Dialog dialog;

    /**
     * The dialog appears as soon as the subscriber is built, before it subscribes. Cancelling the
     * dialog disposes the subscription that onSubscribe stored.
     */
    public BaseSubscriber(boolean isShowDialog) {
        if (isShowDialog) {
            this.dialog = DialogUtil.showProgressDialog(ActivityUtils.getTopActivity());
            dialog.show();
            dialog.setOnCancelListener(dialogInterface -> {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            });
        }
        // onStart runs inside this constructor, so a subclass override sees its own fields still
        // uninitialized.
        onStart();
    }

    @Override
    public void onComplete() {
        end();
    }

    @Override
    public void onError(Throwable e) {
        end();
        ToastUtils.showShort(ErrorTips.handleException(e).message);
        LogUtils.e("异常\n" + e);
    }

    @Override
    public void onNext(T dto) {
        // A null reply is dropped without a toast, and the dialog stays up until onComplete or
        // onError.
        if (dto != null) {
            if (dto.getState() == 1) { //1 操作成功
                onSuccess(dto);
            } else {
                ToastUtils.showShort(dto.getMsg());
                if (dto.getMsg().contains("登录")) {
                    Intent intent = new Intent(ActivityUtils.getTopActivity().getApplicationContext(), LoginActivity.class);
                    // Clearing the task drops every open activity, so the login screen starts in a
                    // fresh task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ActivityUtils.getTopActivity().startActivity(intent);
                }
            }
        }
    }

    public void onStart() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    public abstract void onSuccess(T dto);

    private void end() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
