package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/** One step of a goal: the reward for reaching it, and the rides done and needed. */
public class GoalStep {
    @SerializedName("reward")
    private BigDecimal reward = null;

    @SerializedName("current_value")
    private BigDecimal currentValue = null;

    @SerializedName("target_value")
    private BigDecimal targetValue = null;

    public BigDecimal getReward() {
        return reward;
    }

    public BigDecimal getCurrentValue() {
        return currentValue;
    }

    public BigDecimal getTargetValue() {
        return targetValue;
    }
}
