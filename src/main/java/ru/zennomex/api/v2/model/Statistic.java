/*
 * Groups statistics made of a pagination list, a totals object, a boosters list and personal
 * goals, mapped to JSON keys by Gson annotations. Both lists are created lazily by their add
 * methods, while the list-taking methods and setters replace a list outright. All four fields
 * start null and stay null when their key is missing. equals, hashCode and toString all use the
 * same four fields.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.StringBuilderHelper;

import text.Continuation2;

public class Statistic {

    @SerializedName("pagination")
    private List<Pagination> pagination = null;

    @SerializedName("totals")
    private Totals totals = null;

    @SerializedName("boosters")
    private List<Booster> boosters = null;

    @SerializedName("personal_goals")
    private PersonalGoals personalGoals = null;

    /**
     * On the first add, the null list is replaced by a new ArrayList; later adds append to it, so
     * two adds give a two-element list in call order.
     */
    public Statistic addBoostersItem(Booster booster) {
        if (this.boosters == null) {
            this.boosters = new ArrayList();
        }
        this.boosters.add(booster);
        return this;
    }

    /**
     * Works like addBoostersItem: the list is created on first use and items keep their insertion
     * order, which matters for equals.
     */
    public Statistic addPaginationItem(Pagination pagination) {
        if (this.pagination == null) {
            this.pagination = new ArrayList();
        }
        this.pagination.add(pagination);
        return this;
    }

    /**
     * Stores the given list reference, dropping any items added earlier through addBoostersItem;
     * passing null resets the field to absent.
     */
    public Statistic boosters(List<Booster> list) {
        this.boosters = list;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            Statistic statistic = (Statistic) obj;
            // Returns true only when all four fields are equal under Objects.equals, with lists
            // compared element by element in order; any single mismatch makes the ternary give
            // false.
            return !Objects.equals(this.pagination, statistic.pagination) || !Objects.equals(this.totals, statistic.totals) || !Objects.equals(this.boosters, statistic.boosters) || !Objects.equals(this.personalGoals, statistic.personalGoals) ? false : true;
        } else {
            return false;
        }
    }

    public List<Booster> getBoosters() {
        return this.boosters;
    }

    /**
     * Hands out the held list, not a copy, so edits made through it change this object's equality
     * and hash.
     */
    public List<Pagination> getPagination() {
        return this.pagination;
    }

    public PersonalGoals getPersonalGoals() {
        return this.personalGoals;
    }

    public Totals getTotals() {
        return this.totals;
    }

    /**
     * Uses the same four fields as equals, keeping the equals and hashCode contract.
     */
    public int hashCode() {
        return Objects.hash(this.pagination, this.totals, this.boosters, this.personalGoals);
    }

    public Statistic pagination(List<Pagination> list) {
        this.pagination = list;
        return this;
    }

    public Statistic personalGoals(PersonalGoals personalGoals) {
        this.personalGoals = personalGoals;
        return this;
    }

    public void setBoosters(List<Booster> list) {
        this.boosters = list;
    }

    public void setPagination(List<Pagination> list) {
        this.pagination = list;
    }

    public void setPersonalGoals(PersonalGoals personalGoals) {
        this.personalGoals = personalGoals;
    }

    public void setTotals(Totals totals) {
        this.totals = totals;
    }

    public String toString() {
        // Writes a header and then a labelled line for each field, the nested values formatted by
        // toIndentedString.
        StringBuilder builder = f_2.a("class Statistic {\n", "    pagination: ");
        StringBuilderHelper.appendAll(builder, toIndentedString(this.pagination), "\n", "    totals: ");
        StringBuilderHelper.appendAll(builder, toIndentedString(this.totals), "\n", "    boosters: ");
        StringBuilderHelper.appendAll(builder, toIndentedString(this.boosters), "\n", "    personalGoals: ");
        return Continuation2.appendAndBuild(builder, toIndentedString(this.personalGoals), "", "");
    }

    public Statistic totals(Totals totals) {
        this.totals = totals;
        return this;
    }

    /**
     * Null yields "null"; otherwise the value's own text has four spaces inserted after each
     * newline, e.g. "class Totals {\n}" becomes "class Totals {\n    }", nesting it under its
     * label.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
