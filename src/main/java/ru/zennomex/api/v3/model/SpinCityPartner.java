package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/**
 * A partner of the spin-the-city promo, as the promos server sends it (SpinCityApi).
 */
public class SpinCityPartner {
    @SerializedName("id")
    private Integer id = null;

    @SerializedName("icon_url")
    private String iconUrl = null;

    @SerializedName("logo_url")
    private String logoUrl = null;

    @SerializedName("accent_color")
    private String accentColor = null;

    @SerializedName("text_color")
    private String textColor = null;

    @SerializedName("app_link")
    private String appLink = null;

    public Integer getId() {
        return this.id;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public String getAccentColor() {
        return this.accentColor;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public String getAppLink() {
        return this.appLink;
    }
}
