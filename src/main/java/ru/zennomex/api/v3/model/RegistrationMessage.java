package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One message of the registration chat, as the server sends it. */
public class RegistrationMessage {
    @SerializedName("public_id")
    private String publicId;

    @SerializedName("position")
    private Integer position;

    @SerializedName("message_type")
    private MessageTypeEnum messageType;

    @SerializedName("owner")
    private OwnerEnum owner;

    @SerializedName("is_loading")
    private Boolean isLoading;

    @SerializedName("text")
    private String text;

    @SerializedName("images")
    private List<RegistrationImage> images;

    @SerializedName("action_group")
    private RegistrationActionGroup actionGroup;

    @SerializedName("alternative_text")
    private String alternativeText;

    public String getPublicId() {
        return publicId;
    }

    public Integer getPosition() {
        return position;
    }

    public MessageTypeEnum getMessageType() {
        return messageType;
    }

    public OwnerEnum getOwner() {
        return owner;
    }

    public Boolean isLoading() {
        return isLoading;
    }

    public String getText() {
        return text;
    }

    public List<RegistrationImage> getImages() {
        return images;
    }

    public RegistrationActionGroup getActionGroup() {
        return actionGroup;
    }

    public String getAlternativeText() {
        return alternativeText;
    }

    public enum MessageTypeEnum {
        @SerializedName("TEXT") TEXT,
        @SerializedName("IMAGES") IMAGES,
        @SerializedName("TEXT_WITH_EDIT") TEXT_WITH_EDIT
    }

    public enum OwnerEnum {
        @SerializedName("SERVER") SERVER,
        @SerializedName("DRIVER") DRIVER
    }
}
