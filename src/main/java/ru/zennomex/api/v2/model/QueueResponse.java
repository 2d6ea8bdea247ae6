package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

public class QueueResponse {
  @SerializedName("text")
  private String text;

  public String getText() {
    return text;
  }
}
