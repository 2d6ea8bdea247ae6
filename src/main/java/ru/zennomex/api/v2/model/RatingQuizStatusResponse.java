package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/** The rating quiz's status: whether the survey is to be shown, and the motivation points it gives. */
public class RatingQuizStatusResponse {
    @SerializedName("status")
    private Boolean status;

    @SerializedName("motivation_points")
    private Integer motivationPoints;

    public Boolean isStatus() {
        return status;
    }

    public Integer getMotivationPoints() {
        return motivationPoints;
    }
}
