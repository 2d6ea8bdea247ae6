/*
 * Request body with two strings that Gson writes under the JSON keys "bik" and "payment_account".
 * Both start null; a field left null is skipped by a default Gson instance, which omits null
 * fields. Each field has a getter, a void setter and a fluent method returning this, so a request
 * can be built in one chained expression.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.ToStringAppender;

import format.Continuation2;

public class UpdateRequisitesRequest {
  @SerializedName("bik")
  private String bik = null;

  @SerializedName("payment_account")
  private String paymentAccount = null;

  /**
   * Null becomes "null"; newlines inside a value gain a four-space indent.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public UpdateRequisitesRequest bik(String bik) {
    this.bik = bik;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match; subclasses never compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateRequisitesRequest updateRequisitesRequest = (UpdateRequisitesRequest) o;
    // Null-safe comparison of both fields, so two empty requests are equal; hashCode hashes the
    // same two fields.
    return Objects.equals(this.bik, updateRequisitesRequest.bik) &&
        Objects.equals(this.paymentAccount, updateRequisitesRequest.paymentAccount);
  }

  public String getBik() {
    return bik;
  }

  public String getPaymentAccount() {
    return paymentAccount;
  }

  @Override
  public int hashCode() {
    return Objects.hash(bik, paymentAccount);
  }

  public UpdateRequisitesRequest paymentAccount(String paymentAccount) {
    this.paymentAccount = paymentAccount;
    return this;
  }

  public void setBik(String bik) {
    this.bik = bik;
  }

  public void setPaymentAccount(String paymentAccount) {
    this.paymentAccount = paymentAccount;
  }

  @Override
  public String toString() {
    // Appends bik, then paymentAccount, each via toIndentedString, and returns the finished text.
    StringBuilder sb = f_2.a("class UpdateRequisitesRequest {\n", "");
    ToStringAppender.append(sb, toIndentedString(bik), "\n", "    paymentAccount: ");
    return Continuation2.finish(sb, toIndentedString(paymentAccount), "", "");
  }
}
