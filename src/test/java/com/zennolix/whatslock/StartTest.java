/*
 * Checks that on a fresh install, with no password stored, MainActivity hands on to
 * PasswordActivity and finishes itself.
 */
package com.zennolix.whatslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zennolix.whatslock.activities.MainActivity;
import com.zennolix.whatslock.activities.PasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void freshInstallHandsOnToSetPassword() {
        // setup() runs the activity from create through resume, so a redirect made during start-up
        // is already queued.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(PasswordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
