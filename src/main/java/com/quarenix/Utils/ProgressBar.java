/*
 * Keeps at most one blocking loading dialog for the whole app in static state.
 * showProgressBar(true) builds and shows the dialog unless isShowing says one is already up, and
 * showProgressBar(false) cancels it and clears both fields. Dialogs must be shown from the main
 * thread, and the static fields are not synchronized.
 */
package com.quarenix.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.quarenix.R;

public class ProgressBar {

    /**
     * Guards showProgress against stacking a second dialog. It is reset only in hideProgress, and
     * only when dialog is non-null.
     */
    static Boolean isShowing = false;
    static Dialog dialog;

    public static void showProgressBar(boolean show, Activity activity) {

        if (show) {
            showProgress(activity);
        } else {
            hideProgress();
        }
    }


    private static void showProgress(Activity activity) {
        if (!isShowing) {
            // The dialog is tied to the given Activity's window, so that activity must still be
            // running.
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.progress);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The back button and outside taps cannot close the dialog, so only
            // showProgressBar(false) removes it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            isShowing = true;
            // Hides the soft keyboard before showing the dialog, using the content view's window
            // token.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getApplicationWindowToken(), 0);
            dialog.show();
        }
    }

    private static void hideProgress() {
        if (dialog != null) {
            // dialog is dropped after cancel, so it keeps no finished activity. Hiding again does
            // nothing.
            isShowing = false;
            dialog.cancel();
            dialog = null;
        }
    }
}
