/*
 * Holds two strings that Gson reads from the JSON keys freefire and freefiremax, exposed through
 * read-only getters.
 */
package com.privetor.sn.fpslienquan.model;

import com.google.gson.annotations.SerializedName;

public class FreeFire {

    @SerializedName("freefire")
    private String freefire;
    @SerializedName("freefiremax")
    private String freefiremax;

    public FreeFire() {
    }

    public String getFreefiremax() {
        return freefiremax;
    }

    public String getFreefire() {
        return freefire;
    }
}
