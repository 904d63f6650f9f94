package com.privetor.sn.fpslienquan.model;

import java.util.Comparator;

import unnamed.l36;

public class HotPick {

    @l36("percent_pick")
    private float percentPick;
    @l36("url_thumbnail")
    private String urlThumbnail;
    @l36("nam_soldier")
    private String namSoldier;
    @l36("name_category_soldier")
    private String nameCategorySoldier;
    @l36("percent_win")
    private float percentWin;
    @l36("id_category_soldier")
    private Integer idCategorySoldier;
    @l36("id_soldier")
    private Integer idSoldier;

    /**
     * Sorts by win rate, highest first, because the arguments are swapped. Float.compare gives a
     * total order, with NaN sorting as larger than any number.
     */
    public static Comparator<HotPick> sortPercentWin = (left, right) -> Float.compare(right.percentWin, left.percentWin);
    /**
     * Sorts by pick rate, highest first, for the same reason.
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

    /**
     * This is a boxed Integer, so it can return null when the field was never set. Unboxing it
     * would then throw.
     */
    public Integer getIdCategorySoldier() {
        return idCategorySoldier;
    }
}
