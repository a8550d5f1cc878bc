/*
 * Base for the app's dialogs, themed with R.style.Dialog unless a theme is given. Its init makes
 * the window screen-wide, 90% opaque, bottom-anchored and animated. It keeps the window and its
 * LayoutParams in protected fields, so subclasses change lp and call window.setAttributes again to
 * apply it. It also gives findView and st helpers that start activities from the stored context.
 */
package xiang.ai.chen2.ww.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;

import xiang.ai.chen2.R;

public abstract class BaseDialog extends Dialog {
    protected Context context;
    protected Window window;
    protected WindowManager.LayoutParams lp;

    protected BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // init runs inside the base constructor, before any subclass field initialisers or
        // constructor body. window and lp are ready for subclasses, but an override of init cannot
        // use subclass fields.
        init();
    }

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    protected <T extends View> T findView(int resid) {
        return findViewById(resid);
    }

    /**
     * Builds an explicit intent with no extras; use st(Intent) when extras are needed.
     */
    protected void st(Class clz) {
        Intent intent = new Intent(context, clz);
        context.startActivity(intent);
    }

    protected void st(Intent intent) {
        context.startActivity(intent);
    }

    protected void init() {
        window = getWindow();
        lp = window.getAttributes();
        lp.alpha = 0.9f;     //透明度
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置为底部
        window.setWindowAnimations(R.style.dialog_inout_anim);    //添加动画
    }
}
