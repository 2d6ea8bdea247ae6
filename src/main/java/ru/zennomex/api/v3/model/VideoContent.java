package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** A story page's video: where it is, how many times it plays, and its size. */
public class VideoContent {
    @SerializedName("url")
    private String url;

    @SerializedName("duration")
    private Integer duration;

    @SerializedName("height")
    private Integer height;

    @SerializedName("width")
    private Integer width;

    public String getUrl() {
        return url;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getWidth() {
        return width;
    }
}
