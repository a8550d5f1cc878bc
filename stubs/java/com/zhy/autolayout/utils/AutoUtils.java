// Stand-in for AutoLayout's AutoUtils: scales a view's size, margins, padding and text size from design px to screen px (screen width / design width).
package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.config.AutoLayoutConifg;

public class AutoUtils {

    public static void autoSize(View view) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        // Before AutoLayoutConifg.init there is no design size: nothing is scaled.
        if (config.getDesignWidth() == 0) return;
        float scale = config.getScreenWidth() / (float) config.getDesignWidth();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // MATCH_PARENT and WRAP_CONTENT are negative and stay as they are.
            if (lp.width > 0) lp.width = Math.round(lp.width * scale);
            if (lp.height > 0) lp.height = Math.round(lp.height * scale);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(Math.round(mlp.leftMargin * scale), Math.round(mlp.topMargin * scale),
                        Math.round(mlp.rightMargin * scale), Math.round(mlp.bottomMargin * scale));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
        }
    }
}
