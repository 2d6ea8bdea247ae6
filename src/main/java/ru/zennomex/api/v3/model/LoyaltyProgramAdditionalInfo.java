package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** One additional text of the loyalty screen. */
public class LoyaltyProgramAdditionalInfo {
    @SerializedName("description")
    private String description = null;

    @SerializedName("title")
    private String title = null;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
