package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.api.v2.model.ErrorResponse;

/** The error body of auth/code/submit: the error and how many tries are left. */
public class SubmitCodeErrorResponse {
    @SerializedName("error")
    private ErrorResponse error = null;

    @SerializedName("tryCountLeft")
    private Integer tryCountLeft = null;

    public ErrorResponse getError() {
        return error;
    }

    public Integer getTryCountLeft() {
        return tryCountLeft;
    }
}
