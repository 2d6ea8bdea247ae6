package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/**
 * One service of the V3 tariffs response (TariffsResponse.service): the service counterpart of
 * Tariffs, with a ServiceOption in place of the TariffOption.
 */
public class Services {
  @SerializedName("icon_url_active_dark")
  private String iconUrlActiveDark = null;

  @SerializedName("icon_url_active_light")
  private String iconUrlActiveLight = null;

  @SerializedName("icon_url_disable_dark")
  private String iconUrlDisableDark = null;

  @SerializedName("icon_url_disable_light")
  private String iconUrlDisableLight = null;

  @SerializedName("icon_url_enable_dark")
  private String iconUrlEnableDark = null;

  @SerializedName("icon_url_enable_light")
  private String iconUrlEnableLight = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("is_checked")
  private Boolean isChecked = null;

  @SerializedName("is_enabled")
  private Boolean isEnabled = null;

  @SerializedName("option")
  private ServiceOption option = null;

  @SerializedName("title")
  private String title = null;

  public String getIconUrlActiveDark() { return iconUrlActiveDark; }

  public String getIconUrlActiveLight() { return iconUrlActiveLight; }

  public String getIconUrlDisableDark() { return iconUrlDisableDark; }

  public String getIconUrlDisableLight() { return iconUrlDisableLight; }

  public String getIconUrlEnableDark() { return iconUrlEnableDark; }

  public String getIconUrlEnableLight() { return iconUrlEnableLight; }

  public String getId() { return id; }

  public Boolean isIsChecked() { return isChecked; }

  public Boolean isIsEnabled() { return isEnabled; }

  public ServiceOption getOption() { return option; }

  public String getTitle() { return title; }
}
