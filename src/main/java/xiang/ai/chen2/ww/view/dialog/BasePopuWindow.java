/*
 * Package-private base for popup windows. It keeps the context for starting activities through st,
 * and its findView searches a given content view, since PopupWindow itself has no findViewById.
 */
package xiang.ai.chen2.ww.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

abstract class BasePopuWindow extends PopupWindow {
    protected Context context;

    public BasePopuWindow(Context context) {
        super(context);
        this.context = context;
    }

    protected <T extends View> T findView(View view, int resid) {
        return view.findViewById(resid);
    }

    protected void st(Class clz) {
        Intent intent = new Intent(context, clz);
        context.startActivity(intent);
    }

    protected void st(Intent intent) {
        context.startActivity(intent);
    }
}
