/*
 * Full-screen outcome of a grab attempt. With a null order it keeps the layout's default content,
 * and OK only dismisses. With an order it shows the success icon and "抢单成功" (grab succeeded),
 * relabels OK "去接乘客" (go pick up the passenger), and makes it open MapActivity for that order.
 */
package xiang.ai.chen2.ww.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.map.MapActivity;
import xiang.ai.chen2.ww.entry.Order;

public class QiangResultDialog extends BaseDialog {
    public QiangResultDialog(@NonNull Context context, Order order) {
        super(context);
        setContentView(R.layout.dialog_qiangdan_result);
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getScreenHeight();
        window.setAttributes(lp);
        // Touching outside does nothing; the dialog closes only through OK.
        setCanceledOnTouchOutside(false);
        findView(R.id.ok).setOnClickListener(v -> dismiss());
        if (order != null) {
            TextView tv_result = findView(R.id.tv_result);
            ImageView icon_result = findView(R.id.icon_result);
            icon_result.setImageResource(R.mipmap.icon_snatch_succeed);
            tv_result.setText("抢单成功");
            TextView ok = findView(R.id.ok);
            ok.setText("去接乘客");
            // This listener replaces the one set above, so with an order OK both dismisses and
            // navigates.
            ok.setOnClickListener(v -> {
                dismiss();
                QuJieDan(order);
            });
        }
    }

    /**
     * Passes the order id to MapActivity under MapActivity.ORDERID through BaseDialog.st.
     */
    private void QuJieDan(Order order) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra(MapActivity.ORDERID, order.getOrder_id());
        st(intent);
    }
}
