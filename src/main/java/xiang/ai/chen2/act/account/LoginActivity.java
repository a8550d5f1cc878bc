/*
 * Handles driver login and the steps that follow it. Opening the screen clears the saved user and
 * token and logs out of the EMClient chat service. Login checks the fields and calls app_login,
 * then saves the returned token. It then logs into chat as "d" plus the phone number, sends the
 * push client id through app_update_aut, and opens MainActivity as a fresh task. The progress
 * dialog created in initDate is shared across these nested asynchronous steps and is dismissed on
 * several different exit paths.
 */
package xiang.ai.chen2.act.account;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.util.Util;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.igexin.sdk.PushManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.act.MainActivity;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.DriverSimple;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.DialogUtil;
import xiang.ai.chen2.ww.util.RxUtil;

public class LoginActivity extends BaseActivity{
    @BindView(R.id.phonenum)
    EditText phonenum;
    @BindView(R.id.password)
    EditText password;
    private AlertDialog pro;
    @Override
    protected void initView() {
            setTitle("登录");
    }
    @Override
    protected void initDate() {
        // Clearing the stored user and token on entry means nothing from an earlier session
        // remains once the login screen is shown.
        saveUser(null);
        App.getInstance().saveToken("");
        // Login shows and dismisses this dialog, so it has to exist before the login button can be
        // used.
        pro = DialogUtil.showProgressDialog(this);
        // Only the outcome of the chat logout is logged, and nothing waits for it, so login can
        // begin while the logout is still running.
        EMClient.getInstance().logout(true,new EMCallBack(){

            @Override
            public void onSuccess() {
                LogUtils.e("环信退出登录onSuccess");
            }

            @Override
            public void onError(int code, String error) {
                LogUtils.e("onError=     "+error);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }
    @Override
    protected int getLayooutid() {
        return R.layout.act_login;
    }
    @Override
    protected void initListener() {

    }
    /**
     * The checks run in order: empty phone, phone format, then empty password. The first check
     * that fails shows a toast and returns before the dialog is shown or any request is made.
     */
    private void Login() {
        if (EmptyUtils.isEmpty(phonenum.getText().toString().trim())) {
            ToastUtils.showShort("请输入手机号!");
            return;
        }
        if (!Util.isMobileNO(phonenum.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确的手机号!");
            return;
        }

        if(EmptyUtils.isEmpty(password.getText().toString().trim())) {
            ToastUtils.showShort("请输入密码");
            return;
        }

        // Once the dialog is shown, it stays up until one of three things happens: onNext sees a
        // state other than 1, the chat error 202 branch runs, or the final update succeeds.
        pro.show();
        KeyboardUtils.hideSoftInput(this);
        X.getApp().app_login(phonenum.getText().toString().trim(), password.getText().toString().trim())
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto<DriverSimple>>(false) {
                    @Override
                    public void onNext(Dto<DriverSimple> dto) {
                        super.onNext(dto);
                        // For a state of 1 the dialog is left showing, so it covers the chat login
                        // and profile update that follow.
                        if(1!=dto.getState())
                        pro.dismiss();
                    }

                    @Override
                    public void onSuccess(final Dto<DriverSimple> driverDto) {
                        // The response's date map must hold a "token" entry. It is saved before
                        // the chat login and the profile update begin.
                        App.getInstance().saveToken(driverDto.getDateMap().get("token").toString());
                        // This wraps the callback-based chat login in an Observable. It emits one
                        // empty string to let the chain continue after a successful login, after
                        // an unhandled error code, or when account creation throws. It emits
                        // nothing for code 202 or after a successful account creation, and in
                        // those cases the downstream steps never run.
                        Observable.create((ObservableOnSubscribe<String>) e -> {
                            // The chat user name is "d" followed by the phone number from the
                            // response, so 13800000000 becomes "d13800000000". The password is
                            // fixed and is the same one used when creating the account.
                            EMClient.getInstance().login("d" + driverDto.getDriver_simple_info().getPhonenum(), "123456", new EMCallBack() {//回调
                                @Override
                                public void onSuccess() {
                                    EMClient.getInstance().groupManager().loadAllGroups();
                                    EMClient.getInstance().chatManager().loadAllConversations();
                                    Log.e("main", "登录聊天服务器成功！");
                                    e.onNext("");
                                }
                                @Override
                                public void onProgress(int progress, String status) {
                                }
                                @Override
                                public void onError(int code, String message) {
                                    LogUtils.e(code + "     " + message);
                                    ToastUtils.showShort("登录聊天服务器失败");
                                    // For code 204, the chat account is created synchronously and
                                    // Login is then rerun from the beginning on the UI thread. The
                                    // rerun repeats the server login and this chat login, so the
                                    // rerun's chain continues the flow instead of this one.
                                    if (204 == code) {
                                        try {
                                            EMClient.getInstance().createAccount("d" + driverDto.getDriver_simple_info().getPhonenum(), "123456");
                                            runOnUiThread(LoginActivity.this::Login);
                                        } catch (HyphenateException e1) {
                                            e1.printStackTrace();
                                            e.onNext("");
                                        }
                                    }else if(202 == code){
                                        ToastUtils.showShort("请联系客服到后台重置环信密码");
                                        pro.dismiss();
                                    } else {
                                        e.onNext("");
                                    }
                                }
                            });
                        })
                                .compose(RxUtil.io_main())
                                .compose(bindToLifecycle())
                                .subscribe(s -> UpdateUserInfo(() -> X.getApp().app_update_aut("", "", "", "", "", "", "", "", "", "", ""
                                        , PushManager.getInstance().getClientid(LoginActivity.this))
                                        .compose(RxUtil.io_main())
                                        .compose(bindToLifecycle())
                                        .subscribe(new BaseSubscriber<Dto>(true) {
                                            @Override
                                            public void onSuccess(Dto dto) {
                                                ToastUtils.showShort("登录成功");
                                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                                // NEW_TASK together with CLEAR_TASK makes
                                                // MainActivity the root of a new task, which removes
                                                // the login screen and everything beneath it from
                                                // the back stack.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                                pro.dismiss();
                                            }
                                        })));
                    }
                });
    }
    /**
     * All three buttons are wired to this one method by the generated binding, and it chooses the
     * action by view id.
     */
    @OnClick({R.id.login, R.id.forget, R.id.regist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                Login();
                break;
            case R.id.forget:
                startActivity(ForgetPhoneActivity.class);
                break;
            case R.id.regist:
                startActivity(RegistpPhoneActivity.class);
                break;
        }
    }
}
