/*
 * Shows a message dialog with a Dismiss button that just closes it.
 */
package com.quarenix.Utils;

import android.app.AlertDialog;
import android.content.Context;

public class Alert {


    static public AlertDialog.Builder showAlert(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton("Dismiss", null);
        // show() builds and displays a dialog; calling show on the returned builder again opens a
        // second one.
        builder.show();
        return builder;
    }




}
