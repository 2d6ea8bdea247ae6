/*
 * Holds two settings that Gson reads from JSON: a Boolean flag and a Long timeout, both null until
 * set by Gson, by a setter or by a chainable fluent method. equals, hashCode and toString all work
 * over just these two fields.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.StringBuilderHelper;

import z2.Continuation2;

public class EarningsNewGoalsRefresh {
  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  /**
   * Boxed Long, so a missing key stays null rather than 0 and can be told apart from an explicit
   * zero.
   */
  @SerializedName("refresh_timeout")
  private Long refreshTimeout = null;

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
    EarningsNewGoalsRefresh earningsNewGoalsRefresh = (EarningsNewGoalsRefresh) o;
    // Both fields are compared null-safely, so two instances with nothing set are equal.
    return Objects.equals(this.globalEnabled, earningsNewGoalsRefresh.globalEnabled) && Objects.equals(this.refreshTimeout, earningsNewGoalsRefresh.refreshTimeout);
  }

  /**
   * Can return null; unboxing the result into a long without a check throws NullPointerException.
   */
  public Long getRefreshTimeout() {
    return this.refreshTimeout;
  }

  public EarningsNewGoalsRefresh globalEnabled(Boolean globalEnabled) {
    this.globalEnabled = globalEnabled;
    return this;
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.globalEnabled, this.refreshTimeout);
  }

  /**
   * Returns the boxed flag, which may be null.
   */
  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }

  public EarningsNewGoalsRefresh refreshTimeout(Long refreshTimeout) {
    this.refreshTimeout = refreshTimeout;
    return this;
  }

  public void setGlobalEnabled(Boolean globalEnabled) {
    this.globalEnabled = globalEnabled;
  }

  public void setRefreshTimeout(Long refreshTimeout) {
    this.refreshTimeout = refreshTimeout;
  }

  @Override
  public String toString() {
    StringBuilder sb = f_2.a("class EarningsNewGoalsRefresh {\n", "    globalEnabled: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.globalEnabled), "\n", "    refreshTimeout: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(this.refreshTimeout), "", "");
  }
}
