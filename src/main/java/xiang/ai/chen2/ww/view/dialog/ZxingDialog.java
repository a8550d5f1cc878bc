/*
 * Renders the given string as a 400 by 400 QR bitmap and shows it in a dialog anchored to the
 * screen bottom, as wide as the screen and slightly transparent, with a close view that dismisses
 * it.
 */
package xiang.ai.chen2.ww.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.util.ZxingUtil;

public class ZxingDialog extends BaseDialog {

    public ZxingDialog(@NonNull Context context, String content) {
        super(context);
        // The layout must be set before the findView lookups below, because both views come from
        // it.
        setContentView(R.layout.dialog_zxing);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.9f;
        params.width = ScreenUtils.getScreenWidth();
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_inout_anim);
        // The bitmap size is fixed and does not follow the screen width.
        Bitmap qrImage = ZxingUtil.createQRImage(content, 400, 400);
        ImageView im = findView(R.id.zxing_im);
        im.setImageBitmap(qrImage);
        findView(R.id.im_close).setOnClickListener(v -> dismiss());
    }
}
