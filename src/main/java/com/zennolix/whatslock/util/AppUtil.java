/*
 * Builds the app lists that the home tabs show and handles a few device tasks: whether the lock
 * secret is set, whether the checking service runs, posting the ongoing notification and choosing
 * a button background. Each list method turns package names into AppModel rows through
 * getAppModel. getAppModel reads the label and icon and yields null for a package that is not
 * installed, so the lists drop such packages. getListAppsLocked and getListAppsInstalled then sort
 * by name, ignoring case, while the chat list keeps its fixed order. Settings come from the
 * SharedPrefManager singleton.
 */
package com.zennolix.whatslock.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.zennolix.whatslock.R;
import com.zennolix.whatslock.activities.MainActivity;
import com.zennolix.whatslock.common.SharedPrefManager;
import com.zennolix.whatslock.model.AppModel;
import com.zennolix.whatslock.service.CheckAppService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class AppUtil {
    /**
     * Well-known messaging apps, listed on the chat tab when installed.
     */
    private static final String[] CHAT_APPS = {
            "com.whatsapp", "com.facebook.orca", "org.telegram.messenger", "com.viber.voip",
            "com.skype.raider", "jp.naver.line.android", "com.tencent.mm", "com.kakao.talk",
            "org.thoughtcrime.securesms", "com.google.android.apps.messaging", "com.android.mms"
    };

    /**
     * True when the secret of the active lock mode (pattern or password) is not set.
     */
    public static boolean isPasswordEmpty(Context context) {
        SharedPrefManager prefs = SharedPrefManager.getInstance(context);
        // The lock-pattern flag picks which secret is tested. With pattern mode on and no pattern
        // stored, this returns true even when a password is set.
        return StringUtil.isEmpty(prefs.isLockPattern() ? prefs.getPattern() : prefs.getPassword());
    }

    public static boolean isMyServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A service counts as running when its class name equals the fully qualified name of
        // CheckAppService.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (CheckAppService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Posts the ongoing notification (id 0, opening MainActivity) when the setting is on.
     */
    public static void generateNotification(Context context) {
        // Returns without posting when the setting is off. A notification that is already showing
        // is not cancelled here.
        if (!SharedPrefManager.getInstance(context).isShowNotification()) return;
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity forward instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, 0);
        // The notification is ongoing, so the user cannot swipe it away. Its fixed id 0 means that
        // repeated calls replace the same notification.
        Notification notification = new Notification.Builder(context)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.home_notification))
                .setSmallIcon(R.drawable.icon_notification)
                .setContentIntent(pIntent).setOngoing(true).build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notification);
    }

    /**
     * Dialog buttons get a ripple from Lollipop on, a pressed-state colour before.
     */
    public static int getBackgroundResourceByVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.bg_button_ripple : R.drawable.bg_button;
    }

    public static Bitmap getAppIcon(String packageName, Drawable drawable) {
        // A BitmapDrawable that holds a bitmap hands that same bitmap back, with nothing drawn.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1. Math.max(1, …) keeps createBitmap from
        // failing on 0 or -1, so such a drawable yields a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must cover the canvas before draw, or the drawable paints into an empty
        // rectangle.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static ArrayList<AppModel> getListAppsChat(Context context) {
        ArrayList<AppModel> apps = new ArrayList<>();
        // Rows follow CHAT_APPS order, not name order, so installed WhatsApp and Telegram come out
        // in that order.
        for (String packageName : CHAT_APPS) {
            AppModel app = getAppModel(context, packageName);
            if (app != null) apps.add(app);
        }
        return apps;
    }

    /**
     * A title row, then the locked apps that are still installed, by name; empty when none.
     */
    public static ArrayList<AppModel> getListAppsLocked(Context context) {
        ArrayList<AppModel> apps = new ArrayList<>();
        // Locked packages that are no longer installed stay in the stored set but get no row.
        for (String packageName : SharedPrefManager.getInstance(context).getLockedApps()) {
            AppModel app = getAppModel(context, packageName);
            if (app != null) apps.add(app);
        }
        // Returning before the title is added keeps an empty list empty, so callers can tell that
        // no apps are locked.
        if (apps.isEmpty()) return apps;
        sortByName(apps);
        // The title goes in after sorting so it stays first. It has no package and no icon, so
        // code walking these rows must allow nulls. Example: locked {com.whatsapp,
        // com.example.game} gives "Locked apps", "Game", "WhatsApp".
        apps.add(0, new AppModel(context.getString(R.string.locked_apps_title), null, null));
        return apps;
    }

    /**
     * The apps with a launcher entry, by name, leaving this app out.
     */
    public static ArrayList<AppModel> getListAppsInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Set<String> seen = new HashSet<>();
        // Seeding the set with this app's package keeps it off the list. seen.add returns false
        // for a package already met, so a package with several launcher activities yields one row.
        seen.add(context.getPackageName());
        ArrayList<AppModel> apps = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            String packageName = info.activityInfo.packageName;
            if (seen.add(packageName)) {
                AppModel app = getAppModel(context, packageName);
                if (app != null) apps.add(app);
            }
        }
        sortByName(apps);
        return apps;
    }

    private static AppModel getAppModel(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return new AppModel(String.valueOf(packageManager.getApplicationLabel(info)), packageName,
                    getAppIcon(packageName, packageManager.getApplicationIcon(info)));
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package maps to null, which every caller skips.
            return null;
        }
    }

    private static void sortByName(ArrayList<AppModel> apps) {
        Collections.sort(apps, new Comparator<AppModel>() {
            @Override
            public int compare(AppModel a, AppModel b) {
                // Names equal apart from case keep their input order, because Collections.sort is
                // stable.
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
    }
}
