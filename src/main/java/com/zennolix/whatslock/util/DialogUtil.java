/*
 * Shows an OK/Cancel alert at once and returns it already showing. OK runs the caller's listener
 * and Cancel closes the dialog.
 */
package com.zennolix.whatslock.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogUtil {
    /**
     * OK runs the listener, which is left to dismiss the dialog; Cancel only dismisses it.
     */
    public static AlertDialog showAlertDialog(Context context, String title, String message,
                                              DialogInterface.OnClickListener okListener) {
        // show() both builds and displays the dialog, so callers must not call show() again on the
        // result.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
