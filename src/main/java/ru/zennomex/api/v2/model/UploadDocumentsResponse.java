/*
 * Carries the two values Gson reads from the "allow" and "message" keys, which callers can also
 * set by chaining the fluent methods. Both fields start null and stay null when the key is
 * missing. equals, hashCode and toString each cover both fields.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.ToStringHelper;

import strings.Continuation2;

public class UploadDocumentsResponse {
  /**
   * A Boolean wrapper rather than a boolean, so a missing key stays null instead of becoming
   * false.
   */
  @SerializedName("allow")
  private Boolean allow = null;

  @SerializedName("message")
  private String message = null;


  // Indents every line after the first so nested objects line up in toString output.
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public UploadDocumentsResponse allow(Boolean allow) {
    this.allow = allow;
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
    UploadDocumentsResponse uploadDocumentsResponse = (UploadDocumentsResponse) o;
    return Objects.equals(this.allow, uploadDocumentsResponse.allow) &&
        Objects.equals(this.message, uploadDocumentsResponse.message);
  }

  /**
   * Named isAllow but returns Boolean; using it directly in a condition unboxes it and throws
   * NullPointerException when the value is null.
   */
  public Boolean isAllow() {
    return allow;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public int hashCode() {
    return Objects.hash(allow, message);
  }

  public UploadDocumentsResponse message(String message) {
    this.message = message;
    return this;
  }

  public void setAllow(Boolean allow) {
    this.allow = allow;
  }


  public void setMessage(String message) {
    this.message = message;
  }

  @Override
  public String toString() {
    StringBuilder sb = f_2.a("class UploadDocumentsResponse {\n", "    allow: ");
    ToStringHelper.append(sb, toIndentedString(allow), "\n", "    message: ");
    return Continuation2.finish(sb, toIndentedString(message), "", "");
  }
}
