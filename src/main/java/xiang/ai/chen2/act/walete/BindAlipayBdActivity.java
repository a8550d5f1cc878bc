/*
 * Last step of the Alipay binding: it reads the account from alipayPhone and sends it to the
 * server. On success it shows the server's message. It then passes UpdateUserInfo a callback that
 * posts BindAliPaySuccess and opens MyWaleteActivity. Each BaseBindActivity subclass answers that
 * event by finishing.
 */
package xiang.ai.chen2.act.walete;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;

import org.greenrobot.eventbus.EventBus;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.entry.BindAliPaySuccess;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;

public class BindAlipayBdActivity extends BaseBindActivity {
    @BindView(R.id.alipayPhone)
    EditText alipayPhone;


    @Override
    protected int getLayooutid() {
        return R.layout.act_bind_ailipay_bd;
    }

    @Override
    protected void initView() {
        setTitle("绑定支付宝");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDate() {

    }

    @OnClick({R.id.ok})
    public void Click(View view) {

        switch (view.getId()) {
            case R.id.ok:

                OK();

                break;
        }
    }

    private void OK() {


        // Trimmed text is checked, so a field of only spaces counts as empty and no request is
        // sent.
        if (EmptyUtils.isEmpty(alipayPhone.getText().toString().trim())) {

            ToastUtils.showShort("请输入支付宝帐号!");
            return;
        }

        // The trimmed account goes as the tenth of twelve arguments. The request runs through
        // RxUtil.io_main and is cancelled with this screen's lifecycle.
        X.getApp().app_update_aut("", "", "", "", "", "", "", "", "", alipayPhone.getText().toString().trim(), "", "")
                .compose(RxUtil.io_main())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());
                        // The event post and the navigation are handed to UpdateUserInfo as a
                        // callback, so they run only if and when that method calls it.
                        UpdateUserInfo(() -> {
                            EventBus.getDefault().post(new BindAliPaySuccess());


                            // EventBus calls default subscribers on the posting thread, and
                            // finish() only schedules closing, so this activity still starts the
                            // wallet screen after its own handler ran.
                            startActivity(MyWaleteActivity.class);

                        });

                    }
                });


    }
}
