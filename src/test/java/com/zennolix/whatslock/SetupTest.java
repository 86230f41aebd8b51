/*
 * Robolectric tests of the first-run chain: MainActivity sends the user to whichever step is
 * missing, PasswordActivity and PatternActivity take and confirm a secret, and PermissionActivity
 * waits for usage access. Preferences set before an activity is built decide where it goes, and
 * Robo.usageAccess withdraws the access Robolectric grants by default. Input is fed by clicking
 * keypad buttons or by Robo.draw on the pattern view. Results are read back from
 * SharedPrefManager, toasts, the prompt text and the next started activity.
 */
package com.zennolix.whatslock;

import static com.zennolix.whatslock.Robo.click;
import static com.zennolix.whatslock.Robo.draw;
import static com.zennolix.whatslock.Robo.usageAccess;
import static com.zennolix.whatslock.Robo.idle;
import static com.zennolix.whatslock.Robo.nextStarted;
import static com.zennolix.whatslock.Robo.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zennolix.whatslock.activities.MainActivity;
import com.zennolix.whatslock.activities.PasswordActivity;
import com.zennolix.whatslock.activities.PatternActivity;
import com.zennolix.whatslock.activities.PermissionActivity;
import com.zennolix.whatslock.service.CheckAppService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class SetupTest {

    @Test
    public void startRoutesToTheMissingStep() {
        // Choosing pattern lock with no stored pattern sends MainActivity to PatternActivity.
        prefs().setLockPattern(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(PatternActivity.class.getName(), nextStarted(main));

        // Once the pattern exists, missing usage access is the next gap: MainActivity starts
        // PermissionActivity and finishes itself.
        prefs().setPattern("0124");
        usageAccess(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(PermissionActivity.class.getName(), nextStarted(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void startShowsTheMainScreen() {
        prefs().setPassword("1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles so the tab views and posted start-up work are in place before they are read.
        idle();

        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_indicator);
        // Three tabs: the second is labelled Intruder, and the third page shows the Settings
        // title.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Intruder", ((TextView) tabs.getTabAt(1).getCustomView()).getText());
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertEquals("Settings", main.getTitleText().getText());

        // Start-up also starts CheckAppService, schedules an alarm and posts one notification.
        assertEquals(CheckAppService.class.getName(),
                shadowOf(main.getApplication()).getNextStartedService().getComponent().getClassName());
        assertNotNull(shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertEquals(1, shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());
    }

    @Test
    public void setPasswordConfirmsAndGoesOn() {
        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        TextView prompt = (TextView) activity.findViewById(R.id.txtSetPass);
        TextView entry = (TextView) activity.findViewById(R.id.txtPassword);

        // OK on an empty entry only toasts. Cancel removes the 9, so the entry reads 123 after 1,
        // 2 and 3.
        click(activity, R.id.btnOk);
        assertEquals("The password is empty", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.btn9, R.id.btnCancel, R.id.btn1, R.id.btn2, R.id.btn3);
        assertEquals("123", entry.getText().toString());
        // OK takes 123 as the first entry and moves to confirmation; 321 does not match, so
        // nothing is stored and the prompt stays on confirm.
        click(activity, R.id.btnOk, R.id.btn3, R.id.btn2, R.id.btn1, R.id.btnOk);
        assertEquals("The passwords do not match", ShadowToast.getTextOfLatestToast());
        assertEquals("Confirm the new password", prompt.getText().toString());
        assertEquals("", prefs().getPassword());

        // Pattern lock is switched on and usage access withdrawn first, to show that a confirmed
        // password turns pattern lock off and hands on to PermissionActivity.
        prefs().setLockPattern(true);
        usageAccess(false);
        click(activity, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btnOk);
        assertEquals("123", prefs().getPassword());
        assertFalse(prefs().isLockPattern());
        assertEquals(PermissionActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void changePasswordAsksTheOldOneFirst() {
        // With a password stored, the screen asks for it first: 4 is rejected and 42 accepted.
        // Then 7 is entered and confirmed, saved, and MainActivity starts while this activity
        // finishes.
        prefs().setPassword("42");
        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        click(activity, R.id.btn4, R.id.btnOk);
        assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.btn4, R.id.btn2, R.id.btnOk, R.id.btn7, R.id.btnOk, R.id.btn7, R.id.btnOk);
        assertEquals("7", prefs().getPassword());
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setPatternConfirmsAndRestartsOnMismatch() {
        PatternActivity activity = Robolectric.buildActivity(PatternActivity.class).setup().get();
        TextView info = (TextView) activity.findViewById(R.id.textview_info);
        android.view.View pattern = activity.findViewById(R.id.view_lock_pattern);

        // Dots 0, 1, 2, 5 are the top row plus the middle-right dot. A first drawing asks for
        // confirmation, and a different second drawing is rejected.
        draw(pattern, 0, 1, 2, 5);
        assertEquals("Draw the pattern again to confirm", info.getText().toString());
        draw(pattern, 0, 3, 6);
        assertEquals("The patterns do not match", info.getText().toString());
        // After a second of main-looper time the screen asks for a new pattern again, so the next
        // 0-3-6 counts as a fresh first drawing.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("Draw an unlock pattern", info.getText().toString());

        // Drawn twice, the left column 0-3-6 is saved as the string 036 and pattern lock is
        // switched on.
        draw(pattern, 0, 3, 6);
        draw(pattern, 0, 3, 6);
        assertEquals("036", prefs().getPattern());
        assertTrue(prefs().isLockPattern());
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void permissionScreenOpensSettingsAndGoesOnOnceGranted() {
        // Without usage access, the Settings button opens the system usage-access settings and the
        // activity stays open.
        usageAccess(false);
        ActivityController<PermissionActivity> controller =
                Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        click(activity, R.id.btn_settings);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());

        // Once access is granted, a pause and resume lets the screen notice it, start MainActivity
        // and finish.
        usageAccess(true);
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }
}
