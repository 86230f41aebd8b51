/*
 * One row of an app list: shown name, package name and icon. With a null package name the row is a
 * section title, and its name is the heading.
 */
package com.zennolix.whatslock.model;

import android.graphics.Bitmap;

/**
 * One row of an app list; a row with no package name is a section title.
 */
public class AppModel {
    private String name;
    private String packageName;
    private Bitmap icon;

    /**
     * Leaves every field null, which makes a title row until a package name is set.
     */
    public AppModel() {
    }

    public AppModel(String name, String packageName, Bitmap icon) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
