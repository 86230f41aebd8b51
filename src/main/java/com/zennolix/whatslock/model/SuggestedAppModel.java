/*
 * Read-only form of one suggested app, filled by Gson from the JSON keys name, desc, icon, image
 * and package_name.
 */
package com.zennolix.whatslock.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An app promoted by the suggested-app dialog, as the file host lists it.
 */
public class SuggestedAppModel {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("desc")
    private String desc;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Used to test whether the app is already installed and to open its store page.
     */
    @Expose
    @SerializedName("package_name")
    private String packageName;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getPackageName() {
        return packageName;
    }
}
