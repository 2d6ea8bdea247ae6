package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The body of socket_message/confirm: the confirmed push's action and, for a photo check, its id. */
public class ConfirmPushRequest {
  @SerializedName("action_name")
  private String actionName = null;

  @SerializedName("id")
  private String id = null;

  public ConfirmPushRequest actionName(String actionName) {
    this.actionName = actionName;
    return this;
  }

  public void setId(String id) {
    this.id = id;
  }
}
