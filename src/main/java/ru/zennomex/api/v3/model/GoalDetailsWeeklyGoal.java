/*
 * Groups the five parts of a weekly goal's details: reward, steps, order rejection, result and
 * timing. Each part is a separate model object that Gson fills from the matching snake_case JSON
 * key. Every part starts as null and stays null when its key is absent, so each getter result has
 * to be checked by the reader. Each field has a getter, a setter and a chaining method that
 * returns this, and equals, hashCode and toString walk the five fields in the same order, handing
 * off to the nested objects' own implementations.
 */
package ru.zennomex.api.v3.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class GoalDetailsWeeklyGoal {
    @SerializedName("reward")
    private GoalDetailsWeeklyGoalReward reward = null;
    @SerializedName("steps")
    private GoalDetailsWeeklyGoalSteps steps = null;
    @SerializedName("order_rejection")
    private GoalDetailsWeeklyGoalOrderRejection orderRejection = null;
    @SerializedName("result")
    private GoalDetailsWeeklyGoalResult result = null;
    @SerializedName("timing")
    private GoalDetailsWeeklyGoalTiming timing = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check keeps equality symmetric: only two exact GoalDetailsWeeklyGoal
        // instances are compared field by field.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GoalDetailsWeeklyGoal goalDetailsWeeklyGoal = (GoalDetailsWeeklyGoal) o;
        // Objects.equals treats two nulls as equal, so two empty instances are equal, and each
        // nested part is compared through its own equals.
        return Objects.equals(this.reward, goalDetailsWeeklyGoal.reward) && Objects.equals(this.steps,
            goalDetailsWeeklyGoal.steps) && Objects.equals(this.orderRejection,
            goalDetailsWeeklyGoal.orderRejection) && Objects.equals(this.result, goalDetailsWeeklyGoal.result) &&
            Objects.equals(this.timing, goalDetailsWeeklyGoal.timing);
    }

    public GoalDetailsWeeklyGoalOrderRejection getOrderRejection() {
        return this.orderRejection;
    }

    public GoalDetailsWeeklyGoalResult getResult() {
        return this.result;
    }

    public GoalDetailsWeeklyGoalReward getReward() {
        return this.reward;
    }

    public GoalDetailsWeeklyGoalSteps getSteps() {
        return this.steps;
    }

    public GoalDetailsWeeklyGoalTiming getTiming() {
        return this.timing;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals so equal objects hash alike, which keeps the class
        // usable as a map key or set member as long as it is not mutated.
        return Objects.hash(this.reward, this.steps, this.orderRejection, this.result, this.timing);
    }

    public GoalDetailsWeeklyGoal orderRejection(GoalDetailsWeeklyGoalOrderRejection orderRejection) {
        this.orderRejection = orderRejection;
        return this;
    }

    public GoalDetailsWeeklyGoal result(GoalDetailsWeeklyGoalResult result) {
        this.result = result;
        return this;
    }

    public GoalDetailsWeeklyGoal reward(GoalDetailsWeeklyGoalReward reward) {
        this.reward = reward;
        return this;
    }

    public void setOrderRejection(GoalDetailsWeeklyGoalOrderRejection orderRejection) {
        this.orderRejection = orderRejection;
    }

    public void setResult(GoalDetailsWeeklyGoalResult result) {
        this.result = result;
    }

    public void setReward(GoalDetailsWeeklyGoalReward reward) {
        this.reward = reward;
    }

    public void setSteps(GoalDetailsWeeklyGoalSteps steps) {
        this.steps = steps;
    }

    public void setTiming(GoalDetailsWeeklyGoalTiming timing) {
        this.timing = timing;
    }

    public GoalDetailsWeeklyGoal steps(GoalDetailsWeeklyGoalSteps steps) {
        this.steps = steps;
        return this;
    }

    public GoalDetailsWeeklyGoal timing(GoalDetailsWeeklyGoalTiming timing) {
        this.timing = timing;
        return this;
    }

    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GoalDetailsWeeklyGoal {\n");
        // Each nested value goes through toIndentedString, so its own multi-line text is indented
        // one level further under the label it belongs to.
        sb.append("    reward: ").append(toIndentedString(this.reward)).append("\n");
        sb.append("    steps: ").append(toIndentedString(this.steps)).append("\n");
        sb.append("    orderRejection: ").append(toIndentedString(this.orderRejection)).append("\n");
        sb.append("    result: ").append(toIndentedString(this.result)).append("\n");
        sb.append("    timing: ").append(toIndentedString(this.timing));
        return sb.toString();
    }

    private java.lang.String toIndentedString(java.lang.Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
