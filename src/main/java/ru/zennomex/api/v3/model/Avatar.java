package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/**
 * Фото водителя и ссылка на профиль
 */
public class Avatar {

    @SerializedName("photo_url")
    private String photoUrl = null;
    @SerializedName("profile_url")
    private String profileUrl = null;

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public String getProfileUrl() {
        return this.profileUrl;
    }
}
