/*
 * Holds one FPS entry that Gson fills from JSON: a name, a lowercase name and a URL. Only the URL
 * and the lowercase name have getters, and toString prints all four fields.
 */
package com.privetor.sn.fpslienquan.model;

import com.google.gson.annotations.SerializedName;

public class FileFps {

    private int idFps;
    @SerializedName("nameFps")
    private String nameFps;
    @SerializedName("nameLowerFps")
    private String nameLowerFps;
    @SerializedName("urlFps")
    private String urlFps;

    public String getUrlFps() {
        return urlFps;
    }

    public String getNameLowerFps() {
        return nameLowerFps;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FileFps{");
        sb.append("idFps=");
        sb.append(idFps);
        sb.append(", nameFps='");
        sb.append(nameFps).append('\'');
        sb.append(", nameLowerFps='");
        sb.append(nameLowerFps).append('\'');
        sb.append(", urlFps='");
        sb.append(urlFps).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
