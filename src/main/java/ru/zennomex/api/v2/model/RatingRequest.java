package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/** The driver's grade of the app, with an optional comment. */
public class RatingRequest {
    @SerializedName("grade")
    private Integer grade;

    @SerializedName("comment")
    private String comment;

    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
