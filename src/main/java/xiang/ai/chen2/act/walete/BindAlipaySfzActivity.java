/*
 * First step of the Alipay binding: it checks the entered ID card number with app_idcard_aut. When
 * the call succeeds, it opens BindAlipaySjhActivity for the SMS step. As a BaseBindActivity it
 * finishes once BindAliPaySuccess reaches it, which is how it leaves the back stack after the last
 * step.
 */
package xiang.ai.chen2.act.walete;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;

public class BindAlipaySfzActivity extends BaseBindActivity {


    @BindView(R.id.idcard)
    EditText idcard;

    @Override
    protected int getLayooutid() {
        return R.layout.act_bind_ailipay_sfz;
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

                Next();

                break;
        }
    }

    private void Next() {


        // Blank or all-space input stops here with a toast and sends no request.
        if (EmptyUtils.isEmpty(idcard.getText().toString().trim())) {

            ToastUtils.showShort("请输入身份证号");
            return;
        }

        // Bound to the lifecycle, so leaving the screen cancels the call. On success this screen
        // stays open beneath the next step.
        X.getApp().app_idcard_aut(idcard.getText().toString().trim()).compose(RxUtil.io_main())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());
                        startActivity(BindAlipaySjhActivity.class);
                    }
                });


    }

}
