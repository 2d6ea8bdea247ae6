package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/** One day (step) of a weekly goal: its status, progress, title and value text. */
public class GoalDetailsWeeklyGoalStepsItem {
    @SerializedName("status")
    private StatusEnum status = null;

    @SerializedName("progress")
    private BigDecimal progress = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("value")
    private String value = null;

    public StatusEnum getStatus() {
        return status;
    }

    public BigDecimal getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public enum StatusEnum {
        @SerializedName("completed") COMPLETED,
        @SerializedName("in_progress") IN_PROGRESS,
        @SerializedName("failed") FAILED,
        @SerializedName("locked") LOCKED
    }
}
