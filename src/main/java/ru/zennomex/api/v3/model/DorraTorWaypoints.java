package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The intermediate stops of a hot order: how many there are. */
public class DorraTorWaypoints {
  @SerializedName("count")
  private Integer count = null;

  public Integer getCount() {
    return count;
  }
}
