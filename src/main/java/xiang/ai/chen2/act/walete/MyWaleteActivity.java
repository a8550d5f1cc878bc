/*
 * Shows the driver's wallet: the balance, today's and this month's income, and the bound Alipay
 * and WeChat accounts. initDate loads the amounts from app_qianbao_aut; the account labels come
 * from the logged-in user. One click handler routes to help pages, income details, the binding
 * flows, and withdrawal. For binding and withdrawal it first checks driver_status, and any value
 * other than 2 shows a dialog whose confirm button runs startWhich. An ApplyRefectSuccess event
 * updates the balance label from the logged-in user without asking the server again.
 */
package xiang.ai.chen2.act.walete;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;
import com.example.x.util.Util;

import org.greenrobot.eventbus.Subscribe;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.act.realname.ApplyReslutActivity;
import xiang.ai.chen2.act.realname.RealNameStateActivity;
import xiang.ai.chen2.ww.entry.ApplyRefectSuccess;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.DialogUtil;
import xiang.ai.chen2.ww.util.RxUtil;

public class MyWaleteActivity extends BaseActivity {

    @BindView(R.id.zhifubao)
    TextView zhifubao;
    @BindView(R.id.weixin)
    TextView weixin;
    @BindView(R.id.money_remain)
    TextView moneyRemain;
    @BindView(R.id.money_day)
    TextView moneyDay;
    @BindView(R.id.money_month)
    TextView moneyMonth;

    @Override
    protected int getLayooutid() {
        return R.layout.act_my_walete;
    }

    @Override
    protected void initView() {
        setTitle("钱包");
        getLeftTitleImage(R.mipmap.ic_arr_left_white, new BackClick(this));
    }

    @Override
    protected void initDate() {
        getLiushui();
    }

    @Override
    protected void initListener() {
    }

    private void getLiushui() {
        X.getApp().app_qianbao_aut()
                .compose(RxUtil.io_main())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        // The balance is shown as returned, through string concatenation; a
                        // missing key shows "null". Day and month income go through
                        // Util.formatMoney with 2.
                        moneyRemain.setText("" + dto.getDateMap().get("money_remain"));
                        if (EmptyUtils.isNotEmpty(getLoginUser().getZhifubao()))
                            zhifubao.setText(getLoginUser().getZhifubao());
                        // Visibility depends on getWeixin, but the text shown is
                        // getWeixin_nickname.
                        if (EmptyUtils.isNotEmpty(getLoginUser().getWeixin()))
                            weixin.setText(getLoginUser().getWeixin_nickname());
                        moneyDay.setText("" + Util.formatMoney(dto.getDateMap().get("money_day") + "", 2));
                        moneyMonth.setText("" + Util.formatMoney(dto.getDateMap().get("money_month") + "", 2));
                    }
                });
    }

    @OnClick({R.id.fencheng_rule, R.id.see_rul, R.id.account_detail, R.id.ok, R.id.month_container, R.id.today_line, R.id.weixin, R.id.zhifubao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fencheng_rule://分成规则
                getWebIntroduce("pc.summary.driver.split", "分成说明");
                break;
            case R.id.see_rul:
                getWebIntroduce("pc.summary.driver.price", "说明");
                break;
            // today_line falls through, so it opens the same detail screen as account_detail.
            case R.id.today_line:
            case R.id.account_detail://账户明细
                startActivity(WalletDetailActivity.class);
                break;
            case R.id.zhifubao://支付宝
                // Any driver_status other than 2 stops here. The dialog's confirm button goes to
                // startWhich, and the cancel button passes null.
                if (getLoginUser().getDriver_status()!=2) {
                    DialogUtil.showDialog(this, "温馨提示", "为了您的资金安全，请先完成实名认证", "以后再说", "马上去", null, v1 -> startWhich());
                    return;
                }
                // If an Alipay account is already bound, the user must confirm before rebinding.
                // Otherwise the binding screen opens directly.
                if (EmptyUtils.isNotEmpty(getLoginUser().getZhifubao())) {
                    DialogUtil.showDialog(this, "温馨提示", "您已经绑定过支付宝帐号，是否更换其他支付宝帐号", "以后再说", "马上去", null, v1 -> {
                        startActivity(BindAlipaySfzActivity.class);
                    });
                } else {
                    startActivity(BindAlipaySfzActivity.class);
                }
                break;
            case R.id.weixin://微信
                if (getLoginUser().getDriver_status()!=2) {
                    DialogUtil.showDialog(this, "温馨提示", "为了您的资金安全，请先完成实名认证", "以后再说", "马上去", null, v1 -> startWhich());
                    return;
                }
                // Same rule as for Alipay: rebinding WeChat needs a confirmation, and a first
                // binding does not.
                if (EmptyUtils.isNotEmpty(getLoginUser().getWeixin())) {
                    DialogUtil.showDialog(this, "温馨提示", "您已经绑定过微信，是否更换其他微信号", "以后再说", "马上去", null, v1 -> {
                        startActivity(BindWeChatSfzActivity.class);
                    });
                } else {
                    startActivity(BindWeChatSfzActivity.class);
                }
                break;
            case R.id.month_container://月收入
                Bundle bundle = new Bundle();
                // SEEMONTH is used as both the key and the value. This is the only difference from
                // the account_detail path.
                bundle.putString(WalletDetailActivity.SEEMONTH,WalletDetailActivity.SEEMONTH);
                startActivity(WalletDetailActivity.class,bundle);
                break;
            case R.id.ok://提现
                if (getLoginUser().getDriver_status()!=2) {
                    DialogUtil.showDialog(this, "温馨提示", "为了您的资金安全，请先完成实名认证", "以后再说", "马上去", null, v1 -> startWhich());
                    return;
                }
                // Withdrawal needs at least one of WeChat or Alipay to be bound.
                if (EmptyUtils.isEmpty(getLoginUser().getWeixin()) && EmptyUtils.isEmpty(getLoginUser().getZhifubao())) {
                    ToastUtils.showShort("微信支付宝至少绑定一个!");
                    return;
                }
                startActivity(ReflectActivity.class);
                break;
        }
    }

    private void startWhich() {
        // Picks a screen by driver_status: 0 opens the real-name form, 1 shows the
        // submitted-result page, and 3 shows the failure page with getFail_reason. Any other
        // value, such as 2, does nothing.
        if (getLoginUser().getDriver_status()==0)
            startActivity(RealNameStateActivity.class);
        else if (1 == getLoginUser().getDriver_status()) {
            Bundle bundle = new Bundle();
            bundle.putString(ApplyReslutActivity.TITLE, "实名认证");
            bundle.putString(ApplyReslutActivity.CONTENT, "提交成功\n" + "我们将在1个工作内完成审核");
            bundle.putInt(ApplyReslutActivity.IMGSRC,R.mipmap.icon_success_big);
            startActivity(ApplyReslutActivity.class, bundle);
        } else if (3 == getLoginUser().getDriver_status()) {
            Bundle bundle = new Bundle();
            bundle.putString(ApplyReslutActivity.TITLE, "实名认证");
            bundle.putString(ApplyReslutActivity.CONTENT, "抱歉！\n" + "您未通过实名认证");
            bundle.putInt(ApplyReslutActivity.IMGSRC,R.mipmap.icon_fail_big);
            bundle.putString(ApplyReslutActivity.REASON, getLoginUser().getFail_reason());
            // REALL_NAME_FAIL is used as both the key and the value, which marks the failure
            // variant of the result page.
            bundle.putString(ApplyReslutActivity.REALL_NAME_FAIL, ApplyReslutActivity.REALL_NAME_FAIL);
            startActivity(ApplyReslutActivity.class, bundle);
        }
    }

    @Subscribe
    public void onMessageEvent(ApplyRefectSuccess applyRefectSuccess) {
        // Takes the balance from the cached login user rather than refetching it, so it is only as
        // fresh as that object.
        moneyRemain.setText("" + getLoginUser().getMoney_remain());
    }
}
