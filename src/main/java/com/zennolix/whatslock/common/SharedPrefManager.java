/*
 * Wraps one private SharedPreferences file that holds the lock secrets, the choice between pattern
 * and password, the rate flag, the notification switch and the set of locked packages. Every
 * setter uses apply, so the new value is seen at once in memory and written to disk in the
 * background.
 */
package com.zennolix.whatslock.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings: the lock secrets and mode, the rate status, the notification setting and
 * the locked packages.
 */
public class SharedPrefManager {
    private static final String PREF_NAME = "app_lock";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_PATTERN = "pattern";
    private static final String KEY_LOCK_PATTERN = "lock_pattern";
    private static final String KEY_RATE_STATUS = "rate_status";
    private static final String KEY_SHOW_NOTIFICATION = "show_notification";
    private static final String KEY_LOCKED_APPS = "locked_apps";

    private final SharedPreferences mPreferences;

    private SharedPrefManager(Context context) {
        // The application context keeps the wrapper from holding an activity alive.
        mPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The platform already keeps one SharedPreferences per name, so each call wraps that one.
     */
    public static SharedPrefManager getInstance(Context context) {
        return new SharedPrefManager(context);
    }

    public String getPassword() {
        return mPreferences.getString(KEY_PASSWORD, "");
    }

    public void setPassword(String password) {
        mPreferences.edit().putString(KEY_PASSWORD, password).apply();
    }

    public String getPattern() {
        return mPreferences.getString(KEY_PATTERN, "");
    }

    public void setPattern(String pattern) {
        mPreferences.edit().putString(KEY_PATTERN, pattern).apply();
    }

    public boolean isLockPattern() {
        // False means the password screen is used until pattern mode is chosen.
        return mPreferences.getBoolean(KEY_LOCK_PATTERN, false);
    }

    public void setLockPattern(boolean lockPattern) {
        mPreferences.edit().putBoolean(KEY_LOCK_PATTERN, lockPattern).apply();
    }

    public void setRateStatus(boolean rated) {
        mPreferences.edit().putBoolean(KEY_RATE_STATUS, rated).apply();
    }

    public boolean isShowNotification() {
        // Notifications count as on until they are turned off.
        return mPreferences.getBoolean(KEY_SHOW_NOTIFICATION, true);
    }

    public void setShowNotification(boolean show) {
        mPreferences.edit().putBoolean(KEY_SHOW_NOTIFICATION, show).apply();
    }

    public Set<String> getLockedApps() {
        // The set returned by getStringSet must not be changed in place, so callers get a copy
        // they may edit; an absent key gives an empty set.
        return new HashSet<>(mPreferences.getStringSet(KEY_LOCKED_APPS, new HashSet<String>()));
    }

    public boolean isAppLocked(String packageName) {
        return getLockedApps().contains(packageName);
    }

    /**
     * Reads, changes and writes back a whole new set, so two calls at the same time from different
     * threads can lose one change. Adding a package that is already present, or removing one that
     * is absent, writes the same set again.
     */
    public void setAppLocked(String packageName, boolean locked) {
        Set<String> apps = getLockedApps();
        if (locked) apps.add(packageName);
        else apps.remove(packageName);
        mPreferences.edit().putStringSet(KEY_LOCKED_APPS, apps).apply();
    }
}
