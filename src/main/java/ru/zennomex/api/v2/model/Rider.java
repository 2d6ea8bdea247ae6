package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/** The rider of an order in the order history: name and avatar. */
public class Rider {
  @SerializedName("name")
  private String name = null;

  @SerializedName("avatar_url")
  private String avatarUrl = null;

  public String getName() {
    return name;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }
}
