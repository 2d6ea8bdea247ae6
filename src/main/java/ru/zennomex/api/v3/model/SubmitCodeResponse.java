package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The answer to auth/code/submit: the driver's auth token. */
public class SubmitCodeResponse {
    @SerializedName("token")
    private String token = null;

    public String getToken() {
        return token;
    }
}
