package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** One image of a registration message: the document it shows and how its check went. */
public class RegistrationImage {
    @SerializedName("public_id")
    private String publicId;

    @SerializedName("image_type")
    private ImageTypeEnum imageType;

    @SerializedName("status")
    private StatusEnum status;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public String getPublicId() {
        return publicId;
    }

    public ImageTypeEnum getImageType() {
        return imageType;
    }

    public StatusEnum getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public enum ImageTypeEnum {
        @SerializedName("PASSPORT") PASSPORT,
        @SerializedName("DRIVER_LICENSE_FRONT") DRIVER_LICENSE_FRONT,
        @SerializedName("DRIVER_LICENSE_BACK") DRIVER_LICENSE_BACK,
        @SerializedName("PASSPORT_SELFIE") PASSPORT_SELFIE,
        @SerializedName("STS_FRONT") STS_FRONT,
        @SerializedName("STS_BACK") STS_BACK,
        @SerializedName("CAR_BACK") CAR_BACK
    }

    public enum StatusEnum {
        @SerializedName("IN_PROGRESS") IN_PROGRESS,
        @SerializedName("SUCCESS") SUCCESS,
        @SerializedName("FAILED") FAILED
    }
}
