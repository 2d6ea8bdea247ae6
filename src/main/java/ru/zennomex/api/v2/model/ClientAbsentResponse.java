/*
 * Holds a reply with two integer point values and a message, which Gson maps from changed_points,
 * current_points and message. Each field can be filled by Gson, by its setter or by its fluent
 * method, and all three stay null until set. No method checks that the two point values agree with
 * each other; they are stored exactly as received. equals and hashCode use all three fields, and
 * toString lists them in the order changedPoints, currentPoints, message.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.IndentedStringAppender;

import text.Continuation2;

public class ClientAbsentResponse {

  /**
   * Integer rather than int, so a reply without this key leaves the field null, and unboxing it
   * needs a null check first.
   */
  @SerializedName("changed_points")
  private Integer changedPoints;

  @SerializedName("current_points")
  private Integer currentPoints;

  @SerializedName("message")
  private String message;

  private String toIndentedString(java.lang.Object obj) {
    return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
  }

  /**
   * Fluent setter: assigns the value and returns this so calls can be chained with currentPoints
   * and message.
   */
  public ClientAbsentResponse changedPoints(Integer changedPoints) {
    this.changedPoints = changedPoints;
    return this;
  }

  public ClientAbsentResponse currentPoints(Integer currentPoints) {
    this.currentPoints = currentPoints;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClientAbsentResponse clientAbsentResponse = (ClientAbsentResponse) o;
    // Two replies are equal only when the point values and the message all match, with null
    // matching null.
    return Objects.equals(this.changedPoints, clientAbsentResponse.changedPoints) &&
        Objects.equals(this.currentPoints, clientAbsentResponse.currentPoints) &&
        Objects.equals(this.message, clientAbsentResponse.message);
  }

  /**
   * Изменение баллов
   *
   * @return changedPoints
   */

  public Integer getChangedPoints() {
    return changedPoints;
  }

  /**
   * Текущий баланс баллов
   *
   * @return currentPoints
   */

  public Integer getCurrentPoints() {
    return currentPoints;
  }

  /**
   * Сообщение
   *
   * @return message
   */

  public String getMessage() {
    return message;
  }

  @Override
  public int hashCode() {
    // Objects.hash puts the fields into an array, so null fields are allowed and each contributes
    // 0 to the hash.
    return Objects.hash(changedPoints, currentPoints, message);
  }

  public ClientAbsentResponse message(String message) {
    this.message = message;
    return this;
  }

  /**
   * Изменение баллов
   *
   * @param changedPoints
   */
  public void setChangedPoints(Integer changedPoints) {
    this.changedPoints = changedPoints;
  }

  /**
   * Текущий баланс баллов
   *
   * @param currentPoints
   */
  public void setCurrentPoints(Integer currentPoints) {
    this.currentPoints = currentPoints;
  }

  /**
   * Сообщение
   *
   * @param message
   */
  public void setMessage(String message) {
    this.message = message;
  }

  @Override
  public String toString() {
    // Emits the header and then changedPoints, currentPoints and message, each taken through
    // toIndentedString so that a null field shows as null.
    StringBuilder sb = f_2.a("class ClientAbsentResponse {\n", "    changedPoints: ");
    IndentedStringAppender.append(sb, toIndentedString(changedPoints), "\n", "    currentPoints: ");
    IndentedStringAppender.append(sb, toIndentedString(currentPoints), "\n", "    message: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(message), "", "");
  }
}
