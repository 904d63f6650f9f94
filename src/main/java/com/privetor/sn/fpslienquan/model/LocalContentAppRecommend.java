/*
 * Gson model for one recommended app entry. Its picture, content, package name, title and icon
 * strings are read from the matching JSON keys and exposed through getters.
 */
package com.privetor.sn.fpslienquan.model;

import com.google.gson.annotations.SerializedName;

public class LocalContentAppRecommend {

    @SerializedName("picture")
    private String picture;
    @SerializedName("local")
    private String local;
    @SerializedName("content")
    private String content;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("title")
    private String title;
    @SerializedName("app_icon")
    private String appIcon;

    /**
     * Gson fills the fields by reflection, so any field whose key is absent from the JSON stays
     * null.
     */
    public LocalContentAppRecommend() {
    }

    public String getPicture() {
        return picture;
    }

    public String getContent() {
        return content;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getAppIcon() {
        return appIcon;
    }
}
