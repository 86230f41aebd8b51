/*
 * Acts as the app's entry screen and decides where the user goes on creation. If the selected lock
 * type has no stored secret, it opens pattern or password setup and finishes. On Lollipop and
 * later it does the same with the permission screen when usage stats access is not active. Only
 * when both checks pass does it inflate its layout and bind views. Unless AppUtil reports the
 * password empty, it then starts the checking service if it is not running, re-arms the alarm and
 * posts a notification, and finally shows the main fragment. The Google Play icon opens a rating
 * dialog.
 */
package com.zennolix.whatslock.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennolix.whatslock.R;
import com.zennolix.whatslock.dialog.RatingDialog;
import com.zennolix.whatslock.fragment.MainFragment;
import com.zennolix.whatslock.listener.DialogListener;
import com.zennolix.whatslock.receiver.AlarmReceiver;
import com.zennolix.whatslock.service.CheckAppService;
import com.zennolix.whatslock.util.AppUtil;
import com.zennolix.whatslock.util.IntentUtil;
import com.zennolix.whatslock.util.LaunchIntent;
import com.zennolix.whatslock.util.StringUtil;
import com.zennolix.whatslock.util.UStats;

public class MainActivity extends BaseFragmentActivity {

    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.iv_google_play)
    AppCompatImageView mBtnGP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lock type flag chooses which secret must exist. An empty pattern or password sends
        // the user to the matching setup screen, and return leaves before setContentView, so no
        // views are ever bound on that path.
        if (mSharedPrefManager.isLockPattern()) {
            if (StringUtil.isEmpty(mSharedPrefManager.getPattern())) {
                LaunchIntent.startWithAnimation(this, PatternActivity.class);
                finish();
                return;
            }
        } else {
            if (StringUtil.isEmpty(mSharedPrefManager.getPassword())) {
                LaunchIntent.startWithAnimation(this, PasswordActivity.class);
                finish();
                return;
            }
        }

        // Check permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !UStats.isActive(mContext)) {
            LaunchIntent.startWithAnimation(this, PermissionActivity.class);
            finish();
        } else {
            setContentView(R.layout.activity_main);
            ButterKnife.bind(this);

            // Service, alarm and notification are set up only when AppUtil does not report the
            // password empty; the fragment and views are set up either way.
            if (!AppUtil.isPasswordEmpty(this)) {
                if (!AppUtil.isMyServiceRunning(this))
                    startService(new Intent(this, CheckAppService.class));
                AlarmReceiver alarm = new AlarmReceiver();
                // The alarm is cancelled before it is set again. An exception from the cancel is
                // only printed, so SetAlarm is still reached.
                try {
                    alarm.CancelAlarm(this);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                alarm.SetAlarm(this);

                AppUtil.generateNotification(this);
            }
            initModels(savedInstanceState);
            initViews();
        }
    }

    @OnClick(R.id.iv_google_play)
    public void clickGooglePlay(View v) {
        // The positive button dismisses the dialog, stores the rate status as true and opens this
        // package's store page. The negative button only dismisses it.
        RatingDialog.getDialog(this, new DialogListener() {
            @Override
            public void onPositiveButton(Dialog dialog) {
                dialog.dismiss();
                mSharedPrefManager.setRateStatus(true);
                IntentUtil.openAppStore(MainActivity.this, getPackageName());
            }

            @Override
            public void onNegativeButton(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void initModels(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // The main fragment fills the content area, and then the inherited callListSuggestedApps
        // runs.
        switchContent(new MainFragment());
        callListSuggestedApps();
    }

    /**
     * Returns the bound title view. It is null if onCreate left early and ButterKnife.bind never
     * ran.
     */
    public TextView getTitleText() {
        return mTitleText;
    }
}
