package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The hours a goal counts rides in, as seconds since midnight; equal start and end mean all day. */
public class GoalTimeInterval {
    @SerializedName("start")
    private Integer start = null;

    @SerializedName("end")
    private Integer end = null;

    public Integer getStart() {
        return start;
    }

    public Integer getEnd() {
        return end;
    }
}
