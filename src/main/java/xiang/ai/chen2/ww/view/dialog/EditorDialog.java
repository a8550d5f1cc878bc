/*
 * Centered single-field input dialog, 80% of the screen wide, with a caller-given title. OK hides
 * the keyboard, passes the trimmed text to SetListener, then dismisses. Cancel hides the keyboard
 * and dismisses without calling the listener.
 */
package xiang.ai.chen2.ww.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;

import xiang.ai.chen2.R;

public class EditorDialog extends BaseDialog {
    /**
     * Read by the OK handler after the constructor returns.
     */
    EditText content;

    /**
     * Passing 0 for inputType or maxLength keeps the layout's own setting.
     */
    public EditorDialog(@NonNull Context context, String title, int inputType, int maxLength, SetListener setListener) {
        super(context);
        setContentView(R.layout.dialog_edit);
        // A local window and params are used here instead of BaseDialog's lp. Center gravity
        // overrides the bottom gravity set in init.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 0.9f;     //透明度
        // For example, a 1080 px screen gives 1080 × 0.8 = 864 px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        content = findView(R.id.content);
        if (maxLength != 0) {
            // setFilters replaces any filters already on the field, including a length limit set
            // in the layout.
            content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});//最大输入长度
        }
        if (inputType != 0) {
            content.setInputType(inputType);
        }
        TextView tv_title = findView(R.id.title);
        tv_title.setText(title);
        findView(R.id.cancel).setOnClickListener(v -> {
            // The keyboard is hidden before dismiss so it does not stay open over the screen
            // behind.
            KeyboardUtils.hideSoftInput(content);
            dismiss();
        });
        findView(R.id.ok).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(content);
            // The trimmed text may be empty; the listener is still called with "" in that case.
            setListener.onsetd(content.getText().toString().trim());
            dismiss();
        });
    }

    public interface SetListener {
        void onsetd(String content);
    }
}
