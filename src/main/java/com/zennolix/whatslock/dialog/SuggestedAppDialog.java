/*
 * Builds a dialog that shows one suggested app's name, description, icon and image from the passed
 * model, with two buttons whose clicks go to the caller's listener along with the dialog. It uses
 * the rating dialog's style and the same untitled, transparent-window setup. The dialog comes back
 * unshown and neither button dismisses it, so the caller must do both.
 */
package com.zennolix.whatslock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolix.whatslock.R;
import com.zennolix.whatslock.common.ImageUtility;
import com.zennolix.whatslock.listener.DialogListener;
import com.zennolix.whatslock.model.SuggestedAppModel;
import com.zennolix.whatslock.util.AppUtil;

/**
 * Builds a dialog that promotes one app, in the same style as the rating dialog.
 */
public class SuggestedAppDialog {
    public static Dialog getDialog(Context context, SuggestedAppModel suggestedAppModel, final DialogListener dialogListener) {
        return create(context, suggestedAppModel, dialogListener);
    }

    /**
     * The model must not be null, because its getters are read straight away to fill the views.
     */
    private static Dialog create(Context context, SuggestedAppModel suggestedAppModel, final DialogListener dialogListener) {
        final Dialog dialog = new Dialog(context, R.style.RatingDialog);
        // Called before setContentView, as Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_suggested_app);

        // This layout reuses the ids btn_rate and btn_later, so the click wiring matches the
        // rating dialog's.
        TextView btnRate = (TextView) dialog.findViewById(R.id.btn_rate);
        TextView btnLater = (TextView) dialog.findViewById(R.id.btn_later);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvDesc = (TextView) dialog.findViewById(R.id.tv_desc);
        ImageView imgIcon = (ImageView) dialog.findViewById(R.id.img_icon);
        ImageView imgContent = (ImageView) dialog.findViewById(R.id.img_content);

        tvTitle.setText(suggestedAppModel.getName());
        tvDesc.setText(suggestedAppModel.getDesc());

        // The icon and the larger image come from two separate URLs in the model and go to
        // separate image views.
        ImageUtility.loadBitmapFromUrl(context, suggestedAppModel.getIcon(), imgIcon);
        ImageUtility.loadBitmapFromUrl(context, suggestedAppModel.getImage(), imgContent);

        // AppUtil picks the button backgrounds by platform version, the same way as in the rating
        // dialog.
        btnRate.setBackgroundResource(AppUtil.getBackgroundResourceByVersion());
        btnLater.setBackgroundResource(AppUtil.getBackgroundResourceByVersion());

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, both buttons do nothing.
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
