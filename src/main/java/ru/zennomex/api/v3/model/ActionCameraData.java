package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** How a registration action takes its photo: which camera, the frame mask and the texts shown with it. */
public class ActionCameraData {
    @SerializedName("type")
    private TypeEnum type;

    @SerializedName("mask")
    private CameraMask mask;

    @SerializedName("icon")
    private String icon;

    @SerializedName("preview_text")
    private String previewText;

    @SerializedName("text")
    private String text;

    public TypeEnum getType() {
        return type;
    }

    public CameraMask getMask() {
        return mask;
    }

    public String getIcon() {
        return icon;
    }

    public String getPreviewText() {
        return previewText;
    }

    public String getText() {
        return text;
    }

    public enum TypeEnum {
        @SerializedName("IN_APP_BACK") IN_APP_BACK,
        @SerializedName("IN_APP_FRONT") IN_APP_FRONT,
        @SerializedName("OUT_APP") OUT_APP
    }
}
