package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The answer to a signing request: whether the documents were signed, and the server's message. */
public class SignResponse {

    /** Any status other than success is a failed signing. */
    public enum StatusEnum {
        @SerializedName("success")
        SUCCESS
    }

    @SerializedName("status")
    private StatusEnum status = null;

    @SerializedName("message")
    private String message = null;

    public StatusEnum getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
