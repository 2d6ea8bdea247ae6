package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/** One web page the app opens for the driver. */
public class UrlItem {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
