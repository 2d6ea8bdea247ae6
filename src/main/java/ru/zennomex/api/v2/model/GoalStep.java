package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/** One step of today's personal goal: progress towards it and its reward. */
public class GoalStep {
    @SerializedName("current_progress")
    private Integer currentProgress;

    @SerializedName("max_progress")
    private Integer maxProgress;

    @SerializedName("reward")
    private Long reward;

    public Integer getCurrentProgress() {
        return currentProgress;
    }

    public Integer getMaxProgress() {
        return maxProgress;
    }

    public Long getReward() {
        return reward;
    }
}
