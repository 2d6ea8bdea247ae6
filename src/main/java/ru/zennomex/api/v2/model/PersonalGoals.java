/*
 * Holds goal data read from JSON: a Long reward, a Long endAt, an Integer count, a list of
 * GoalStep items for today, and a detailed-information URL string. Steps can be given all at once
 * through todayGoalSteps or setTodayGoalSteps, or one at a time through addTodayGoalStepsItem,
 * which creates the list on first use. equals, hashCode and toString cover all five fields in the
 * same order.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.BuilderAppender;

import strings.Continuation2;

public class PersonalGoals {
    @SerializedName("reward")
    private Long reward = null;

    /**
     * reward and endAt are boxed Long values that stay null when absent. Unboxing either one into
     * a long throws NullPointerException when it is null.
     */
    @SerializedName("end_at")
    private Long endAt = null;

    @SerializedName("count")
    private Integer count = null;

    /**
     * Null until it is assigned or until the first addTodayGoalStepsItem call, so readers must
     * treat null and an empty list as separate cases.
     */
    @SerializedName("today_goal_steps")
    private List<GoalStep> todayGoalSteps = null;

    @SerializedName("detailed_information_url")
    private String detailedInformationUrl = null;

    public PersonalGoals addTodayGoalStepsItem(GoalStep goalStep) {
        // Creating the list lazily lets a fresh PersonalGoals accept steps without a setter call.
        // If a list was set earlier, the item is appended to that caller's list, which must then
        // support add.
        if (this.todayGoalSteps == null) {
            this.todayGoalSteps = new ArrayList();
        }
        this.todayGoalSteps.add(goalStep);
        return this;
    }

    public PersonalGoals count(Integer count) {
        this.count = count;
        return this;
    }

    public PersonalGoals detailedInformationUrl(String detailedInformationUrl) {
        this.detailedInformationUrl = detailedInformationUrl;
        return this;
    }

    public PersonalGoals endAt(Long endAt) {
        this.endAt = endAt;
        return this;
    }

    public Integer getCount() {
        return this.count;
    }

    public String getDetailedInformationUrl() {
        return this.detailedInformationUrl;
    }

    public Long getEndAt() {
        return this.endAt;
    }

    public Long getReward() {
        return this.reward;
    }

    public List<GoalStep> getTodayGoalSteps() {
        return this.todayGoalSteps;
    }

    public PersonalGoals reward(Long reward) {
        this.reward = reward;
        return this;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDetailedInformationUrl(String detailedInformationUrl) {
        this.detailedInformationUrl = detailedInformationUrl;
    }

    public void setEndAt(Long endAt) {
        this.endAt = endAt;
    }

    public void setReward(Long reward) {
        this.reward = reward;
    }

    public void setTodayGoalSteps(List<GoalStep> todayGoalSteps) {
        this.todayGoalSteps = todayGoalSteps;
    }

    public PersonalGoals todayGoalSteps(List<GoalStep> todayGoalSteps) {
        this.todayGoalSteps = todayGoalSteps;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PersonalGoals personalGoals = (PersonalGoals) o;
        // The step lists are compared with List.equals, element by element in order, so the same
        // steps in another order make two goals unequal.
        if (!(Objects.equals(this.reward, personalGoals.reward) && Objects.equals(this.endAt, personalGoals.endAt) && Objects.equals(this.count, personalGoals.count) && Objects.equals(this.todayGoalSteps, personalGoals.todayGoalSteps) && Objects.equals(this.detailedInformationUrl, personalGoals.detailedInformationUrl))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.reward, this.endAt, this.count, this.todayGoalSteps, this.detailedInformationUrl});
    }

    @Override
    public String toString() {
        StringBuilder builder = f_2.a("class PersonalGoals {\n", "    reward: ");
        BuilderAppender.append(builder, toIndentedString(this.reward), "\n", "    endAt: ");
        BuilderAppender.append(builder, toIndentedString(this.endAt), "\n", "    count: ");
        BuilderAppender.append(builder, toIndentedString(this.count), "\n", "    todayGoalSteps: ");
        // The list's text may contain newlines from the items' own toString. toIndentedString
        // shifts each continuation line four spaces right so it nests under todayGoalSteps.
        BuilderAppender.append(builder, toIndentedString(this.todayGoalSteps), "\n", "    detailedInformationUrl: ");
        return Continuation2.appendAndBuild(builder, toIndentedString(this.detailedInformationUrl), "", "");
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
