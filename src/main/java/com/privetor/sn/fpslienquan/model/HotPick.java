/*
 * Gson model for one pick entry, mapped from snake_case JSON keys, with two comparators for
 * ordering lists of entries.
 */
package com.privetor.sn.fpslienquan.model;

import java.util.Comparator;

import com.google.gson.annotations.SerializedName;

public class HotPick {

    @SerializedName("percent_pick")
    private float percentPick;
    @SerializedName("url_thumbnail")
    private String urlThumbnail;
    @SerializedName("nam_soldier")
    private String namSoldier;
    @SerializedName("name_category_soldier")
    private String nameCategorySoldier;
    @SerializedName("percent_win")
    private float percentWin;
    @SerializedName("id_category_soldier")
    private Integer idCategorySoldier;
    @SerializedName("id_soldier")
    private Integer idSoldier;

    /**
     * The arguments are swapped in Float.compare, so this sorts by win percentage in descending
     * order: 55.0 comes before 48.5.
     */
    public static Comparator<HotPick> sortPercentWin = (left, right) -> Float.compare(right.percentWin, left.percentWin);
    /**
     * Sorts in the same descending order, by pick percentage.
     */
    public static Comparator<HotPick> sortPercentPick = (left, right) -> Float.compare(right.percentPick, left.percentPick);

    public HotPick() {
    }

    public float getPercentPick() {
        return percentPick;
    }

    public String getUrlThumbnail() {
        return urlThumbnail;
    }

    public String getNamSoldier() {
        return namSoldier;
    }

    public String getNameCategorySoldier() {
        return nameCategorySoldier;
    }

    public float getPercentWin() {
        return percentWin;
    }

    public Integer getIdCategorySoldier() {
        return idCategorySoldier;
    }
}
