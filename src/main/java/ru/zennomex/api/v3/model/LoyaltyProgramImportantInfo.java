package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** An important notice: its title and its description. */
public class LoyaltyProgramImportantInfo {
    @SerializedName("description")
    private LoyaltyProgramImportantInfoDescription description = null;

    @SerializedName("title")
    private String title = null;

    public LoyaltyProgramImportantInfoDescription getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
