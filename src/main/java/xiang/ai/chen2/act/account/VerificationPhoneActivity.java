/*
 * Runs the phone-number change screen, where the user types a number, requests an SMS code, enters
 * it and confirms. get_code checks the number, asks the server to send a code and, on success,
 * starts a 60-second countdown on the get-code button. ok checks the code locally and has the
 * server validate it. Only after that succeeds does it call ChangePhone, which submits the number,
 * then refreshes user info and opens AccountSafeActivity. Each request is tied to the activity's
 * lifecycle through bindToLifecycle.
 */
package xiang.ai.chen2.act.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;
import com.example.x.util.Util;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;

public class VerificationPhoneActivity extends BaseActivity {
   @BindView(R.id.phonenum)
   EditText phonenum;
   @BindView(R.id.get_code)
   TextView getCode;
   @BindView(R.id.code)
   EditText code;

   @Override
   protected void initView() {
      setTitle("更换手机号");
      getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));
   }

   @Override
   protected void initListener() {

   }

   @Override
   protected void initDate() {

   }

   @Override
   protected int getLayooutid() {
      return R.layout.act_change_phone_next;
   }

   /**
    * Both buttons share one handler, and ids not listed here never reach it, so the switch needs
    * no default.
    */
   @OnClick({R.id.get_code, R.id.ok})
   public void onCLICK(View view) {
      switch (view.getId()) {
         case R.id.get_code:
            get_code();
            break;
         case R.id.ok:
            ok();
            break;
      }
   }

   private void ok() {
      if (EmptyUtils.isEmpty(code.getText().toString().trim())) {
         ToastUtils.showShort("请输入验证码!");
         return;
      }
      // The code must be exactly four characters after trimming, so "123" or "12345" is refused
      // with a toast before any request is made.
      if (code.getText().toString().trim().length() != 4) {
         ToastUtils.showShort("请输入合适的验证码!");
         return;
      }
      X.getBaseApp().app_msg_validate(phonenum.getText().toString().trim(), code.getText().toString().trim(), "D")
            .compose(RxUtil.io_main())
            .compose(bindToLifecycle())
            .subscribe(new BaseSubscriber<Dto>(true) {
               @Override
               public void onSuccess(Dto dto) {
                  // ChangePhone runs only from onSuccess, so a failed validation never submits the
                  // number change.
                  ChangePhone();
               }
            });
   }

   //更换手机号第二步
   private void ChangePhone() {
      // Reads the phone field again here, so the number sent is whatever the field holds when
      // validation returns.
      X.getApp().app_change_phone_aut(phonenum.getText().toString().trim())
            .compose(RxUtil.io_main())
            .compose(bindToLifecycle())
            .subscribe(new BaseSubscriber<Dto>(true) {
               @Override
               public void onSuccess(Dto dto) {
                  UpdateUserInfo(() -> startActivity(AccountSafeActivity.class));
                  ToastUtils.showShort(dto.getMsg());
               }
            });
   }

   private void get_code() {
      if (EmptyUtils.isEmpty(phonenum.getText().toString().trim())) {
         ToastUtils.showShort("请输入手机号!");
         return;
      }
      // This check comes after the empty test, so an empty field gets the "enter phone number"
      // toast rather than the format one.
      if (!Util.isMobileNO(phonenum.getText().toString().trim())) {
         ToastUtils.showShort("请输入正确的手机号!");
         return;
      }
      KeyboardUtils.hideSoftInput(this);
      X.getBaseApp().app_msg_send(phonenum.getText().toString().trim(), "D")
            .compose(RxUtil.io_main())
            .compose(bindToLifecycle())
            .subscribe(new BaseSubscriber<Dto>(true) {
               @Override
               public void onSuccess(Dto dto) {
                  ToastUtils.showShort(dto.getMsg());
                  StartInterval();
               }
            });
   }

   public void StartInterval() {
      // interval emits 0, 1, 2, … starting at once. take(61) keeps 0..60 and the map turns them
      // into 60..0, so the label reads "60s" down to "0s" over about a minute and then completes.
      Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map(aLong -> 60 - aLong)
            .doOnSubscribe(disposable -> {
               getCode.setEnabled(false);
            }).observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(aLong -> {
                  getCode.setText(String.valueOf(aLong) + "s");
               },
               Throwable::printStackTrace, () -> {
                  getCode.setEnabled(true);
                  getCode.setText("获取验证码");
               });
   }
}
