package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** A city the server offers in the registration chat: its id, name, region and the name's declined form. */
public class City {
    @SerializedName("public_id")
    private String publicId;

    @SerializedName("name")
    private String name;

    @SerializedName("region")
    private String region;

    @SerializedName("declined_name")
    private String declinedName;

    public String getPublicId() {
        return publicId;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public String getDeclinedName() {
        return declinedName;
    }
}
