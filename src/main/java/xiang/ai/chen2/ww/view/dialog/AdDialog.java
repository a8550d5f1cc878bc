/*
 * Centered ad dialog whose image is loaded from the message's summary field. Tapping the image
 * opens WebViewActivity with the message content and title, then dismisses; the close button only
 * dismisses.
 */
package xiang.ai.chen2.ww.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.ImageView;

import com.example.x.util.ImageUtils;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.WebViewActivity;
import xiang.ai.chen2.ww.entry.UserMsg;

public class AdDialog extends BaseDialog {
    public AdDialog(@NonNull Context context, UserMsg userMsg) {
        super(context);
        setContentView(R.layout.dialog_ad);
        // BaseDialog.init already applied bottom gravity, so centering needs lp changed and
        // re-applied here.
        lp.alpha = 0.9f;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        ImageView iv_ad = findView(R.id.ad_im);
        ImageUtils.loadImage(iv_ad, userMsg.getMsg_zhaiyao());
        iv_ad.setOnClickListener(v -> {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(WebViewActivity.FUWEBEN, userMsg.getMsg_content());
            intent.putExtra(WebViewActivity.TITLE, userMsg.getMsg_title());
            // The activity is started before dismiss, using the context kept by BaseDialog.
            st(intent);
            dismiss();
        });
        findView(R.id.ad_close).setOnClickListener(v -> {
            dismiss();
        });
    }
}
