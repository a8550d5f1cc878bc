/*
 * Second registration step. It reads the phone number passed in under PHONE_NUM, lets the user
 * show or hide the password, and calls app_regist_next with that phone and password. On success it
 * saves the token, creates a chat account, and logs into chat. It then sends the push client id
 * via app_update_aut, opens MainActivity as a new task, and finishes itself. Each step starts
 * inside the previous step's subscriber, so a step that emits nothing halts everything after it.
 */
package xiang.ai.chen2.act.account;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;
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

public class RegistPassActivity extends BaseActivity {
    /**
     * This is the intent extra key. RegistpPhoneActivity puts the trimmed phone number under it in
     * the Bundle it starts this screen with.
     */
    public static final String PHONE_NUM = "PHONE_NUM";
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.not_see)
    ImageView notSee;
    private AlertDialog pro;

    @Override
    protected void initView() {
        setTitle("安全验证");
        getLeftTitleImage(R.mipmap.ic_arr_left_white, new BackClick(this));
    }

    @Override
    protected void initDate() {
        pro = DialogUtil.showProgressDialog(this);
    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_regist_pass;
    }

    @Override
    protected void initListener() {

    }
    /**
     * True means the password is currently shown as plain text, and false means it is masked,
     * which is the starting state.
     */
    boolean flag=false;
    @OnClick({R.id.to_login,R.id.not_see,R.id.ok})
    public  void  Click(View view) {
        switch (view.getId()) {
            case R.id.to_login:
                startActivity(LoginActivity.class);
                break;
            case R.id.not_see:
                // Each tap flips the state: the input type and the eye icon change together, and
                // then the flag is updated to match.
                if(flag){
                    password.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    notSee.setImageResource(R.mipmap.icon_password_invisible);
                    flag=false;
                }else{
                    // The visible-password variation shows the characters unmasked but still
                    // treats the field as a password input.
                    password.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    notSee.setImageResource(R.mipmap.icon_password_visible);
                    flag=true;
                }
                break;
            case R.id.ok:
                OK();
                break;
        }
    }

    private void OK() {
        // The trimmed password must be non-empty and between 6 and 16 characters long, inclusive.
        // For example, "abc12" (5 characters) is rejected and "abcdef" (6 characters) is accepted.
        if (EmptyUtils.isEmpty(password.getText().toString().trim())) {
            ToastUtils.showShort("请输入密码!");
            return;
        }
        if(!(password.getText().toString().trim().length()>=6&&password.getText().toString().trim().length()<=16)){
            ToastUtils.showShort("请输入合适的密码!");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // The phone number comes from the intent, not from a field on this screen. getStringExtra
        // returns null if the extra is missing.
        X.getApp().app_regist_next(getIntent().getStringExtra(PHONE_NUM), password.getText().toString().trim())
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto<DriverSimple>>(false) {
                    @Override
                    public void onSuccess(final Dto<DriverSimple> driverDto){
                        // The token is stored before any chat step begins.
                        App.getInstance().saveToken(driverDto.getDateMap().get("token").toString());
                       createEMCAccount(driverDto);
                    }
                });
    }
    private void createEMCAccount(Dto<DriverSimple> driverDto) {
        // createAccount is a blocking call, so it is wrapped in an Observable. It emits "1"
        // whether it succeeds or throws, which means the chat login below is attempted even when
        // account creation fails.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            try {
                // The account name uses the intent's phone number, while the login below uses the
                // phone number from the response. Each is prefixed with "d".
                EMClient.getInstance().createAccount("d"+getIntent().getStringExtra(PHONE_NUM),"123456");
                LogUtils.e("注册成功");
                e.onNext("1");
            } catch (HyphenateException e1) {
                LogUtils.e("注册失败");
                e1.printStackTrace();
                e.onNext("1");
            }
        }).compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(o -> Observable.create((ObservableOnSubscribe<String>) e -> {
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
                            Log.e("main", "登录聊天服务器失败！");
                            e.onNext("");
                        }
                    });
                })
                        .compose(RxUtil.io_main())
                        .compose(bindToLifecycle())
                        .subscribe(s -> UpdateUserInfo(() -> X.getApp().app_update_aut("", "", "", "", "", "", "", "", "", "", ""
                                , PushManager.getInstance().getClientid(this))
                                .compose(RxUtil.io_main())
                                .compose(bindToLifecycle())
                                .subscribe(new BaseSubscriber<Dto>(true) {
                                    @Override
                                    public void onSuccess(Dto dto) {
                                        ToastUtils.showShort("注册成功");
                                        Intent intent = new Intent(RegistPassActivity.this, MainActivity.class);
                                        // Clearing the task removes the registration screens from
                                        // the back stack. finish also ends this activity
                                        // explicitly.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        pro.dismiss();
                                        finish();
                                    }
                                })))
        );
    }
}
