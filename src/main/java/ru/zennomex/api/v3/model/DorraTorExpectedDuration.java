package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** A hot order's expected ride duration, as display text. */
public class DorraTorExpectedDuration {
  @SerializedName("text")
  private String text = null;

  public String getText() {
    return text;
  }
}
