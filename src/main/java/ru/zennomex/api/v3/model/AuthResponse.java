package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The answer to auth/code/send and resend: when the next code may be asked for. */
public class AuthResponse {
    @SerializedName("nextCodeTime")
    private Long nextCodeTime = null;

    public Long getNextCodeTime() {
        return nextCodeTime;
    }
}
