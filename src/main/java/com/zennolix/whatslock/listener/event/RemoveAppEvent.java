package com.zennolix.whatslock.listener.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus message reporting that an app was unlocked on the locked tab, so its row goes.
 */
public class RemoveAppEvent {
    private String packageName;

    public RemoveAppEvent(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public static void post(String packageName) {
        // Delivered synchronously to the subscribers registered right now; a stopped page misses
        // it.
        EventBus.getDefault().post(new RemoveAppEvent(packageName));
    }
}
