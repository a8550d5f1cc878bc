/*
 * Builds the app's two dialog styles from custom layouts. showDialog fills in a text dialog, wires
 * every button to one listener that dismisses before calling back, and shows it.
 * showProgressDialog only builds a progress dialog and leaves showing it to the caller.
 */
package xiang.ai.chen2.ww.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import xiang.ai.chen2.R;

public class DialogUtil {

    /**
     * 自定义 dialog
     */
    public static AlertDialog showDialog(Context context, String title, String content, String cancel, String ok, View.OnClickListener cancalClick,
                                         View.OnClickListener okClick) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog, null);
        AutoUtils.autoSize(view);
        builder.setView(view);


        TextView titleTv, contentTv, canceltv, oktv,suretv;
        titleTv = view.findViewById(R.id.title);
        contentTv = view.findViewById(R.id.content);
        canceltv = view.findViewById(R.id.cancel);
        oktv = view.findViewById(R.id.ok);
        suretv = view.findViewById(R.id.sure);

        View container = view.findViewById(R.id.container);
        View sure_container = view.findViewById(R.id.sure_container);


        //set values
        if (!TextUtils.isEmpty(content)) {
            // Skipped for empty text so the layout's own text stays; the title below is handled
            // the same way.
            contentTv.setText(content);
        }

        // If either button label is empty, the two-button row is swapped for the single sure
        // button, which acts as ok. For example, ok set and cancel empty shows only sure, with its
        // layout text.
        if (TextUtils.isEmpty(cancel) || TextUtils.isEmpty(ok)) {
            container.setVisibility(View.GONE);
            sure_container.setVisibility(View.VISIBLE);
        } else {
            canceltv.setText(cancel);
            oktv.setText(ok);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        final AlertDialog dialog = builder.create();

        // Dismisses first and then runs the caller's callback, so the callback sees a closed
        // dialog; a null callback just closes it.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == canceltv) {
                    dialog.dismiss();
                    if (cancalClick != null) {
                        cancalClick.onClick(v);
                    }
                } else if (v == oktv || v == suretv) {
                    dialog.dismiss();
                    if (okClick != null) {
                        okClick.onClick(v);
                    }
                }

            }
        };
        oktv.setOnClickListener(listener);
        canceltv.setOnClickListener(listener);
        suretv.setOnClickListener(listener);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        // Makes the whole dialog window 90% opaque.
        lp.alpha = 0.9f; // 透明度
        window.setAttributes(lp);

        // Returned already showing; the window animation is set on it after show.
        dialog.show();
        window.setWindowAnimations(R.style.dialog_inout_anim);

        return dialog;
    }

    public static AlertDialog showProgressDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ProgreeDialog);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);

        builder.setView(view);

        AlertDialog dialog = builder.create();
        // Touches outside do not cancel it. It is returned unshown, so the caller shows and
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
