/*
 * Builds an untitled rating dialog with a transparent window, a smile rating bar and two buttons,
 * and hands each button click to the caller's listener together with the dialog. The dialog is
 * returned unshown, and neither handler closes it, so showing and dismissing it are left to the
 * caller.
 */
package com.zennolix.whatslock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zennolix.whatslock.R;
import com.zennolix.whatslock.listener.DialogListener;
import com.zennolix.whatslock.util.AppUtil;
import com.hsalf.smilerating.SmileRating;

/**
 * Builds the rating dialog; both button handlers pass the listener the dialog they belong to.
 */
public class RatingDialog {
    /**
     * Builds a new dialog on every call, so calling it twice gives two independent dialogs.
     */
    public static Dialog getDialog(Context context, final DialogListener dialogListener) {
        return create(context, dialogListener);
    }

    private static Dialog create(Context context, final DialogListener dialogListener) {
        final Dialog dialog = new Dialog(context, R.style.RatingDialog);
        // Must run before setContentView, because Android refuses to change window features once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own background show without the
        // default dialog frame around it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_rating);

        TextView btnRate = (TextView) dialog.findViewById(R.id.btn_rate);
        TextView btnLater = (TextView) dialog.findViewById(R.id.btn_later);
        SmileRating smileRating = (SmileRating) dialog.findViewById(R.id.smile_rating);
        // The bar opens with smile 4 already selected.
        smileRating.setSelectedSmile(4);

        btnRate.setBackgroundResource(AppUtil.getBackgroundResourceByVersion());
        btnLater.setBackgroundResource(AppUtil.getBackgroundResourceByVersion());

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed; both buttons then do nothing and the dialog stays
                // open.
                if (dialogListener != null) {
                    dialogListener.onPositiveButton(dialog);
                }
            }
        });
        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    dialogListener.onNegativeButton(dialog);
                }
            }
        });

        return dialog;
    }
}
