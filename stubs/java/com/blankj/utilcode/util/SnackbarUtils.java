// Stand-in for blankj utilcode SnackbarUtils (old API): a short android.support.design Snackbar.
package com.blankj.utilcode.util;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * This stub always shows LENGTH_SHORT, while the library's setDuration can set another length.
 */
public final class SnackbarUtils {

    private final View view;
    private CharSequence message = "";

    private SnackbarUtils(View view) {
        this.view = view;
    }

    public static SnackbarUtils with(View view) {
        return new SnackbarUtils(view);
    }

    public SnackbarUtils setMessage(CharSequence msg) {
        this.message = msg;
        return this;
    }

    public Snackbar show() {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.show();
        return snackbar;
    }
}
