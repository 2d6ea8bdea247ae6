package ru.zennomex.api.v3.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/** A zone of high demand that the server suggests, one item of ZonesSuggestListResponse. */
public class SuggestedZone {
  @SerializedName("zone_id")
  private Long zoneId = null;

  @SerializedName("zone_name")
  private String zoneName = null;

  @SerializedName("latitude")
  private BigDecimal latitude = null;

  @SerializedName("longitude")
  private BigDecimal longitude = null;

  @SerializedName("start_time")
  private String startTime = null;

  @SerializedName("end_time")
  private String endTime = null;

  @SerializedName("week_day")
  private String weekDay = null;

  @SerializedName("sort_position")
  private Integer sortPosition = null;

  public Long getZoneId() {
    return zoneId;
  }

  public String getZoneName() {
    return zoneName;
  }

  public BigDecimal getLatitude() {
    return latitude;
  }

  public BigDecimal getLongitude() {
    return longitude;
  }

  public String getStartTime() {
    return startTime;
  }

  public String getEndTime() {
    return endTime;
  }

  public String getWeekDay() {
    return weekDay;
  }

  public Integer getSortPosition() {
    return sortPosition;
  }
}
