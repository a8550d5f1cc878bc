/*
 * Lets the logged-in user withdraw part of their balance to WeChat or Alipay. initDate shows the
 * balance, and initListener makes the two tab rows and their checkboxes act as one choice. The ok
 * button reaches Reflect through Click. Reflect checks that the chosen account is bound and that
 * an amount was typed, asks for confirmation, then sends the withdrawal request on the io/main
 * schedulers, bound to this activity's lifecycle. On success the user info is refreshed, then the
 * result message is shown, an ApplyRefectSuccess event is posted and the screen closes.
 */
package xiang.ai.chen2.act.walete;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;

import org.greenrobot.eventbus.EventBus;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.entry.ApplyRefectSuccess;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.DialogUtil;
import xiang.ai.chen2.ww.util.RxUtil;
import xiang.ai.chen2.ww.view.auto.AutoTableRow;

/**
 * 提现页面
 */

public class ReflectActivity extends BaseActivity {


    /**
     * One of these two checkboxes is meant to be checked at a time; Reflect reads wechatCheckbox
     * to pick the channel code.
     */
    @BindView(R.id.alipay_checkbox)
    CheckBox      alipayCheckbox;
    @BindView(R.id.wechat_checkbox)
    CheckBox      wechatCheckbox;
    @BindView(R.id.all_money)
    TextView      all_money;
    /**
     * Holds the amount the user typed; Reflect sends its trimmed text as it is.
     */
    @BindView(R.id.money)
    TextView      money;
    @BindView(R.id.alipay_tab)
    AutoTableRow  alipayTab;
    @BindView(R.id.wechat_tab)
    AutoTableRow  wechatTab;



    @Override
    protected int getLayooutid() {
        return R.layout.act_reflect;
    }

    @Override
    protected void initView() {
        setTitle("提现");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));

    }

    @Override
    protected void initListener() {
        // Tapping anywhere in a row selects that channel. Unchecking the other box first fires
        // that box's listener, and it leaves this row's box checked.
        alipayTab.setOnClickListener(view -> {
            wechatCheckbox.setChecked(false);
            alipayCheckbox.setChecked(true);
        });
        wechatTab.setOnClickListener(view -> {
            wechatCheckbox.setChecked(true);
            alipayCheckbox.setChecked(false);
        });
        // Unchecking a box checks the other one, so tapping the checked box switches channels
        // rather than leaving none. The nested setChecked calls stop because CompoundButton only
        // notifies when the state really changes.
        alipayCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                wechatCheckbox.setChecked(false);
                alipayCheckbox.setChecked(true);
            } else {
                wechatCheckbox.setChecked(true);
                alipayCheckbox.setChecked(false);
            }
        });
        wechatCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                wechatCheckbox.setChecked(true);
                alipayCheckbox.setChecked(false);
            } else {
                wechatCheckbox.setChecked(false);
                alipayCheckbox.setChecked(true);
            }
        });
    }

    @Override
    protected void initDate() {
        // Read from getLoginUser() once, when data is initialised; nothing on this screen updates
        // it again.
        all_money.setText("余额" + getLoginUser().getMoney_remain() + "元");
    }

    @OnClick({R.id.ok})

    public void Click(final View v) {
        // The binding class routes only the ok button here.
        switch (v.getId()) {
            case R.id.ok:
                Reflect();
                break;
        }
    }


    /**
     * 提现
     */
    private void Reflect() {
        // A missing binding for the selected channel stops the request with a toast. If neither
        // box is checked, both checks are skipped and the request below carries "2".
        if (wechatCheckbox.isChecked() && EmptyUtils.isEmpty(getLoginUser().getWeixin())) {
            ToastUtils.showShort("请先去绑定微信");
            return;
        }
        if (alipayCheckbox.isChecked() && EmptyUtils.isEmpty(getLoginUser().getZhifubao())) {
            ToastUtils.showShort("请先去绑定支付宝");
            return;
        }
        // Only an empty or blank amount is rejected here; the trimmed text goes to the server as
        // typed.
        if (EmptyUtils.isEmpty(money.getText().toString().trim())) {
            ToastUtils.showShort("请输入提现金额");
            return;
        }
        // The request is sent only from the confirm button. The channel code is "1" for WeChat and
        // "2" for Alipay, as AppService gives it.
        DialogUtil.showDialog(ReflectActivity.this, "", "确认提现？", "取消", "确定", null, v ->
                X.getApp().app_apply_tixian_aut(money.getText().toString().trim(), wechatCheckbox.isChecked() ? "1" : "2")
                        .compose(RxUtil.io_main())
                        .compose(bindToLifecycle())
                        .subscribe(new BaseSubscriber<Dto>(true) {
                            @Override
                            public void onSuccess(final Dto dto) {
                                // The toast, the event and finish all run inside the callback
                                // given to UpdateUserInfo, so ApplyRefectSuccess listeners hear of
                                // the withdrawal only after that refresh hands control back.
                                UpdateUserInfo(() -> {
                                    ToastUtils.showShort(dto.getMsg());
                                    EventBus.getDefault().post(new ApplyRefectSuccess());
                                    finish();
                                });
                            }
                        }));
    }


}
