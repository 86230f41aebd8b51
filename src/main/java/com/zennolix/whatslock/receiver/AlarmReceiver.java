/*
 * Schedules itself through AlarmManager to fire about once a minute. On each broadcast it starts
 * CheckAppService when AppUtil.isMyServiceRunning says the service is not running. SetAlarm and
 * CancelAlarm build the same PendingIntent, so cancel finds the alarm that set made.
 */
package com.zennolix.whatslock.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennolix.whatslock.service.CheckAppService;
import com.zennolix.whatslock.util.AppUtil;

/**
 * A repeating alarm that brings the watcher service back when the system has stopped it.
 */
public class AlarmReceiver extends BroadcastReceiver {
    private static final long INTERVAL = 60 * 1000L;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AppUtil.isMyServiceRunning(context)) {
            context.startService(new Intent(context, CheckAppService.class));
        }
    }

    public void SetAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP with the current time fires the first time right away and wakes the device
        // for each later firing.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), INTERVAL,
                getPendingIntent(context));
    }

    public void CancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(getPendingIntent(context));
    }

    private static PendingIntent getPendingIntent(Context context) {
        // Request code 0 and an intent naming only this class; equal PendingIntents count as one,
        // so a second SetAlarm replaces the first alarm instead of adding another.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), 0);
    }
}
