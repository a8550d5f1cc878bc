/*
 * Read-only view of an order's evaluation: star rating, a matching text label, and the written
 * description, with a close button.
 */
package xiang.ai.chen2.ww.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;

import io.techery.properratingbar.ProperRatingBar;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.entry.Order;

public class EvaluteDetailDialog extends BaseDialog {
    /**
     * Indexed by rating − 1: rating 1 gives "非常不满意" (very dissatisfied), rating 5 gives "非常满意"
     * (very satisfied).
     */
    private String[] types = {"非常不满意", "不满意", "一般", "比较满意", "非常满意"};

    public EvaluteDetailDialog(@NonNull Context context, Order order) {
        super(context);
        setContentView(R.layout.dialog_evalute_detail);
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);
        findView(R.id.close).setOnClickListener(v -> dismiss());
        ProperRatingBar properRatingBar = findViewById(R.id.properRatingBar);
        properRatingBar.setRating(order.getDriver_evaluate());
        TextView desc = findView(R.id.desc);
        TextView rating_desc = findView(R.id.rating_desc);
        // Needs getDriver_evaluate() between 1 and 5; any other value falls outside the five-entry
        // array.
        rating_desc.setText(types[order.getDriver_evaluate() - 1]);
        desc.setText(order.getDriver_evaluate_desc());
    }
}
