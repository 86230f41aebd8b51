/*
 * Carries a package name, a selected flag and a tab position as an EventBus event; post builds one
 * and sends it on the default bus to every subscriber registered for LockAppEvent.
 */
package com.zennolix.whatslock.listener.event;

import org.greenrobot.eventbus.EventBus;

public class LockAppEvent {
    private String packageName;
    private boolean isSelected;
    private int tabPosition;

    public LockAppEvent(String packageName, boolean isSelected, int tabPosition) {
        this.packageName = packageName;
        this.isSelected = isSelected;
        this.tabPosition = tabPosition;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    /**
     * Builds and sends the event in one call, so callers need not touch EventBus directly.
     */
    public static void post(String packageName, boolean isSelected, int tabPosition) {
        EventBus.getDefault().post(new LockAppEvent(packageName, isSelected, tabPosition));
    }
}
