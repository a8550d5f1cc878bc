/*
 * Bottom sheet for sharing an order to QQ, WeChat or Weibo through ShareUtil. It builds one
 * message holding the passenger's last four phone digits and one link ending in the order id, and
 * all three buttons reuse both. Each button dismisses before sharing, and cancel only dismisses.
 * An Activity is required because each ShareUtil call receives it.
 */
package xiang.ai.chen2.ww.view.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.sina.weibo.sdk.share.WbShareHandler;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.entry.Order;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.share.ShareUtil;

public class ShareDialog extends BaseDialog {
    public ShareDialog(@NonNull Activity activity, Order order) {
        super(activity);
        setContentView(R.layout.dialog_share);
        // Repeats BaseDialog.init's settings on a local window reference: full width, 90% opacity,
        // bottom gravity, in/out animation.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 0.9f;     //透明度
        layoutParams.width = ScreenUtils.getScreenWidth();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置为底部
        window.setWindowAnimations(R.style.dialog_inout_anim);    //添加动画
        findViewById(R.id.cancale).setOnClickListener(v -> {
            dismiss();
        });
        // The passenger's last four digits go into the share text.
        String phone = order.getPassengerBean().getPhonenum();
        // substring(length − 4) keeps the last four characters, e.g. "5550001234" gives "1234".
        // The phone number needs at least four characters or the call throws
        // StringIndexOutOfBoundsException.
        String content = "我正在使用示例快车，\n乘客：尾号" + phone.substring(phone.length() - 4);
        // The base address goes through X.url before the order id is appended, so order id 42
        // yields a link ending "order_id=42".
        String url = X.url("http://203.0.113.1:8080/CarHailing/app/share/index.html?iden=P&order_id=") + order.getOrder_id();
        findView(R.id.QQ_share).setOnClickListener(v -> {
            dismiss();
            ShareUtil.getInstance().QQ(activity, X.url("http://203.0.113.1:8080/CarHailing/app/share/images/img_logo_small@3x.png"), content, "点击查看触达动态", url, 0);
        });
        findView(R.id.WeChat_share).setOnClickListener(v -> {
            dismiss();
            ShareUtil.getInstance().Wechat(activity, X.url("http://203.0.113.1:8080/CarHailing/app/share/images/img_logo_small@3x.png"), content, "点击查看触达动态", url, 1);
        });
        findView(R.id.WeBo_share).setOnClickListener(v -> {
            dismiss();
            // Weibo also gets a new WbShareHandler bound to the same activity.
            ShareUtil.getInstance().WeiBo(activity, new WbShareHandler(activity), X.url("http://203.0.113.1:8080/CarHailing/app/share/images/img_logo_small@3x.png"), content, "点击查看触达动态", url);
        });
    }

}
