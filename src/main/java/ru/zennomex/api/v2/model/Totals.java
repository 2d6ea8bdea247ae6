/*
 * Holds a set of totals that Gson fills from the JSON keys named in each @SerializedName: two
 * Integer counts, nine Long amounts and two lists of Commission. Callers can also build one by
 * chaining the fluent methods, each of which assigns one field and returns this. Every field
 * starts null, so a key missing from the JSON, or a field never set, reads back as null rather
 * than zero. equals, hashCode and toString all cover the same twelve fields, and toString passes
 * each value through toIndentedString so nested objects stay aligned.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.ToStringHelper;

import strings.Continuation2;

public class Totals {
  /**
   * Gson matches on the annotation string, not the field name, so renaming the Java field leaves
   * the JSON format unchanged, while editing the string changes which key is read and written.
   */
  @SerializedName("canceled_count")
  private Integer canceledCount = null;

  @SerializedName("count")
  private Integer count = null;

  /**
   * Unlike the request models, this list starts null rather than empty, so a response without the
   * key gives null from getCommissions and callers must check for it.
   */
  @SerializedName("commissions")
  private List<Commission> commissions = null;

  @SerializedName("sign_commissions")
  private List<Commission> signCommissions = null;

  /**
   * Long wrappers keep "absent" (null) apart from a real 0; unboxing one of these into a long
   * while it is null throws NullPointerException.
   */
  @SerializedName("common_orders_sum")
  private Long commonOrdersSum = null;

  @SerializedName("after_commission_orders_sum")
  private Long afterCommissionOrdersSum = null;

  @SerializedName("total_after_commission_cash")
  private Long totalAfterCommissionCash = null;

  @SerializedName("total_after_commission_cashless")
  private Long totalAfterCommissionCashless = null;

  @SerializedName("tips")
  private Long tips = null;

  @SerializedName("guaranteed_payment_time")
  private Long guaranteedPaymentTime = null;

  @SerializedName("guaranteed_payment_ride")
  private Long guaranteedPaymentRide = null;

  @SerializedName("personal_goals")
  private Long personalGoals = null;


  // Indents every line after the first so nested objects line up in toString output.
  private String toIndentedString(Object o) {
    // Returning the text "null" lets toString print unset fields without calling toString on a
    // null reference.
    if (o == null) {
      return "null";
    }
    // Only the line breaks inside the value change: a value printing as "a\nb" becomes "a\n    b",
    // so its later lines sit under the four-space field indent.
    return o.toString().replace("\n", "\n    ");
  }

  public Totals addCommissionsItem(Commission commissionsItem) {
    // The list is created on the first add, so adding works whether the field came from JSON, from
    // a setter or was never set.
    if (this.commissions == null) {
      this.commissions = new ArrayList<>();
    }
    // No check for null or duplicate items. If the list was handed in through commissions or
    // setCommissions, it is stored by reference, so this add also changes the caller's list.
    this.commissions.add(commissionsItem);
    return this;
  }

  public Totals addSignCommissionsItem(Commission signCommissionsItem) {
    if (this.signCommissions == null) {
      this.signCommissions = new ArrayList<>();
    }
    this.signCommissions.add(signCommissionsItem);
    return this;
  }

  /**
   * The fluent methods and the set* methods make the same assignment; the fluent form returns this
   * so several fields can be set in one expression.
   */
  public Totals afterCommissionOrdersSum(Long afterCommissionOrdersSum) {
    this.afterCommissionOrdersSum = afterCommissionOrdersSum;
    return this;
  }

  public Totals canceledCount(Integer canceledCount) {
    this.canceledCount = canceledCount;
    return this;
  }

  public Totals commissions(List<Commission> commissions) {
    this.commissions = commissions;
    return this;
  }

  public Totals commonOrdersSum(Long commonOrdersSum) {
    this.commonOrdersSum = commonOrdersSum;
    return this;
  }

  public Totals count(Integer count) {
    this.count = count;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means an instance of a subclass is never
    // equal to a plain Totals.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Totals totals = (Totals) o;
    // Objects.equals counts two nulls as equal. The lists use List.equals, which is
    // order-sensitive and compares Commission elements with their own equals, so [a, b] differs
    // from [b, a], and an empty list differs from null.
    return Objects.equals(this.canceledCount, totals.canceledCount) &&
        Objects.equals(this.count, totals.count) &&
        Objects.equals(this.commissions, totals.commissions) &&
        Objects.equals(this.signCommissions, totals.signCommissions) &&
        Objects.equals(this.commonOrdersSum, totals.commonOrdersSum) &&
        Objects.equals(this.afterCommissionOrdersSum, totals.afterCommissionOrdersSum) &&
        Objects.equals(this.totalAfterCommissionCash, totals.totalAfterCommissionCash) &&
        Objects.equals(this.totalAfterCommissionCashless, totals.totalAfterCommissionCashless) &&
        Objects.equals(this.tips, totals.tips) &&
        Objects.equals(this.guaranteedPaymentTime, totals.guaranteedPaymentTime) &&
        Objects.equals(this.guaranteedPaymentRide, totals.guaranteedPaymentRide) &&
        Objects.equals(this.personalGoals, totals.personalGoals);
  }

  public Long getAfterCommissionOrdersSum() {
    return afterCommissionOrdersSum;
  }

  public Integer getCanceledCount() {
    return canceledCount;
  }

  /**
   * The field itself is returned rather than a copy, so changes made through it show up in this
   * object's equals, hashCode and toString.
   */
  public List<Commission> getCommissions() {
    return commissions;
  }

  public Long getCommonOrdersSum() {
    return commonOrdersSum;
  }

  public Integer getCount() {
    return count;
  }

  public Long getGuaranteedPaymentRide() {
    return guaranteedPaymentRide;
  }

  public Long getGuaranteedPaymentTime() {
    return guaranteedPaymentTime;
  }

  public Long getPersonalGoals() {
    return personalGoals;
  }

  public List<Commission> getSignCommissions() {
    return signCommissions;
  }

  public Long getTips() {
    return tips;
  }

  public Long getTotalAfterCommissionCash() {
    return totalAfterCommissionCash;
  }

  public Long getTotalAfterCommissionCashless() {
    return totalAfterCommissionCashless;
  }

  public Totals guaranteedPaymentRide(Long guaranteedPaymentRide) {
    this.guaranteedPaymentRide = guaranteedPaymentRide;
    return this;
  }

  public Totals guaranteedPaymentTime(Long guaranteedPaymentTime) {
    this.guaranteedPaymentTime = guaranteedPaymentTime;
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes the same twelve fields equals compares, so equal objects get equal hashes; changing a
    // field after storing the object in a hash-based collection changes its hash.
    return Objects.hash(canceledCount, count, commissions, signCommissions, commonOrdersSum, afterCommissionOrdersSum, totalAfterCommissionCash, totalAfterCommissionCashless, tips, guaranteedPaymentTime, guaranteedPaymentRide, personalGoals);
  }

  public Totals personalGoals(Long personalGoals) {
    this.personalGoals = personalGoals;
    return this;
  }

  /**
   * The set* methods follow the JavaBeans void-setter shape and otherwise behave like the fluent
   * methods.
   */
  public void setAfterCommissionOrdersSum(Long afterCommissionOrdersSum) {
    this.afterCommissionOrdersSum = afterCommissionOrdersSum;
  }


  public void setCanceledCount(Integer canceledCount) {
    this.canceledCount = canceledCount;
  }


  public void setCommissions(List<Commission> commissions) {
    this.commissions = commissions;
  }


  public void setCommonOrdersSum(Long commonOrdersSum) {
    this.commonOrdersSum = commonOrdersSum;
  }


  public void setCount(Integer count) {
    this.count = count;
  }


  public void setGuaranteedPaymentRide(Long guaranteedPaymentRide) {
    this.guaranteedPaymentRide = guaranteedPaymentRide;
  }


  public void setGuaranteedPaymentTime(Long guaranteedPaymentTime) {
    this.guaranteedPaymentTime = guaranteedPaymentTime;
  }


  public void setPersonalGoals(Long personalGoals) {
    this.personalGoals = personalGoals;
  }


  public void setSignCommissions(List<Commission> signCommissions) {
    this.signCommissions = signCommissions;
  }


  public void setTips(Long tips) {
    this.tips = tips;
  }


  public void setTotalAfterCommissionCash(Long totalAfterCommissionCash) {
    this.totalAfterCommissionCash = totalAfterCommissionCash;
  }


  public void setTotalAfterCommissionCashless(Long totalAfterCommissionCashless) {
    this.totalAfterCommissionCashless = totalAfterCommissionCashless;
  }

  public Totals signCommissions(List<Commission> signCommissions) {
    this.signCommissions = signCommissions;
    return this;
  }

  public Totals tips(Long tips) {
    this.tips = tips;
    return this;
  }

  @Override
  public String toString() {
    // The builder is started with the class header and the first label; each later call hands over
    // one field's indented value with the label of the next field, so the order of these calls
    // fixes the order of the printed fields.
    StringBuilder sb = f_2.a("class Totals {\n", "    canceledCount: ");
    ToStringHelper.append(sb, toIndentedString(canceledCount), "\n", "    count: ");
    ToStringHelper.append(sb, toIndentedString(count), "\n", "    commissions: ");
    ToStringHelper.append(sb, toIndentedString(commissions), "\n", "    signCommissions: ");
    ToStringHelper.append(sb, toIndentedString(signCommissions), "\n", "    commonOrdersSum: ");
    ToStringHelper.append(sb, toIndentedString(commonOrdersSum), "\n", "    afterCommissionOrdersSum: ");
    ToStringHelper.append(sb, toIndentedString(afterCommissionOrdersSum), "\n", "    totalAfterCommissionCash: ");
    ToStringHelper.append(sb, toIndentedString(totalAfterCommissionCash), "\n", "    totalAfterCommissionCashless: ");
    ToStringHelper.append(sb, toIndentedString(totalAfterCommissionCashless), "\n", "    tips: ");
    ToStringHelper.append(sb, toIndentedString(tips), "\n", "    guaranteedPaymentTime: ");
    ToStringHelper.append(sb, toIndentedString(guaranteedPaymentTime), "\n", "    guaranteedPaymentRide: ");
    ToStringHelper.append(sb, toIndentedString(guaranteedPaymentRide), "\n", "    personalGoals: ");
    // The final call adds the last field's value and returns the finished string.
    return Continuation2.finish(sb, toIndentedString(personalGoals), "", "");
  }

  public Totals totalAfterCommissionCash(Long totalAfterCommissionCash) {
    this.totalAfterCommissionCash = totalAfterCommissionCash;
    return this;
  }

  public Totals totalAfterCommissionCashless(Long totalAfterCommissionCashless) {
    this.totalAfterCommissionCashless = totalAfterCommissionCashless;
    return this;
  }
}
