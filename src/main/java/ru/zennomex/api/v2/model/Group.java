package ru.zennomex.api.v2.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/** One photo check group: its kind, its review status and the photos it asks for. */
public class Group {
  @SerializedName("type")
  private TypeEnum type = null;

  @SerializedName("check_status")
  private CheckStatusEnum checkStatus = null;

  @SerializedName("subtitle")
  private String subtitle = "";

  @SerializedName("photos")
  private List<GroupPhoto> photos = new ArrayList<>();

  @SerializedName("has_deadline")
  private boolean hasDeadline = false;

  public TypeEnum getType() {
    return type;
  }

  public CheckStatusEnum getCheckStatus() {
    return checkStatus;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public List<GroupPhoto> getPhotos() {
    return photos;
  }

  public boolean isHasDeadline() {
    return hasDeadline;
  }

  public enum TypeEnum {
    URGENT_CHECK, REGULAR_CONTROL, BRAND_CONTROL
  }

  public enum CheckStatusEnum {
    INITIAL, PROCESSING, SUCCESS
  }
}
