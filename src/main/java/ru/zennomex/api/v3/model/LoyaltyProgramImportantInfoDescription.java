package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The notice text, the part of it to highlight and the link behind it. */
public class LoyaltyProgramImportantInfoDescription {
    @SerializedName("info_url")
    private String infoUrl = null;

    @SerializedName("text")
    private String text = null;

    @SerializedName("text_to_highlight")
    private String textToHighlight = null;

    public String getInfoUrl() {
        return infoUrl;
    }

    public String getText() {
        return text;
    }

    public String getTextToHighlight() {
        return textToHighlight;
    }
}
