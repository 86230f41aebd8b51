/*
 * Callback for the positive and negative buttons of a dialog, each given that dialog.
 */
package com.zennolix.whatslock.listener;

import android.app.Dialog;

public interface DialogListener {
    void onPositiveButton(Dialog dialog);
    void onNegativeButton(Dialog dialog);
}
