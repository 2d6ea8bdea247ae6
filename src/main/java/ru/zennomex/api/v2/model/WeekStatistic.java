package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.ToStringHelper;

import strings.Continuation2;

/**
 * Groups a list of WeekPagination, one Totals, a list of Booster and one PersonalGoals, each
 * filled by Gson from its annotated key. All four start null, and the two lists are created on the
 * first add call. equals and hashCode delegate to the nested objects' own equals and hashCode, so
 * two statistics match only if their nested pagination entries and totals match field by field.
 * toString nests the children's own toString output, with toIndentedString shifting their lines
 * inward.
 */
public class WeekStatistic {
  /**
   * Null until the JSON supplies the key or addPaginationItem creates it; an empty array in the
   * JSON gives an empty list instead, and equals treats the two as different.
   */
  @SerializedName("pagination")
  private List<WeekPagination> pagination = null;

  @SerializedName("totals")
  private Totals totals = null;

  @SerializedName("boosters")
  private List<Booster> boosters = null;

  @SerializedName("personal_goals")
  private PersonalGoals personalGoals = null;


  // Indents every line after the first so nested objects line up in toString output.
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public WeekStatistic addBoostersItem(Booster boostersItem) {
    // Creating the list on first use lets adding work whatever state the field is in; a list set
    // through boosters or setBoosters is kept by reference and is changed by this add.
    if (this.boosters == null) {
      this.boosters = new ArrayList<>();
    }
    this.boosters.add(boostersItem);
    return this;
  }

  public WeekStatistic addPaginationItem(WeekPagination paginationItem) {
    if (this.pagination == null) {
      this.pagination = new ArrayList<>();
    }
    this.pagination.add(paginationItem);
    return this;
  }

  public WeekStatistic boosters(List<Booster> boosters) {
    this.boosters = boosters;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WeekStatistic weekStatistic = (WeekStatistic) o;
    // Each comparison delegates to the nested types, so for totals it runs Totals.equals over its
    // twelve fields, and for pagination it compares each WeekPagination in order.
    return Objects.equals(this.pagination, weekStatistic.pagination) &&
        Objects.equals(this.totals, weekStatistic.totals) &&
        Objects.equals(this.boosters, weekStatistic.boosters) &&
        Objects.equals(this.personalGoals, weekStatistic.personalGoals);
  }

  public List<Booster> getBoosters() {
    return boosters;
  }

  public List<WeekPagination> getPagination() {
    return pagination;
  }

  public PersonalGoals getPersonalGoals() {
    return personalGoals;
  }

  public Totals getTotals() {
    return totals;
  }

  @Override
  public int hashCode() {
    // The hash combines the nested objects' own hashes, so changing any field inside a held Totals
    // or WeekPagination changes this object's hash too.
    return Objects.hash(pagination, totals, boosters, personalGoals);
  }

  public WeekStatistic pagination(List<WeekPagination> pagination) {
    this.pagination = pagination;
    return this;
  }

  public WeekStatistic personalGoals(PersonalGoals personalGoals) {
    this.personalGoals = personalGoals;
    return this;
  }

  public void setBoosters(List<Booster> boosters) {
    this.boosters = boosters;
  }


  public void setPagination(List<WeekPagination> pagination) {
    this.pagination = pagination;
  }


  public void setPersonalGoals(PersonalGoals personalGoals) {
    this.personalGoals = personalGoals;
  }


  public void setTotals(Totals totals) {
    this.totals = totals;
  }

  @Override
  public String toString() {
    // Nested objects print across several lines; toIndentedString adds four spaces after each line
    // break, so a nested text "x\n    y" is printed as "x\n        y" under this object's field
    // label.
    StringBuilder sb = f_2.a("class WeekStatistic {\n", "    pagination: ");
    ToStringHelper.append(sb, toIndentedString(pagination), "\n", "    totals: ");
    ToStringHelper.append(sb, toIndentedString(totals), "\n", "    boosters: ");
    ToStringHelper.append(sb, toIndentedString(boosters), "\n", "    personalGoals: ");
    return Continuation2.finish(sb, toIndentedString(personalGoals), "", "");
  }

  public WeekStatistic totals(Totals totals) {
    this.totals = totals;
    return this;
  }
}
