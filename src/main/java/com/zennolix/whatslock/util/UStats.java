package com.zennolix.whatslock.util;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Usage access: from Lollipop on, the app in front can only be read once the user grants it.
 */
public class UStats {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isActive(Context context) {
        // Before Lollipop no grant exists to ask for, so access counts as given.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return true;
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns a mode instead of throwing; only MODE_ALLOWED counts, so a mode
        // the user never chose reads as not granted.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
