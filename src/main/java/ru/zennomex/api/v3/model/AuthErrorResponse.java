package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.api.v2.model.ErrorResponse;

/** The error body of auth/code/send: the error and, when known, when the next code may be asked for. */
public class AuthErrorResponse {
    @SerializedName("error")
    private ErrorResponse error = null;

    @SerializedName("nextCodeTime")
    private Long nextCodeTime = null;

    public ErrorResponse getError() {
        return error;
    }

    public Long getNextCodeTime() {
        return nextCodeTime;
    }
}
