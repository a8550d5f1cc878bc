/*
 * Dialog where the user rates an order with stars and an optional comment; the label under the
 * stars follows the chosen rating. OK refuses zero stars. Otherwise it sends the rating, order id
 * and trimmed comment through app_evaluate_aut. On success it shows the server message, dismisses,
 * and calls the listener with true.
 */
package xiang.ai.chen2.ww.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.techery.properratingbar.ProperRatingBar;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;

public class EvaluteDialog extends BaseDialog {
    /**
     * Rating r selects types[r − 1], so 3 stars gives "一般" (average).
     */
    private String[] types = {"非常不满意", "不满意", "一般", "比较满意", "非常满意"};

    public EvaluteDialog(@NonNull Context context, String orderid, onEvaluateListener onEvaluateListener) {
        super(context);
        setContentView(R.layout.dialog_evalute);
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);
        ProperRatingBar properRatingBar = findViewById(R.id.properRatingBar);
        EditText comment = findView(R.id.comment);
        TextView type = findView(R.id.type);
        properRatingBar.setClickable(true);
        properRatingBar.setListener(ratingBar -> {
            LogUtils.e(ratingBar.getRating());
        });
        // Assumes the rating is 1 to 5 whenever this listener fires; a rating of 0 would index −1.
        properRatingBar.setListener(ratingBar -> {
            type.setText(types[ratingBar.getRating() - 1]);
        });
        ImageView iv_close = findViewById(R.id.close);
        iv_close.setOnClickListener(v -> dismiss());
        findView(R.id.ok).setOnClickListener(v -> {
            // A rating of 0 means no star was chosen, so nothing is sent and the toast asks for a
            // star first.
            if (properRatingBar.getRating() == 0) {
                ToastUtils.showShort("打了星才能评论");
                return;
            }
            // The rating is sent as text, for example 4 + "" gives "4".
            X.getApp().app_evaluate_aut(properRatingBar.getRating() + "", orderid, comment.getText().toString().trim()).compose(RxUtil.io_main()).subscribe(new BaseSubscriber<Dto>(true) {
                @Override
                public void onSuccess(Dto dto) {
                    ToastUtils.showShort(dto.getMsg());
                    EvaluteDialog.this.dismiss();
                    // Only the success path calls the listener, so it never receives false from
                    // this class.
                    onEvaluateListener.evaluate(true);
                }
            });

        });
    }

    public interface onEvaluateListener {
        void evaluate(boolean success);
    }
}
