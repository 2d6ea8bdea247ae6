/*
 * Pairs a counter and a description for the order-rejection part of a weekly goal, read by Gson
 * from the counter and description keys. Both parts start as null and are set through plain
 * setters or through chaining methods that return this. The two parts feed equals, hashCode and
 * toString in the same order.
 */
package ru.zennomex.api.v3.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class GoalDetailsWeeklyGoalOrderRejection {
    @SerializedName("counter")
    private GoalDetailsWeeklyGoalOrderRejectionCounter counter = null;
    @SerializedName("description")
    private GoalDetailsWeeklyGoalOrderRejectionDescription description = null;

    public GoalDetailsWeeklyGoalOrderRejection counter(GoalDetailsWeeklyGoalOrderRejectionCounter counter) {
        this.counter = counter;
        return this;
    }

    public GoalDetailsWeeklyGoalOrderRejection description(GoalDetailsWeeklyGoalOrderRejectionDescription description) {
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
        GoalDetailsWeeklyGoalOrderRejection goalDetailsWeeklyGoalOrderRejection =
            (GoalDetailsWeeklyGoalOrderRejection) o;
        // Hands off to the nested counter and description equals through the null-safe
        // Objects.equals, so two instances with both parts unset compare equal.
        return Objects.equals(this.counter, goalDetailsWeeklyGoalOrderRejection.counter) && Objects.equals(
            this.description, goalDetailsWeeklyGoalOrderRejection.description);
    }

    public GoalDetailsWeeklyGoalOrderRejectionCounter getCounter() {
        return this.counter;
    }

    public GoalDetailsWeeklyGoalOrderRejectionDescription getDescription() {
        return this.description;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances share a hash code.
        return Objects.hash(this.counter, this.description);
    }

    public void setCounter(GoalDetailsWeeklyGoalOrderRejectionCounter counter) {
        this.counter = counter;
    }

    public void setDescription(GoalDetailsWeeklyGoalOrderRejectionDescription description) {
        this.description = description;
    }

    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GoalDetailsWeeklyGoalOrderRejection {\n");
        sb.append("    counter: ").append(toIndentedString(this.counter)).append("\n");
        sb.append("    description: ").append(toIndentedString(this.description));
        return sb.toString();
    }

    private java.lang.String toIndentedString(java.lang.Object obj) {
        if (obj == null) {
            return "null";
        }
        // Indents the nested object's lines by four spaces, and prints the word null for a missing
        // part instead of throwing.
        return obj.toString().replace("\n", "\n    ");
    }
}
