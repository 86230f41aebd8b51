/*
 * Robolectric tests of the locking path: the app-checking service, its restart alarm, and the
 * password and pattern screens, including the intruder photo taken on a wrong entry. setUp
 * installs two packages, stores password 1234 and pattern 048, locks only the chat app and
 * registers a front camera. toFront adds a usage event with a later time and runs the main looper
 * for a second, then returns the activity started in response, which is the lock screen or null.
 * JpegCamera makes takePicture hand back real JPEG bytes.
 */
package com.zennolix.whatslock;

import static com.zennolix.whatslock.Robo.app;
import static com.zennolix.whatslock.Robo.click;
import static com.zennolix.whatslock.Robo.draw;
import static com.zennolix.whatslock.Robo.install;
import static com.zennolix.whatslock.Robo.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.zennolix.whatslock.activities.LockPasswordActivity;
import com.zennolix.whatslock.activities.LockPatternActivity;
import com.zennolix.whatslock.receiver.AlarmReceiver;
import com.zennolix.whatslock.service.CheckAppService;
import com.zennolix.whatslock.widget.CameraPreview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LockTest.JpegCamera.class)
public class LockTest {
    /**
     * The one package that setUp locks.
     */
    private static final String CHAT = "com.whatsapp";
    /**
     * Starts 30 seconds in the past and steps 100 ms per toFront call, so each event is newer than
     * the last and all of them stay before the current time.
     */
    private long eventTime = System.currentTimeMillis() - 30000;

    /** The device's camera: a shot hands on a real JPEG. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Skips the shutter and raw callbacks and hands the JPEG callback an 8x6 black image
         * encoded by ImageIO, so code that saves or decodes the bytes gets a valid JPEG.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", out);
            } catch (java.io.IOException e) {
                // A failed encoding fails the test instead of passing on empty bytes.
                throw new AssertionError(e);
            }
            // Delivered synchronously with a null camera argument.
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    @Before
    public void setUp() {
        install(CHAT, "WhatsApp");
        install("com.example.game", "Game");
        prefs().setPassword("1234");
        // The pattern is stored as the cell string that draw(…, 0, 4, 8) reproduces further down.
        prefs().setPattern("048");
        prefs().setAppLocked(CHAT, true);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera 0 is the front camera, so CameraPreview opens index 0.
        ShadowCamera.addCameraInfo(0, front);
    }

    private Intent toFront(String packageName) {
        // The usage event marks the package as moved to the foreground at the next event time.
        shadowOf((UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent(packageName, eventTime += 100, UsageEvents.Event.MOVE_TO_FOREGROUND);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Null when nothing was started in response to the event.
        return shadowOf((android.app.Application) app()).getNextStartedActivity();
    }

    @Test
    public void serviceCoversLockedAppsOnly() {
        // Starts the service with flags 0 and start id 1.
        Robolectric.buildService(CheckAppService.class).create().startCommand(0, 1);
        // A package that is not locked gets no lock screen.
        assertNull(toFront("com.example.game"));
        Intent lock = toFront(CHAT);
        assertEquals(LockPasswordActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(CHAT, lock.getStringExtra("package"));
        // NEW_TASK is needed because a service starts the lock screen outside any activity.
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        LockPasswordActivity screen = Robolectric.buildActivity(LockPasswordActivity.class, lock).setup().get();
        // Entering 1234 and pressing OK unlocks and closes the screen.
        click(screen, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btnOk);
        assertTrue(screen.isFinishing());
        // After the unlock, neither this app nor the chat app is covered, and the game never is.
        assertNull(toFront(app().getPackageName()));
        assertNull(toFront(CHAT));
        assertNull(toFront("com.example.game"));
        // Once the game has come forward, bringing the chat app back covers it again, now with the
        // pattern screen because pattern mode is on.
        prefs().setLockPattern(true);
        assertEquals(LockPatternActivity.class.getName(), toFront(CHAT).getComponent().getClassName());
    }

    @Test
    public void alarmRestartsTheService() {
        AlarmReceiver receiver = new AlarmReceiver();
        // Schedules a repeating alarm whose broadcast targets AlarmReceiver.
        receiver.SetAlarm(app());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), broadcast.getComponent().getClassName());
        // A positive interval shows that the alarm repeats.
        assertTrue(alarm.interval > 0);

        // Delivering the saved broadcast must start CheckAppService.
        receiver.onReceive(app(), broadcast);
        assertEquals(CheckAppService.class.getName(),
                shadowOf((android.app.Application) app()).getNextStartedService().getComponent().getClassName());
        receiver.CancelAlarm(app());
        // After cancelling, no alarm is left scheduled.
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void passwordScreenLetsTheRightEntryThroughAndPhotographsAWrongOne() throws Exception {
        LockPasswordActivity screen = startLockScreen(LockPasswordActivity.class);
        EditText entry = (EditText) screen.findViewById(R.id.txtPassword);
        // A single tap on cancel deletes the last digit, so 1, 2, 9 becomes 12. The long click
        // below clears the whole entry.
        click(screen, R.id.btn1, R.id.btn2, R.id.btn9, R.id.btnCancel);
        assertEquals("12", entry.getText().toString());
        screen.findViewById(R.id.btnCancel).performLongClick();
        assertEquals("", entry.getText().toString());

        // 5 is wrong, so a toast appears, a photo is saved and the screen stays open.
        click(screen, R.id.btn5, R.id.btnOk);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertIntruderPhotoSaved();
        assertFalse(screen.isFinishing());

        // Clears the wrong 5 before entering the right password.
        screen.findViewById(R.id.btnCancel).performLongClick();
        click(screen, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btnOk);
        assertTrue(screen.isFinishing());

        // Back from a lock screen goes to the home screen, not back into the locked app.
        screen.onBackPressed();
        assertTrue(shadowOf(screen).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void patternScreenLetsTheRightPatternThroughAndPhotographsAWrongOne() throws Exception {
        LockPatternActivity screen = startLockScreen(LockPatternActivity.class);
        // Cells 0, 1, 2 differ from the stored pattern.
        draw(screen.findViewById(R.id.view_lock_pattern), 0, 1, 2);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertIntruderPhotoSaved();
        assertFalse(screen.isFinishing());

        draw(screen.findViewById(R.id.view_lock_pattern), 0, 4, 8);
        assertTrue(screen.isFinishing());
    }

    private <T extends Activity> T startLockScreen(Class<T> cls) {
        // The extras match what the service sends: the guarded package and start set to "service".
        Intent intent = new Intent(app(), cls).putExtra("package", CHAT).putExtra("start", "service");
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        CameraPreview preview = (CameraPreview) ((FrameLayout) screen.findViewById(R.id.preview)).getChildAt(0);
        // Robolectric creates no real surface, so the callback is run by hand to open camera 0.
        preview.surfaceCreated(preview.getHolder());
        return screen;
    }

    private static void assertIntruderPhotoSaved() throws InterruptedException {
        File dir = new File(Environment.getExternalStorageDirectory(), "data/" + app().getPackageName());
        // The photo may be written off the main thread. The loop waits up to 50 × 100 ms for the
        // folder to hold at least two entries, .nomedia and the photo.
        for (int i = 0; i < 50 && (dir.list() == null || dir.list().length < 2); i++) Thread.sleep(100);
        assertTrue(new File(dir, ".nomedia").exists());
        // Exactly one non-empty Intruder_*.jpg must exist, so each wrong entry tested produces one
        // photo.
        File[] photos = dir.listFiles((d, name) -> name.matches("Intruder_.*\\.jpg"));
        assertEquals(1, photos.length);
        assertTrue(photos[0].length() > 0);
    }
}
