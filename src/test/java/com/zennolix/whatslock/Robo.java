package com.zennolix.whatslock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zennolix.whatslock.common.SharedPrefManager;

import org.robolectric.RuntimeEnvironment;

/** Shared test steps: the host's part that a user or the system would do. */
final class Robo {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPrefManager prefs() {
        return SharedPrefManager.getInstance(app());
    }

    /**
     * Runs the tasks that are due on the main looper, so work that a click or start posted has
     * happened before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then the main looper idles so that ButterKnife takes the next click. */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Clicks in the given order and idles after each one. An id that is not in the layout gives a
     * null view, and the click then throws.
     */
    static void click(Activity activity, int... ids) {
        for (int id : ids) click(activity.findViewById(id));
    }

    /** Robolectric grants usage access unless told otherwise; a fresh device does not. */
    static void usageAccess(boolean granted) {
        // MODE_DEFAULT stands for access that the user never set, which is the state of a fresh
        // device.
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_DEFAULT);
    }

    /** The class name of the next activity that the activity started, or null. */
    static String nextStarted(Activity activity) {
        // Each call takes the intent off Robolectric's queue, so a second call sees the activity
        // started after it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Installs an app with a launcher activity. */
    static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = label;
        // The package manager takes the label from nonLocalizedLabel.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app().getPackageManager()).installPackage(info);
        // Only an activity with a MAIN/LAUNCHER filter makes the package show up as a launchable
        // app.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** Draws a pattern through the given dots (0 top-left .. 8 bottom-right) and lifts. */
    static void draw(View view, int... dots) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // Dot centres sit at 1/6, 3/6 and 5/6 of each side. For example, dot 5 is column 2,
            // row 1, so x = width*5/6 and y = height*3/6.
            float x = view.getWidth() * (dots[i] % 3 * 2 + 1) / 6f;
            float y = view.getHeight() * (dots[i] / 3 * 2 + 1) / 6f;
            // Only the first event is a down, so the whole drawing counts as one gesture.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN
                    : MotionEvent.ACTION_MOVE, x, y, 0));
            // The up comes at the last dot's point, which hands the finished pattern over.
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Runs what the pattern callback posted, such as starting the next screen.
        idle();
    }
}
