/*
 * Holds the reward for a weekly goal as two display strings, read by Gson from amount_text and
 * description. The amount is kept as text, so nothing here parses or computes it. Both fields can
 * be set through setters or through chaining methods that return this, and equals, hashCode and
 * toString compare and print them in the same order.
 */
package ru.zennomex.api.v3.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class GoalDetailsWeeklyGoalReward {
    @SerializedName("amount_text")
    private java.lang.String amountText = null;
    @SerializedName("description")
    private java.lang.String description = null;

    public GoalDetailsWeeklyGoalReward amountText(java.lang.String amountText) {
        this.amountText = amountText;
        return this;
    }

    public GoalDetailsWeeklyGoalReward description(java.lang.String description) {
        this.description = description;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GoalDetailsWeeklyGoalReward goalDetailsWeeklyGoalReward = (GoalDetailsWeeklyGoalReward) o;
        // Both strings are compared by content through Objects.equals, so two rewards with both
        // fields unset are equal.
        return Objects.equals(this.amountText, goalDetailsWeeklyGoalReward.amountText) && Objects.equals(this.description,
            goalDetailsWeeklyGoalReward.description);
    }

    public java.lang.String getAmountText() {
        return this.amountText;
    }

    public java.lang.String getDescription() {
        return this.description;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.amountText, this.description);
    }

    public void setAmountText(java.lang.String amountText) {
        this.amountText = amountText;
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GoalDetailsWeeklyGoalReward {\n");
        sb.append("    amountText: ").append(toIndentedString(this.amountText)).append("\n");
        sb.append("    description: ").append(toIndentedString(this.description));
        return sb.toString();
    }

    private java.lang.String toIndentedString(java.lang.Object obj) {
        if (obj == null) {
            return "null";
        }
        // Indents any line breaks in the strings by four spaces so that multi-line text stays
        // under its label.
        return obj.toString().replace("\n", "\n    ");
    }
}
