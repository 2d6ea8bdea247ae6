/*
 * Describes one entry of pagination with a number, two Long bounds read from "from" and "to", and
 * a list of Long totals, all filled by Gson from the annotated keys. Every field starts null, and
 * the totals list is created on the first addTotalsItem call. equals and hashCode cover all four
 * fields, and toString prints them through toIndentedString.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.ToStringHelper;

import strings.Continuation2;

public class WeekPagination {
  @SerializedName("number")
  private Integer number = null;

  /**
   * Both bounds are Long wrappers, so a missing key stays null rather than 0, and nothing here
   * checks that from is not after to.
   */
  @SerializedName("from")
  private Long from = null;

  @SerializedName("to")
  private Long to = null;

  /**
   * Element order is kept as given and takes part in equals, so the same numbers in a different
   * order make the objects unequal.
   */
  @SerializedName("totals")
  private List<Long> totals = null;


  // Indents every line after the first so nested objects line up in toString output.
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public WeekPagination addTotalsItem(Long totalsItem) {
    // Lazy creation lets addTotalsItem work when the list is null; null or duplicate elements are
    // added without checks.
    if (this.totals == null) {
      this.totals = new ArrayList<>();
    }
    this.totals.add(totalsItem);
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
    WeekPagination weekPagination = (WeekPagination) o;
    // Compares all four fields with null-safe Objects.equals; two instances with every field unset
    // are equal.
    return Objects.equals(this.number, weekPagination.number) &&
        Objects.equals(this.from, weekPagination.from) &&
        Objects.equals(this.to, weekPagination.to) &&
        Objects.equals(this.totals, weekPagination.totals);
  }

  public WeekPagination from(Long from) {
    this.from = from;
    return this;
  }

  public Long getFrom() {
    return from;
  }

  public Integer getNumber() {
    return number;
  }

  public Long getTo() {
    return to;
  }

  public List<Long> getTotals() {
    return totals;
  }

  @Override
  public int hashCode() {
    return Objects.hash(number, from, to, totals);
  }

  public WeekPagination number(Integer number) {
    this.number = number;
    return this;
  }

  public void setFrom(Long from) {
    this.from = from;
  }


  public void setNumber(Integer number) {
    this.number = number;
  }


  public void setTo(Long to) {
    this.to = to;
  }


  public void setTotals(List<Long> totals) {
    this.totals = totals;
  }

  public WeekPagination to(Long to) {
    this.to = to;
    return this;
  }

  @Override
  public String toString() {
    // Each call after the first passes one field's indented value together with the label that
    // follows it, so the order of these calls sets the printed order.
    StringBuilder sb = f_2.a("class WeekPagination {\n", "    number: ");
    ToStringHelper.append(sb, toIndentedString(number), "\n", "    from: ");
    ToStringHelper.append(sb, toIndentedString(from), "\n", "");
    ToStringHelper.append(sb, toIndentedString(to), "\n", "    totals: ");
    return Continuation2.finish(sb, toIndentedString(totals), "", "");
  }

  public WeekPagination totals(List<Long> totals) {
    this.totals = totals;
    return this;
  }
}
