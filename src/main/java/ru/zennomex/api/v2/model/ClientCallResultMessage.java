/*
 * Holds three string fields, result, message and phone, which Gson maps to JSON keys of the same
 * names. None of them is parsed or checked, so any text, empty strings and null are kept as
 * received. The fluent methods and setters write the same fields, and equals, hashCode and
 * toString use all three in the order result, message, phone.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.IndentedStringAppender;

import text.Continuation2;

public class ClientCallResultMessage {
  @SerializedName("result")
  private String result;

  @SerializedName("message")
  private String message;

  @SerializedName("phone")
  private String phone;

  private String toIndentedString(java.lang.Object obj) {
    return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClientCallResultMessage clientCallResultMessage = (ClientCallResultMessage) o;
    // Matching is exact, so case and whitespace count: "OK" and "ok" in result make two objects
    // unequal.
    return Objects.equals(this.result, clientCallResultMessage.result) &&
        Objects.equals(this.message, clientCallResultMessage.message) &&
        Objects.equals(this.phone, clientCallResultMessage.phone);
  }

  /**
   * Get message
   *
   * @return message
   */

  public String getMessage() {
    return message;
  }

  /**
   * Get phone
   *
   * @return phone
   */

  public String getPhone() {
    return phone;
  }

  /**
   * Get result
   *
   * @return result
   */

  public String getResult() {
    return result;
  }

  @Override
  public int hashCode() {
    return Objects.hash(result, message, phone);
  }

  public ClientCallResultMessage message(String message) {
    this.message = message;
    return this;
  }

  /**
   * The phone string gets no format check and is stored verbatim.
   */
  public ClientCallResultMessage phone(String phone) {
    this.phone = phone;
    return this;
  }

  public ClientCallResultMessage result(String result) {
    this.result = result;
    return this;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setResult(String result) {
    this.result = result;
  }

  @Override
  public String toString() {
    // The last field passed is phone, whose text ends the string.
    StringBuilder sb = f_2.a("class ClientCallResultMessage {\n", "    result: ");
    IndentedStringAppender.append(sb, toIndentedString(result), "\n", "    message: ");
    IndentedStringAppender.append(sb, toIndentedString(message), "\n", "    phone: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(phone), "", "");
  }
}
