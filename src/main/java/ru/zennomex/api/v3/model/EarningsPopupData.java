/*
 * Carries the text and amounts that Gson reads for an earnings popup: a title, a message, a sum
 * and a target sum, all nullable. Values are written through the setters or the chainable fluent
 * methods and read through the getters. equals and hashCode compare all four fields, and toString
 * prints them in declaration order through toIndentedString.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.StringBuilderHelper;

import z2.Continuation2;

public class EarningsPopupData {
  @SerializedName("message")
  private String message = null;

  /**
   * Boxed Integer, so an absent sum stays null instead of 0; arithmetic on it needs a null check
   * first.
   */
  @SerializedName("sum")
  private Integer sum = null;

  /**
   * Nullable in the same way as sum; comparing the two after unboxing throws NullPointerException
   * if either is null.
   */
  @SerializedName("target_sum")
  private Integer targetSum = null;

  @SerializedName("title")
  private String title = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EarningsPopupData earningsPopupData = (EarningsPopupData) o;
    // Integer fields compare by value through Objects.equals, not by reference, so two separately
    // parsed sums of 500 are equal.
    return Objects.equals(this.message, earningsPopupData.message) && Objects.equals(this.sum, earningsPopupData.sum) && Objects.equals(this.targetSum, earningsPopupData.targetSum) && Objects.equals(this.title, earningsPopupData.title);
  }

  public String getMessage() {
    return this.message;
  }

  public Integer getSum() {
    return this.sum;
  }

  public Integer getTargetSum() {
    return this.targetSum;
  }

  public String getTitle() {
    return this.title;
  }

  @Override
  public int hashCode() {
    // Combines the same four fields that equals compares, so equal popups hash alike.
    return Objects.hash(this.message, this.sum, this.targetSum, this.title);
  }

  public EarningsPopupData message(String message) {
    this.message = message;
    return this;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setSum(Integer sum) {
    this.sum = sum;
  }

  public void setTargetSum(Integer targetSum) {
    this.targetSum = targetSum;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public EarningsPopupData sum(Integer sum) {
    this.sum = sum;
    return this;
  }

  public EarningsPopupData targetSum(Integer targetSum) {
    this.targetSum = targetSum;
    return this;
  }

  public EarningsPopupData title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public String toString() {
    // Fields are appended in declaration order, and toIndentedString turns a null into the text
    // null.
    StringBuilder sb = f_2.a("class EarningsPopupData {\n", "    message: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.message), "\n", "    sum: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.sum), "\n", "    targetSum: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.targetSum), "\n", "    title: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(this.title), "", "");
  }
}
