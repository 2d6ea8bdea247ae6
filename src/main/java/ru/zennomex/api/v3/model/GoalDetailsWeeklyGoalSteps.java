/*
 * Holds the steps of a weekly goal as a list of step items plus a description, read by Gson from
 * items and description. Unlike the other models here, the list starts as an empty ArrayList, so a
 * new instance can take items at once. Items are added one at a time or the whole list is
 * replaced, and equals, hashCode and toString work on the list and the description.
 */
package ru.zennomex.api.v3.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class GoalDetailsWeeklyGoalSteps {
    @SerializedName("items")
    private List<GoalDetailsWeeklyGoalStepsItem> items = new ArrayList<>();
    @SerializedName("description")
    private java.lang.String description = null;

    public GoalDetailsWeeklyGoalSteps addItemsItem(GoalDetailsWeeklyGoalStepsItem itemsItem) {
        // Appends to the current list directly, so items must be non-null when this is called. The
        // initializer guarantees that until items or setItems stores another reference.
        this.items.add(itemsItem);
        return this;
    }

    public GoalDetailsWeeklyGoalSteps description(java.lang.String description) {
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
        GoalDetailsWeeklyGoalSteps goalDetailsWeeklyGoalSteps = (GoalDetailsWeeklyGoalSteps) o;
        // List equality goes element by element in order, so the same items in a different order
        // make two steps objects unequal.
        return Objects.equals(this.items, goalDetailsWeeklyGoalSteps.items) && Objects.equals(this.description,
            goalDetailsWeeklyGoalSteps.description);
    }

    public java.lang.String getDescription() {
        return this.description;
    }

    public List<GoalDetailsWeeklyGoalStepsItem> getItems() {
        return this.items;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.items, this.description);
    }

    public GoalDetailsWeeklyGoalSteps items(List<GoalDetailsWeeklyGoalStepsItem> items) {
        this.items = items;
        return this;
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    public void setItems(List<GoalDetailsWeeklyGoalStepsItem> items) {
        this.items = items;
    }

    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GoalDetailsWeeklyGoalSteps {\n");
        sb.append("    items: ").append(toIndentedString(this.items)).append("\n");
        sb.append("    description: ").append(toIndentedString(this.description));
        return sb.toString();
    }

    private java.lang.String toIndentedString(java.lang.Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
