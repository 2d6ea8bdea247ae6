package ru.zennomex.api.v2.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/** The driver's photo check groups (photocheck.mapping.GroupsToStatesMapper maps each to a check state). */
public class Groups {
  @SerializedName("groups")
  private List<Group> groups = new ArrayList<>();

  public List<Group> getGroups() {
    return groups;
  }
}
