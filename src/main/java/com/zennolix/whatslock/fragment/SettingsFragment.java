/*
 * Runs the settings screen: it binds its views, shows a version label and a lock icon that
 * reflects the stored show-notification preference, and sends each row tap to the app store, a
 * share sheet, a web page or the password and pattern screens. The icon tap flips that preference
 * and, when a password is set, posts or removes an ongoing notification that reopens MainActivity.
 * mActivity and mPreferenceManager come from BaseFragment. Views are bound in onCreateView and
 * released in onDestroyView, so the bound fields are valid only between those two calls.
 */
package com.zennolix.whatslock.fragment;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennolix.whatslock.R;
import com.zennolix.whatslock.activities.MainActivity;
import com.zennolix.whatslock.activities.PasswordActivity;
import com.zennolix.whatslock.activities.PatternActivity;
import com.zennolix.whatslock.util.AppUtil;
import com.zennolix.whatslock.util.IntentUtil;
import com.zennolix.whatslock.util.LaunchIntent;

public class SettingsFragment extends BaseFragment{
    @BindView(R.id.settings_version)
    TextView mVersionText;

    @BindView(R.id.btn_show_notification)
    ImageView mBtnShowNotification;

    /**
     * Stays null until generateNotification runs, because that method is the only place it is
     * assigned; any use of it must come after at least one call.
     */
    private NotificationManager notificationManager;
    /**
     * Holds the binding made in onCreateView so onDestroyView can release it and the fragment
     * keeps no references to a destroyed view.
     */
    private Unbinder mUnbinder;

    public SettingsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding before the view is returned makes mVersionText and mBtnShowNotification non-null
        // by the time onViewCreated reads them.
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The icon is drawn from the saved preference, so reopening the screen shows the last
        // chosen state rather than a default.
        mVersionText.setText("Version: 1.1");
        //set notification
        mBtnShowNotification.setBackgroundResource(mPreferenceManager.isShowNotification() ? R.drawable.icon_lock_on : R.drawable.icon_lock_off);
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound fields and listeners; the binder throws if unbind runs twice,
        // so this must pair with exactly one bind in onCreateView.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.rate_layout)
    public void clickBtnRate(View view) {
        IntentUtil.openAppStore(mActivity, mActivity.getPackageName());
    }

    @OnClick(R.id.share_layout)
    public void clickBtnShare(View view) {
        // The link is built from the running package name; for a package named a.b it ends in
        // id=a.b.
        String appLink = String.format("https://play.google.com/store/apps/details?id=%s", mActivity.getPackageName());
        IntentUtil.shareLink(mActivity, appLink, "Share App");
    }

    @OnClick(R.id.get_more_app_layout)
    public void clickBtnMoreApp(View view) {
        IntentUtil.linkAppStoreDeveloper(mActivity, "Sample Developer");
    }

    @OnClick(R.id.set_password_layout)
    public void clickBtnSetPassword(View view) {
        LaunchIntent.startWithAnimation(mActivity, PasswordActivity.class);
    }

    @OnClick(R.id.set_pattern_layout)
    public void clickBtnSetPattern(View view) {
        LaunchIntent.startWithAnimation(mActivity, PatternActivity.class);
    }

    @OnClick(R.id.settings_privacy)
    public void clickBtnPrivacy(View view) {
        IntentUtil.openWebView(mActivity, "https://privacy-site.example/privacy");
    }

    @OnClick(R.id.btn_show_notification)
    public void clickBtnShowNotification(View view) {
        // The preference and icon always flip, but the notification changes only when
        // AppUtil.isPasswordEmpty returns false; with no password set, only the stored flag and
        // the icon change.
        if(mPreferenceManager.isShowNotification()) {
            mPreferenceManager.setShowNotification(false);
            mBtnShowNotification.setBackgroundResource(R.drawable.icon_lock_off);
            //cancel notification
            if(!AppUtil.isPasswordEmpty(mActivity)) {
                // This assigns notificationManager, which is still null if no notification has
                // been posted yet, so cancel(0) has a manager to call; cancel then removes the
                // notification with id 0.
                generateNotification(mActivity);
                notificationManager.cancel(0);
            }
        } else {
            mPreferenceManager.setShowNotification(true);
            mBtnShowNotification.setBackgroundResource(R.drawable.icon_lock_on);
            //show notification
            if(!AppUtil.isPasswordEmpty(mActivity)) {
                generateNotification(mActivity);
            }
        }
    }

    /**
     * Gets the notification service, builds a tap intent for MainActivity and posts an ongoing
     * notification under id 0, storing the manager in the field so the caller can cancel it later.
     */
    private void generateNotification(Context context) {
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(context, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, a MainActivity already in the task is brought forward and
        // reused instead of being stacked again.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code is the clock time cut down to an int, so each call passes a different
        // code to PendingIntent.getActivity.
        PendingIntent pIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                notificationIntent, 0);

        // setOngoing(true) stops the user from swiping the notification away; it leaves only
        // through cancel(0).
        Notification notification = new Notification.Builder(context)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.home_notification))
                .setSmallIcon(R.drawable.icon_notification)
                .setContentIntent(pIntent).setOngoing(true).build();

        // Posting under the fixed id 0 replaces any earlier notification with that id instead of
        // adding a second one.
        notificationManager.notify(0, notification);
    }
}
