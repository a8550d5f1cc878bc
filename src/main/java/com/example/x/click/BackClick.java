/*
 * Click listener that finishes the Activity given at construction, whichever view is clicked, so
 * it can serve as a back button.
 */
package com.example.x.click;

import android.app.Activity;
import android.view.View;

public class BackClick implements View.OnClickListener {

    private Activity activity;

    public BackClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
