package com.zennolix.whatslock.service;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.zennolix.whatslock.activities.LockPasswordActivity;
import com.zennolix.whatslock.activities.LockPatternActivity;
import com.zennolix.whatslock.common.SharedPrefManager;

import java.util.List;

/**
 * Watches the app in front about once a second and covers a locked app with the lock screen.
 */
public class CheckAppService extends Service {
    private static final long INTERVAL = 1000;

    /**
     * The app let through by the lock screen; it stays unlocked until another app comes to the
     * front.
     */
    private static String sUnlockedPackage;

    /**
     * Created on the main thread with the service, so every check runs on the main thread.
     */
    private final Handler mHandler = new Handler();
    private String mLastPackage;

    private final Runnable mCheck = new Runnable() {
        @Override
        public void run() {
            checkFrontApp();
            // Rescheduled after each check, so checks never overlap and are at least INTERVAL
            // apart.
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public static void unlock(String packageName) {
        sUnlockedPackage = packageName;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removed first, so a repeated start command does not run a second loop.
        mHandler.removeCallbacks(mCheck);
        mHandler.post(mCheck);
        // Asks the system to recreate the service after killing it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mCheck);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Acts only when the app in front changes; this app's own screens neither lock nor end an
     * unlock.
     */
    private void checkFrontApp() {
        String front = getFrontApp();
        // An unchanged front app needs nothing, so the lock screen is not reopened every second.
        if (front == null || front.equals(mLastPackage)) return;
        mLastPackage = front;
        // mLastPackage is already updated, so the lock screen coming forward counts as a change.
        // The locked app returning after it is checked again and let through.
        if (front.equals(getPackageName()) || front.equals(sUnlockedPackage)) return;
        // Any other app in front ends the unlock.
        sUnlockedPackage = null;

        SharedPrefManager prefs = SharedPrefManager.getInstance(this);
        if (prefs.isAppLocked(front)) {
            Intent intent = new Intent(this, prefs.isLockPattern() ? LockPatternActivity.class : LockPasswordActivity.class);
            // Required when starting an activity from a service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("package", front);
            intent.putExtra("start", "service");
            startActivity(intent);
        }
    }

    /**
     * The package last moved to the front in the past minute (usage events from Lollipop on, the
     * top task before), or null when none is known.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private String getFrontApp() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningTaskInfo> tasks =
                    ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
            // Before Lollipop, the package of the top task's activity is the front app.
            return tasks.isEmpty() ? null : tasks.get(0).topActivity.getPackageName();
        }
        UsageStatsManager usageStats = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // Only the last minute is read, so an app brought forward earlier gives null. The end is
        // exclusive, hence now + 1.
        UsageEvents events = usageStats.queryEvents(now - 60 * 1000, now + 1);
        UsageEvents.Event event = new UsageEvents.Event();
        String front = null;
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            // Later events overwrite earlier ones, so the last move to the front wins.
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                front = event.getPackageName();
            }
        }
        return front;
    }
}
