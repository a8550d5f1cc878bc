// Stand-in for ProperRatingBar: a row of 5 star ticks; layout attributes prb_defaultRating (default 3) and prb_clickable (default false).
package io.techery.properratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProperRatingBar extends LinearLayout {

    /**
     * The tick count is fixed at five here, and only prb_clickable and prb_defaultRating are read;
     * the library takes its tick count from prb_totalTicks and also reads attributes such as
     * prb_symbolicTick and the tick drawables.
     */
    private static final int TOTAL_TICKS = 5;
    private static final int COLOR_ON = Color.parseColor("#FFB400");
    private static final int COLOR_OFF = Color.parseColor("#CCCCCC");

    private int rating = 3;
    private RatingListener listener;

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        boolean clickable = false;
        if (attrs != null) {
            // Read by name: the app's attrs.xml declares them (prb_clickable boolean, prb_defaultRating integer).
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("prb_clickable".equals(name)) clickable = attrs.getAttributeBooleanValue(i, false);
                if ("prb_defaultRating".equals(name)) rating = attrs.getAttributeIntValue(i, rating);
            }
        }
        for (int i = 0; i < TOTAL_TICKS; i++) {
            TextView tick = new TextView(context);
            tick.setText("★");
            tick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tick.setPadding(4, 0, 4, 0);
            if (clickable) {
                final int value = i + 1;
                tick.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setRating(value);
                        if (listener != null) listener.onRatePicked(ProperRatingBar.this);
                    }
                });
            }
            addView(tick);
        }
        setRating(rating);
    }

    public int getRating() {
        return rating;
    }

    /** Does not call the listener. */
    public void setRating(int value) {
        rating = Math.max(0, Math.min(TOTAL_TICKS, value));
        for (int i = 0; i < TOTAL_TICKS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? COLOR_ON : COLOR_OFF);
        }
    }

    /** Replaces the listener set before. */
    public void setListener(RatingListener listener) {
        this.listener = listener;
    }
}
