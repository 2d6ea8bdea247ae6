package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * A driver's goal as the server gives it: its steps and rewards, when it runs (epoch seconds),
 * the hours, orders and areas that count, its conditions and notes, its kind, and the weekly goal.
 */
public class GoalsDetails {
    @SerializedName("goal_steps")
    private List<GoalStep> goalSteps = null;

    @SerializedName("starts_at")
    private BigDecimal startsAt = null;

    @SerializedName("ends_at")
    private BigDecimal endsAt = null;

    @SerializedName("can_be_hidden")
    private Boolean canBeHidden = null;

    @SerializedName("completion_days")
    private List<String> completionDays = null;

    @SerializedName("reject_conditions")
    private String rejectConditions = null;

    @SerializedName("tariffs")
    private String tariffs = null;

    @SerializedName("time_interval")
    private GoalTimeInterval timeInterval = null;

    @SerializedName("preorders")
    private PreordersEnum preorders = null;

    @SerializedName("area")
    private GoalAreaCondition area = null;

    @SerializedName("additional_conditions")
    private List<GoalAdditionalCondition> additionalConditions = null;

    @SerializedName("notes")
    private List<String> notes = null;

    @SerializedName("weekly_goal")
    private GoalDetailsWeeklyGoal weeklyGoal = null;

    @SerializedName("goal_type")
    private GoalTypeEnum goalType = null;

    @SerializedName("distance_conditions")
    private List<String> distanceConditions = null;

    @SerializedName("percentage_for_rides")
    private Integer percentageForRides = null;

    public List<GoalStep> getGoalSteps() {
        return goalSteps;
    }

    public BigDecimal getStartsAt() {
        return startsAt;
    }

    public BigDecimal getEndsAt() {
        return endsAt;
    }

    public Boolean isCanBeHidden() {
        return canBeHidden;
    }

    public List<String> getCompletionDays() {
        return completionDays;
    }

    public String getRejectConditions() {
        return rejectConditions;
    }

    public String getTariffs() {
        return tariffs;
    }

    public GoalTimeInterval getTimeInterval() {
        return timeInterval;
    }

    public PreordersEnum getPreorders() {
        return preorders;
    }

    public GoalAreaCondition getArea() {
        return area;
    }

    public List<GoalAdditionalCondition> getAdditionalConditions() {
        return additionalConditions;
    }

    public List<String> getNotes() {
        return notes;
    }

    public GoalDetailsWeeklyGoal getWeeklyGoal() {
        return weeklyGoal;
    }

    public GoalTypeEnum getGoalType() {
        return goalType;
    }

    public List<String> getDistanceConditions() {
        return distanceConditions;
    }

    public Integer getPercentageForRides() {
        return percentageForRides;
    }

    /** Which orders count: all, only pre-orders, or all but pre-orders. */
    public enum PreordersEnum {
        @SerializedName("all_orders") ALL_ORDERS,
        @SerializedName("only_preorders") ONLY_PREORDERS,
        @SerializedName("exclude_preorders") EXCLUDE_PREORDERS
    }

    /** What the goal pays for. */
    public enum GoalTypeEnum {
        @SerializedName("reward_for_rides") REWARD_FOR_RIDES,
        @SerializedName("reward_for_distance") REWARD_FOR_DISTANCE,
        @SerializedName("percentage_for_rides") PERCENTAGE_FOR_RIDES
    }
}
