package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** Whether the progress is shown, and its text. */
public class LoyaltyProgramProgress {
    @SerializedName("description")
    private String description = null;

    @SerializedName("is_visible")
    private Boolean isVisible = null;

    public String getDescription() {
        return description;
    }

    public Boolean isIsVisible() {
        return isVisible;
    }
}
