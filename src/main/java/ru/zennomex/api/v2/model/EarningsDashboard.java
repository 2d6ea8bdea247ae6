/*
 * Holds two display flags for the earnings dashboard read from JSON, show and
 * is_active_goals_always_shown, with fluent writers, setters and is-prefixed readers. equals,
 * hashCode and toString use both flags.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import format.StringFieldAppender;

import strings.Continuation2;

public class EarningsDashboard {

    @SerializedName("show")
    private Boolean show = null;
    /**
     * A Boolean rather than a boolean, so it has three states: true, false, and null when the key
     * was absent.
     */
    @SerializedName("is_active_goals_always_shown")
    private Boolean isActiveGoalsAlwaysShown = null;

    private String toIndentedString(Object object) {
        return object == null ? "null" : object.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            EarningsDashboard earningsDashboard = (EarningsDashboard) o;
            // Null flags count as equal to each other but not to false, so an absent key and an
            // explicit false make unequal objects.
            return Objects.equals(this.show, earningsDashboard.show) && Objects.equals(this.isActiveGoalsAlwaysShown, earningsDashboard.isActiveGoalsAlwaysShown);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.show, this.isActiveGoalsAlwaysShown);
    }

    public EarningsDashboard isActiveGoalsAlwaysShown(Boolean isActiveGoalsAlwaysShown) {
        this.isActiveGoalsAlwaysShown = isActiveGoalsAlwaysShown;
        return this;
    }

    /**
     * The doubled prefix follows the field name. Check the result for null before using it as a
     * condition, because unboxing null throws NullPointerException.
     */
    public Boolean isIsActiveGoalsAlwaysShown() {
        return this.isActiveGoalsAlwaysShown;
    }

    public Boolean isShow() {
        return this.show;
    }

    public void setIsActiveGoalsAlwaysShown(Boolean isActiveGoalsAlwaysShown) {
        this.isActiveGoalsAlwaysShown = isActiveGoalsAlwaysShown;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public EarningsDashboard show(Boolean show) {
        this.show = show;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = f_2.a("class EarningsDashboard {\n", "    show: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.show), "\n", "    isActiveGoalsAlwaysShown: ");
        return Continuation2.build(sb, this.toIndentedString(this.isActiveGoalsAlwaysShown), "", "");
    }
}
