package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/** The counters of one section (news, support, rider chat): how many of its messages are unread. */
public class NotificationCountersItem {
  @SerializedName("unread_count")
  private Integer unreadCount = null;

  public Integer getUnreadCount() {
    return unreadCount;
  }
}
