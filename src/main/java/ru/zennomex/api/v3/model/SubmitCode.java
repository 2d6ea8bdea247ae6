package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The body of auth/code/submit: the code received by SMS for a phone. */
public class SubmitCode {
    @SerializedName("code")
    private String code = null;

    @SerializedName("phone")
    private Phone phone = null;

    public SubmitCode code(String code) {
        this.code = code;
        return this;
    }

    public SubmitCode phone(Phone phone) {
        this.phone = phone;
        return this;
    }
}
