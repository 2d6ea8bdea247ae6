package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The answer of registration/messages check_sum: whether the chat messages the app holds are still current. */
public class RegistrationMessagesChecksumResponse {
    @SerializedName("valid")
    private boolean valid;

    public boolean isValid() {
        return valid;
    }
}
