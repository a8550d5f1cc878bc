/*
 * First step of setting a password: verifies the logged-in phone by SMS before opening
 * ChangePassNextActivity. getCode asks the server to send a code and, on success, StartInterval
 * locks get_code for a 60-second countdown. Next checks the typed code locally, then has the
 * server validate it using the same phone and "D" argument that were used for sending.
 */
package xiang.ai.chen2.act.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;

public class ChangePassPhoneActivity extends BaseActivity {
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.phone_top)
    TextView phone_top;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setTitle("安全验证");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray,new BackClick(this));
    }

    @Override
    protected void initDate() {
        // Masks the middle four characters, so 12345678901 shows as 123****8901; the number must
        // be at least 11 characters long or substring throws.
        StringBuffer stringBuffer = new StringBuffer()
                .append("设置密码需先验证手机号")
                .append(getLoginUser().getPhonenum().substring(0,3))
                .append("****")
                .append(getLoginUser().getPhonenum().substring(7,11)+"");
        phone_top.setText(stringBuffer.toString());

    }

    @OnClick({R.id.next,R.id.get_code})
    public void Cick(View view){
        switch (view.getId()){
            case R.id.get_code:
               getCode();
                break;
            case R.id.next:
                Next();
                break;
        }

    }
    private void getCode() {
        X.getBaseApp().app_msg_send(getLoginUser().getPhonenum(),"D")
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto s) {

                        ToastUtils.showShort(s.getMsg());
                        StartInterval();
                    }
                });
    }
    private void Next(){
        // The code is checked after trimming: an empty code gets one message and any length other
        // than 4 gets another, so "123" is rejected and " 1234 " passes as 1234.
        if(EmptyUtils.isEmpty(code.getText().toString().trim())){
            ToastUtils.showShort("请输入验证码!");
            return;
        }else {
            if(code.getText().toString().trim().length()!=4){
                ToastUtils.showShort("请输入合适的验证码!");
                return;
            }
        }
        // Only a successful server check opens ChangePassNextActivity; passing the local length
        // test alone never does.
        X.getBaseApp().app_msg_validate(getLoginUser().getPhonenum(),code.getText().toString().trim(),"D")
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                    .subscribe(new BaseSubscriber<Dto>(true) {
                        @Override
                        public void onSuccess(Dto s) {

                            ToastUtils.showShort(s.getMsg());
                            startActivity(ChangePassNextActivity.class);
                        }
                    });
    }
    public void StartInterval() {
        // Emits 60, 59, ..., 0 one second apart, starting immediately: interval counts from 0 to
        // 60 under take(61), and map subtracts each tick from 60.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)//共61次，对应60秒到0秒
                .map(aLong -> 60-aLong)//将轮询次数转为剩余秒数
                .doOnSubscribe((Disposable disposable) -> {
                    // This runs at subscription, so the button is disabled before the first tick.
                    get_code.setEnabled(false);//开始的按钮按下不可用
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    // Ticks reach this point on the main thread through observeOn, and
                    // bindUntilEvent(DESTROY) stops them once the activity is destroyed.
                    get_code.setText(String.valueOf(aLong)+"s");
                }, throwable -> {
                    throwable.printStackTrace();
                }, () -> {
                    // This runs only after all 61 ticks; disposal on destroy skips it.
                    get_code.setEnabled(true);//倒计时结束，按钮恢复可用
                    get_code.setText("获取验证码");
                })
        ;

    }
    @Override
    protected int getLayooutid() {
        return R.layout.act_change_pass_first;
    }
}
