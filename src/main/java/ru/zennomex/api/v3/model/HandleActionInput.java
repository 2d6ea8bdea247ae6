/*
 * Holds an action group, a check sum, a message public id and a nested HandleActionInputFields
 * object, with Gson mapping the snake_case keys. It carries the same group, check sum and message
 * id keys as HandleAction, but it has no action_id. Instead it carries a fields object that holds
 * an address and bank details. Fluent setters return this for chaining, and equals, hashCode and
 * toString use all four fields.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.BuilderAppender;

import strings.Continuation2;

public class HandleActionInput {
  @SerializedName("action_group")
  private String actionGroup = null;

  @SerializedName("check_sum")
  private String checkSum = null;

  /**
   * Nested object, compared and hashed through HandleActionInputFields' own equals and hashCode.
   */
  @SerializedName("fields")
  private HandleActionInputFields fields = null;

  @SerializedName("message_public_id")
  private String messagePublicId = null;

  /**
   * Indents the nested fields object's multi-line toString by four spaces under its label. A null
   * value prints as "null".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    } else {
      return o.toString().replace("\n", "\n    ");
    }
  }

  public HandleActionInput actionGroup(String actionGroup) {
    this.actionGroup = actionGroup;
    return this;
  }

  public HandleActionInput checkSum(String checkSum) {
    this.checkSum = checkSum;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact runtime class match; Objects.equals treats two null fields as equal.
    if (o == null || getClass() != o.getClass()) return false;
    HandleActionInput handleActionInput = (HandleActionInput) o;
    return Objects.equals(this.actionGroup, handleActionInput.actionGroup)
        && Objects.equals(this.checkSum, handleActionInput.checkSum)
        && Objects.equals(this.fields, handleActionInput.fields)
        && Objects.equals(this.messagePublicId, handleActionInput.messagePublicId);
  }

  public HandleActionInput fields(HandleActionInputFields fields) {
    this.fields = fields;
    return this;
  }

  public String getActionGroup() {
    return actionGroup;
  }

  public String getCheckSum() {
    return checkSum;
  }

  public HandleActionInputFields getFields() {
    return fields;
  }

  public String getMessagePublicId() {
    return messagePublicId;
  }

  @Override
  public int hashCode() {
    // Covers the same four fields as equals, including the nested fields object.
    return Objects.hash(actionGroup, checkSum, fields, messagePublicId);
  }

  public HandleActionInput messagePublicId(String messagePublicId) {
    this.messagePublicId = messagePublicId;
    return this;
  }

  public void setActionGroup(String actionGroup) {
    this.actionGroup = actionGroup;
  }

  public void setCheckSum(String checkSum) {
    this.checkSum = checkSum;
  }

  public void setFields(HandleActionInputFields fields) {
    this.fields = fields;
  }

  public void setMessagePublicId(String messagePublicId) {
    this.messagePublicId = messagePublicId;
  }

  @Override
  public String toString() {
    StringBuilder sb = f_2.a("class HandleActionInput {\n", "    actionGroup: ");
    BuilderAppender.append(sb, toIndentedString(actionGroup), "\n", "    checkSum: ");
    // fields prints through its own toString, which this indenting keeps aligned inside this
    // block.
    BuilderAppender.append(sb, toIndentedString(checkSum), "\n", "    fields: ");
    BuilderAppender.append(sb, toIndentedString(fields), "\n", "    messagePublicId: ");
    return Continuation2.finish(sb, toIndentedString(messagePublicId), "", "");
  }
}
