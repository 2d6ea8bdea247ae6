package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** A photo check the driver is asked to pass: its texts, when it was set and how urgent it is. */
public class FenteNor {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("alert_title")
    private String alertTitle;

    @SerializedName("timestamp")
    private Long timestamp;

    @SerializedName("type")
    private TypeEnum type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public TypeEnum getType() {
        return type;
    }

    public enum TypeEnum {
        @SerializedName("REGULAR") REGULAR,
        @SerializedName("URGENT") URGENT
    }
}
