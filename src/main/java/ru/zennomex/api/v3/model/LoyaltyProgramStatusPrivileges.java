package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The privileges block: whether it is shown, its title and its text. */
public class LoyaltyProgramStatusPrivileges {
    @SerializedName("description")
    private String description = null;

    @SerializedName("is_visible")
    private Boolean isVisible = null;

    @SerializedName("title")
    private String title = null;

    public String getDescription() {
        return description;
    }

    public Boolean isIsVisible() {
        return isVisible;
    }

    public String getTitle() {
        return title;
    }
}
