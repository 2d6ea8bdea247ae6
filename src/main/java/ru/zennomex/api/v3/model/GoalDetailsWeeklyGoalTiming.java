package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The weekly goal's time line: its text and whether the week is over. */
public class GoalDetailsWeeklyGoalTiming {
    @SerializedName("title")
    private String title = null;

    @SerializedName("is_expired")
    private Boolean isExpired = null;

    public String getTitle() {
        return title;
    }

    public Boolean isIsExpired() {
        return isExpired;
    }
}
