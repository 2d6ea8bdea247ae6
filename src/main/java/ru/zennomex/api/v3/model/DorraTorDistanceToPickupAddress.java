package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The distance to a hot order's pickup address, as display text. */
public class DorraTorDistanceToPickupAddress {
  @SerializedName("text")
  private String text = null;

  public String getText() {
    return text;
  }
}
