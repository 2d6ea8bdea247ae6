/*
 * Holds four strings read from or sent as a JSON object: an action group, an action id, a check
 * sum and a message public id. Gson maps the snake_case keys through @SerializedName. Each field
 * has a getter, a void setter and a chainable setter returning this, except messagePublicId, whose
 * chainable setter comes after hashCode. equals, hashCode and toString all use the four fields in
 * declaration order.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.BuilderAppender;

import strings.Continuation2;

public class HandleAction {
  @SerializedName("action_group")
  private String actionGroup = null;

  @SerializedName("action_id")
  private String actionId = null;

  /**
   * Stored and compared as an opaque string. Nothing here computes or checks it.
   */
  @SerializedName("check_sum")
  private String checkSum = null;

  @SerializedName("message_public_id")
  private String messagePublicId = null;

  /**
   * Adds four spaces after each newline so the output nests under an enclosing toString, and
   * prints null as "null".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    } else {
      return o.toString().replace("\n", "\n    ");
    }
  }

  public HandleAction actionGroup(String actionGroup) {
    this.actionGroup = actionGroup;
    return this;
  }

  public HandleAction actionId(String actionId) {
    this.actionId = actionId;
    return this;
  }

  public HandleAction checkSum(String checkSum) {
    this.checkSum = checkSum;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact class match is required, so a subclass instance never equals a HandleAction.
    if (o == null || getClass() != o.getClass()) return false;
    HandleAction handleAction = (HandleAction) o;
    // All four strings must match, with two nulls counting as a match.
    return Objects.equals(this.actionGroup, handleAction.actionGroup)
        && Objects.equals(this.actionId, handleAction.actionId)
        && Objects.equals(this.checkSum, handleAction.checkSum)
        && Objects.equals(this.messagePublicId, handleAction.messagePublicId);
  }

  public String getActionGroup() {
    return actionGroup;
  }

  public String getActionId() {
    return actionId;
  }

  public String getCheckSum() {
    return checkSum;
  }

  public String getMessagePublicId() {
    return messagePublicId;
  }

  @Override
  public int hashCode() {
    // Same fields as equals, so equal actions hash alike.
    return Objects.hash(actionGroup, actionId, checkSum, messagePublicId);
  }

  public HandleAction messagePublicId(String messagePublicId) {
    this.messagePublicId = messagePublicId;
    return this;
  }

  public void setActionGroup(String actionGroup) {
    this.actionGroup = actionGroup;
  }

  public void setActionId(String actionId) {
    this.actionId = actionId;
  }

  public void setCheckSum(String checkSum) {
    this.checkSum = checkSum;
  }

  public void setMessagePublicId(String messagePublicId) {
    this.messagePublicId = messagePublicId;
  }

  @Override
  public String toString() {
    StringBuilder sb = f_2.a("class HandleAction {\n", "    actionGroup: ");
    BuilderAppender.append(sb, toIndentedString(actionGroup), "\n", "    actionId: ");
    BuilderAppender.append(sb, toIndentedString(actionId), "\n", "    checkSum: ");
    BuilderAppender.append(sb, toIndentedString(checkSum), "\n", "    messagePublicId: ");
    // messagePublicId is the final field, so no label follows it.
    return Continuation2.finish(sb, toIndentedString(messagePublicId), "", "");
  }
}
