/*
 * Robolectric tests of the settings page of the main screen. setUp stores a password so
 * MainActivity stays on the main screen, then moves the pager to its third page. Each test clicks
 * a settings control through Robo.click and checks the preference, notification, dialog or started
 * intent that results. getNextStartedActivity removes the intent it returns from Robolectric's
 * queue, so each check reads the intent of the click just before it.
 */
package com.zennolix.whatslock;

import static com.zennolix.whatslock.Robo.click;
import static com.zennolix.whatslock.Robo.nextStarted;
import static com.zennolix.whatslock.Robo.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zennolix.whatslock.activities.MainActivity;
import com.zennolix.whatslock.activities.PasswordActivity;
import com.zennolix.whatslock.activities.PatternActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // With a password set and usage access granted by Robolectric's default, MainActivity
        // stays open instead of starting a set-up step.
        prefs().setPassword("1234");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Idles the main looper so the page change and any posted work finish before the tests
        // read the views.
        Robo.idle();
    }

    /**
     * Clicks the view and returns the next intent MainActivity started, or null if none.
     */
    private Intent clickAndGetStarted(int id) {
        click(main, id);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void notificationToggleFlipsTheSettingAndTheNotification() {
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification setting starts on: the toggle shows the lock-on icon and one
        // notification is posted at start-up.
        assertEquals(R.drawable.icon_lock_on, toggleIcon());
        assertEquals(1, notifications.getAllNotifications().size());

        click(main, R.id.btn_show_notification);
        assertFalse(prefs().isShowNotification());
        assertEquals(R.drawable.icon_lock_off, toggleIcon());
        assertEquals(0, notifications.getAllNotifications().size());

        click(main, R.id.btn_show_notification);
        assertTrue(prefs().isShowNotification());
        // Turning the setting back on posts a notification again, whose content intent opens
        // MainActivity.
        Notification notification = notifications.getNotification(0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * The drawable resource the toggle's background was created from, which tells whether the
     * setting is shown as on or off.
     */
    private int toggleIcon() {
        return shadowOf(main.findViewById(R.id.btn_show_notification).getBackground()).getCreatedFromResId();
    }

    @Test
    public void settingsRowsOpenTheirPages() {
        // Each row is checked in turn; the rate row opens the store page of this very package by
        // its market URI.
        assertEquals("Version: 1.1", ((TextView) main.findViewById(R.id.settings_version)).getText().toString());
        assertEquals("market://details?id=" + main.getPackageName(), clickAndGetStarted(R.id.rate_layout).getDataString());
        // The share row starts a chooser, so the share intent itself is the chooser's
        // EXTRA_INTENT, whose text ends with the store link.
        Intent share = clickAndGetStarted(R.id.share_layout).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));
        assertTrue(clickAndGetStarted(R.id.get_more_app_layout).getDataString().startsWith("market://search?q=pub:"));
        assertEquals("https://privacy-site.example/privacy", clickAndGetStarted(R.id.settings_privacy).getDataString());
        // The password and pattern rows start the set-up activities, read by class name through
        // Robo.nextStarted.
        click(main, R.id.set_password_layout);
        assertEquals(PasswordActivity.class.getName(), nextStarted(main));
        click(main, R.id.set_pattern_layout);
        assertEquals(PatternActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void ratingDialogRatesOrWaits() {
        // The Google Play icon opens a rating dialog; Later closes it without starting anything.
        click(main, R.id.iv_google_play);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.smile_rating).isShown());
        click(dialog.findViewById(R.id.btn_later));
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // Reopening the dialog and pressing Rate stores rate_status in the app_lock preferences
        // and opens the store page.
        click(main, R.id.iv_google_play);
        dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_rate));
        assertFalse(dialog.isShowing());
        assertTrue(main.getSharedPreferences("app_lock", Context.MODE_PRIVATE).getBoolean("rate_status", false));
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }
}
