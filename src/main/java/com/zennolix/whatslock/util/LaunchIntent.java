package com.zennolix.whatslock.util;

import android.app.Activity;
import android.content.Intent;

public class LaunchIntent {
    /**
     * Starts the given screen with a fade instead of the default slide.
     */
    public static void startWithAnimation(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        // Has to follow startActivity directly for the fade to apply to that start.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
