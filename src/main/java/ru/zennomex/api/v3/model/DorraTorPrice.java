package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** A hot order's price, as display text. */
public class DorraTorPrice {
  @SerializedName("text")
  private String text = null;

  public String getText() {
    return text;
  }
}
