package xiang.ai.chen2.ww.view.auto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableRow;

/**
 * TableRow for the auto-sized layouts (sizes come from the layout itself)
 */
public class AutoTableRow extends TableRow {

    public AutoTableRow(Context context) {
        super(context);
    }

    public AutoTableRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
