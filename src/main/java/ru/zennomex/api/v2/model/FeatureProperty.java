package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/** How a map polygon is titled and coloured, by day and by night. */
public class FeatureProperty {
    @SerializedName("meta_title")
    private String metaTitle;

    @SerializedName("meta_subtitle")
    private String metaSubtitle;

    @SerializedName("fill_color_day")
    private String fillColorDay;

    @SerializedName("fill_color_night")
    private String fillColorNight;

    @SerializedName("stroke_color_day")
    private String strokeColorDay;

    @SerializedName("stroke_color_night")
    private String strokeColorNight;

    public String getMetaTitle() {
        return metaTitle;
    }

    public String getMetaSubtitle() {
        return metaSubtitle;
    }

    public String getFillColorDay() {
        return fillColorDay;
    }

    public String getFillColorNight() {
        return fillColorNight;
    }

    public String getStrokeColorDay() {
        return strokeColorDay;
    }

    public String getStrokeColorNight() {
        return strokeColorNight;
    }
}
