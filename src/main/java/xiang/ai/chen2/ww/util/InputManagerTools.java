/*
 * Wraps the system InputMethodManager to hide the soft keyboard; getInstances builds a new wrapper
 * on each call rather than reusing one.
 */
package xiang.ai.chen2.ww.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class InputManagerTools {

    private final InputMethodManager manager;

    private InputManagerTools(Context context) {
        manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static InputManagerTools getInstances(Context context) {
        return new InputManagerTools(context);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput(View view) {
        // The view's window token selects which window's keyboard is hidden.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
