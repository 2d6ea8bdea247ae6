/*
 * Holds three NotificationCountersItem values that Gson binds from the JSON keys "news", "support"
 * and "client_chat", each left null when its key is absent. Callers fill it either with the
 * chaining methods, which assign a field and return the same instance, or with the void setters.
 * equals, hashCode and toString all read the same three fields, so a field added later has to be
 * added to each of them.
 */
package ru.zennomex.api.v2.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class NotificationCountersResponse  {
  @SerializedName("news")
  private NotificationCountersItem news = null;

  @SerializedName("support")
  private NotificationCountersItem support = null;

  @SerializedName("client_chat")
  private NotificationCountersItem clientChat = null;

  /**
   * Returns this so calls chain: new
   * NotificationCountersResponse().news(a).support(b).clientChat(c) sets all three fields on one
   * object.
   */
  public NotificationCountersResponse clientChat(NotificationCountersItem clientChat) {
    this.clientChat = clientChat;
    return this;
  }
  /**
   * Счетчики чата с клиентом
   *
   * @return clientChat
   */
  public NotificationCountersItem getClientChat() {
    return clientChat;
  }

  public NotificationCountersResponse news(NotificationCountersItem news) {
    this.news = news;
    return this;
  }

  /**
   * Счетчики раздела новостей
   *
   * @return news
   */
  public NotificationCountersItem getNews() {
    return news;
  }

  public NotificationCountersResponse support(NotificationCountersItem support) {
    this.support = support;
    return this;
  }

  /**
   * Счетчики раздела поддержки
   *
   * @return support
   */
  public NotificationCountersItem getSupport() {
    return support;
  }

  public void setClientChat(NotificationCountersItem clientChat) {
    this.clientChat = clientChat;
  }

  public void setNews(NotificationCountersItem news) {
    this.news = news;
  }

  public void setSupport(NotificationCountersItem support) {
    this.support = support;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass() instead of instanceof means a subclass instance never equals an instance of
    // this class, even when all fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NotificationCountersResponse notificationCountersResponse = (NotificationCountersResponse) o;
    return Objects.equals(this.news, notificationCountersResponse.news) &&
        Objects.equals(this.support, notificationCountersResponse.support) &&
        Objects.equals(this.clientChat, notificationCountersResponse.clientChat);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal objects get equal hashes; with all
    // three null the result is 31*31*31 = 29791.
    return Objects.hash(news, support, clientChat);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NotificationCountersResponse {\n");
    sb.append("    news: ").append(toIndentedString(news)).append("\n");
    sb.append("    support: ").append(toIndentedString(support)).append("\n");
    sb.append("    clientChat: ").append(toIndentedString(clientChat));
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every line break in a nested value's text, so "a\nb" becomes "a\n
    // b" and stays under its label.
    return o.toString().replace("\n", "\n    ");
  }
}
