package com.zennolix.whatslock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on its host, which Robolectric stands for: starts the manifest's launcher
 * activity, follows each activity that the app starts in turn, and prints each screen's activity
 * and visible texts. Surefire runs it only when named: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most 10 screens, so activities that start each other in a loop still end the run.
        for (int screen = 0; intent != null && screen < 10; screen++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Runs posted work before the texts are read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + cls.getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
            printTexts(activity.getWindow().getDecorView());
            intent = shadowOf(activity).getNextStartedActivity();
            // An intent with no component is meant for another app, such as home or a browser; it
            // is printed and the run stops.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("-> leaves the app: " + intent);
                intent = null;
            }
        }
    }

    private static void printTexts(View view) {
        // Only texts that are shown and not empty are printed.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
