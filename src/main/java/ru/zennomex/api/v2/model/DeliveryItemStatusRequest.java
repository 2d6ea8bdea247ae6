/*
 * Carries a delivery item hash and a status string, which Gson writes as delivery_item_hash and
 * status. Both are plain strings with no validation, so whatever the caller sets is sent as is. A
 * typical build is new DeliveryItemStatusRequest().deliveryItemHash(h).status(s), where each
 * fluent call returns the same object.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.IndentedStringAppender;

import text.Continuation2;

public class DeliveryItemStatusRequest {
  @SerializedName("delivery_item_hash")
  private String deliveryItemHash;

  @SerializedName("status")
  private String status;

  private String toIndentedString(java.lang.Object obj) {
    return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
  }

  /**
   * Fluent setter: stores the hash string unchanged and returns this, so status can be chained
   * next.
   */
  public DeliveryItemStatusRequest deliveryItemHash(String deliveryItemHash) {
    this.deliveryItemHash = deliveryItemHash;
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
    DeliveryItemStatusRequest deliveryItemStatusRequest = (DeliveryItemStatusRequest) o;
    // Two requests are equal only when both the hash and the status match exactly.
    return Objects.equals(this.deliveryItemHash, deliveryItemStatusRequest.deliveryItemHash) &&
        Objects.equals(this.status, deliveryItemStatusRequest.status);
  }

  /**
   * Get deliveryItemHash
   *
   * @return deliveryItemHash
   */

  public String getDeliveryItemHash() {
    return deliveryItemHash;
  }

  /**
   * Get status
   *
   * @return status
   */

  public String getStatus() {
    return status;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal requests always hash alike.
    return Objects.hash(deliveryItemHash, status);
  }

  public void setDeliveryItemHash(String deliveryItemHash) {
    this.deliveryItemHash = deliveryItemHash;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public DeliveryItemStatusRequest status(String status) {
    this.status = status;
    return this;
  }

  @Override
  public String toString() {
    // Prints deliveryItemHash and then status, with a null field shown as null.
    StringBuilder sb = f_2.a("class DeliveryItemStatusRequest {\n", "    deliveryItemHash: ");
    IndentedStringAppender.append(sb, toIndentedString(deliveryItemHash), "\n", "    status: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(status), "", "");
  }
}
