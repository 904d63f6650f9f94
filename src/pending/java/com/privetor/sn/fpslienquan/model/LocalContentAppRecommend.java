package com.privetor.sn.fpslienquan.model;

import unnamed.l36;

/**
 * The fields are only read here. Each getter returns null unless the value is assigned from
 * outside this class.
 */
public class LocalContentAppRecommend {

    @l36("picture")
    private String picture;
    @l36("local")
    private String local;
    @l36("content")
    private String content;
    @l36("packageName")
    private String packageName;
    @l36("title")
    private String title;
    @l36("app_icon")
    private String appIcon;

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
