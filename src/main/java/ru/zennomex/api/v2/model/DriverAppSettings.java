/*
 * Holds a driver-app settings record that Gson maps to and from JSON, one field per key named in
 * its @SerializedName annotation. Every field is a boxed type that starts as null, so "not set"
 * stays distinct from false or zero. Each field can be written two ways: a fluent method that
 * assigns and returns this for chaining, or a void setX. It is read through isX for Boolean fields
 * and getX for the rest. equals, hashCode and toString all walk the same 25 fields, so a field
 * added here must be added to all three to keep them consistent.
 */
package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * Настройки приложения водителя
 */
public class DriverAppSettings {
    /**
     * Gson reads and writes this field under the annotated key, not the Java name, so renaming a
     * field leaves the JSON format unchanged, while changing the annotation string breaks the
     * mapping. The null initializer stays in place when the key is absent from the JSON.
     */
    @SerializedName("auto_jump_to_navigator")
    private Boolean autoJumpToNavigator = null;

    @SerializedName("navigator")
    private String navigator = null;

    @SerializedName("theme")
    private String theme = null;

    @SerializedName("sound_notification")
    private Boolean soundNotification = null;

    @SerializedName("vibration")
    private Boolean vibration = null;

    @SerializedName("light_indication")
    private Boolean lightIndication = null;

    @SerializedName("increased_font")
    private Boolean increasedFont = null;

    /**
     * Held as Long, so a JSON number outside the int range still fits. No unit or range is
     * enforced anywhere in this class.
     */
    @SerializedName("request_time")
    private Long requestTime = null;

    @SerializedName("yellow_robot_auto_turn_enabled")
    private Boolean yellowRobotAutoTurnEnabled = null;

    @SerializedName("hide_yellow_robot")
    private Boolean hideYellowRobot = null;

    @SerializedName("hide_green_robot")
    private Boolean hideGreenRobot = null;

    @SerializedName("hide_orders_list")
    private Boolean hideOrdersList = null;

    @SerializedName("hide_demand_map")
    private Boolean hideDemandMap = null;

    @SerializedName("hide_news")
    private Boolean hideNews = null;

    @SerializedName("hide_driver_cabinet")
    private Boolean hideDriverCabinet = null;

    @SerializedName("hide_driver_cabinet_revenue_section")
    private Boolean hideDriverCabinetRevenueSection = null;

    @SerializedName("hide_driver_cabinet_bonuses_section")
    private Boolean hideDriverCabinetBonusesSection = null;

    @SerializedName("hide_driver_cabinet_profile_section")
    private Boolean hideDriverCabinetProfileSection = null;

    /**
     * The Java name and the JSON key differ here. Gson uses only the annotation, so the value
     * travels as hide_driver_cabinet_useful_info, while toString prints it under the field name.
     */
    @SerializedName("hide_driver_cabinet_useful_info")
    private Boolean hideDriverCabinetDalveLix = null;

    @SerializedName("hide_hexes_of_high_demand")
    private Boolean hideHexesOfHighDemand = null;

    @SerializedName("hide_home_robot")
    private Boolean hideHomeRobot = null;

    @SerializedName("return_button_on")
    private Boolean returnButtonOn = null;

    @SerializedName("city_navigator_enabled")
    private Boolean cityNavigatorEnabled = null;

    @SerializedName("navigator_sound_notifications_type")
    private String navigatorSoundNotificationsType = null;

    /**
     * Integer rather than int, so an absent key leaves null instead of 0. No bounds are checked on
     * assignment.
     */
    @SerializedName("speed_limit_exceeding_threshold_navigator_notification")
    private Integer speedLimitExceedingThresholdNavigatorNotification = null;

    /**
     * Fluent form of the setter: same assignment as setAutoJumpToNavigator, but returns this so
     * calls chain, e.g. new DriverAppSettings().autoJumpToNavigator(true).vibration(false) yields
     * one object with both fields set and the rest null.
     */
    public DriverAppSettings autoJumpToNavigator(Boolean autoJumpToNavigator) {
        this.autoJumpToNavigator = autoJumpToNavigator;
        return this;
    }

    /**
     * Returns the boxed value as stored, possibly null. A caller writing if
     * (s.isAutoJumpToNavigator()) unboxes it and gets a NullPointerException when the key was
     * never set.
     */
    public Boolean isAutoJumpToNavigator() {
        return autoJumpToNavigator;
    }

    /**
     * Bean-style setter with the same effect as the fluent method; passing null clears the value
     * back to the unset state.
     */
    public void setAutoJumpToNavigator(Boolean autoJumpToNavigator) {
        this.autoJumpToNavigator = autoJumpToNavigator;
    }

    public DriverAppSettings cityNavigatorEnabled(Boolean cityNavigatorEnabled) {
        this.cityNavigatorEnabled = cityNavigatorEnabled;
        return this;
    }

    public Boolean isCityNavigatorEnabled() {
        return cityNavigatorEnabled;
    }

    public void setCityNavigatorEnabled(Boolean cityNavigatorEnabled) {
        this.cityNavigatorEnabled = cityNavigatorEnabled;
    }

    /**
     * Value equality over all 25 fields. Two freshly built instances with every field null compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison, unlike instanceof, makes an instance of any subclass unequal to
        // a plain DriverAppSettings, even with identical field values; null yields false.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DriverAppSettings driverAppSettings = (DriverAppSettings) o;
        // Objects.equals treats two nulls as equal and null versus a value as unequal, so an unset
        // field matches only another unset field. Boolean.TRUE and a separately boxed true compare
        // equal, since this goes through Boolean.equals.
        return java.util.Objects.equals(this.autoJumpToNavigator, driverAppSettings.autoJumpToNavigator) &&
                java.util.Objects.equals(this.navigator, driverAppSettings.navigator) &&
                java.util.Objects.equals(this.theme, driverAppSettings.theme) &&
                java.util.Objects.equals(this.soundNotification, driverAppSettings.soundNotification) &&
                java.util.Objects.equals(this.vibration, driverAppSettings.vibration) &&
                java.util.Objects.equals(this.lightIndication, driverAppSettings.lightIndication) &&
                java.util.Objects.equals(this.increasedFont, driverAppSettings.increasedFont) &&
                java.util.Objects.equals(this.requestTime, driverAppSettings.requestTime) &&
                java.util.Objects.equals(this.yellowRobotAutoTurnEnabled, driverAppSettings.yellowRobotAutoTurnEnabled) &&
                java.util.Objects.equals(this.hideYellowRobot, driverAppSettings.hideYellowRobot) &&
                java.util.Objects.equals(this.hideGreenRobot, driverAppSettings.hideGreenRobot) &&
                java.util.Objects.equals(this.hideOrdersList, driverAppSettings.hideOrdersList) &&
                java.util.Objects.equals(this.hideDemandMap, driverAppSettings.hideDemandMap) &&
                java.util.Objects.equals(this.hideNews, driverAppSettings.hideNews) &&
                java.util.Objects.equals(this.hideDriverCabinet, driverAppSettings.hideDriverCabinet) &&
                java.util.Objects.equals(this.hideDriverCabinetRevenueSection, driverAppSettings.hideDriverCabinetRevenueSection) &&
                java.util.Objects.equals(this.hideDriverCabinetBonusesSection, driverAppSettings.hideDriverCabinetBonusesSection) &&
                java.util.Objects.equals(this.hideDriverCabinetProfileSection, driverAppSettings.hideDriverCabinetProfileSection) &&
                java.util.Objects.equals(this.hideDriverCabinetDalveLix, driverAppSettings.hideDriverCabinetDalveLix) &&
                java.util.Objects.equals(this.hideHexesOfHighDemand, driverAppSettings.hideHexesOfHighDemand) &&
                java.util.Objects.equals(this.hideHomeRobot, driverAppSettings.hideHomeRobot) &&
                java.util.Objects.equals(this.returnButtonOn, driverAppSettings.returnButtonOn) &&
                java.util.Objects.equals(this.cityNavigatorEnabled, driverAppSettings.cityNavigatorEnabled) &&
                java.util.Objects.equals(this.navigatorSoundNotificationsType, driverAppSettings.navigatorSoundNotificationsType) &&
                java.util.Objects.equals(this.speedLimitExceedingThresholdNavigatorNotification, driverAppSettings.speedLimitExceedingThresholdNavigatorNotification);
    }

    /**
     * Non-Boolean fields use the get prefix; like the is-getters, these return null when the key
     * was absent.
     */
    public String getNavigator() {
        return navigator;
    }

    public String getNavigatorSoundNotificationsType() {
        return navigatorSoundNotificationsType;
    }

    /**
     * Returns the boxed Long; assigning it to a primitive long throws a NullPointerException when
     * requestTime is unset.
     */
    public Long getRequestTime() {
        return requestTime;
    }

    /**
     * Same null caveat as requestTime: unboxing to int fails when the value was never set.
     */
    public Integer getSpeedLimitExceedingThresholdNavigatorNotification() {
        return speedLimitExceedingThresholdNavigatorNotification;
    }

    public String getTheme() {
        return theme;
    }

    /**
     * Hashes the same fields in the same order as equals compares them, which keeps equal objects
     * at equal hashes. Objects.hash counts each null as 0, so an all-null instance still produces
     * a fixed, repeatable hash.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(autoJumpToNavigator, navigator, theme, soundNotification, vibration, lightIndication, increasedFont, requestTime, yellowRobotAutoTurnEnabled, hideYellowRobot, hideGreenRobot, hideOrdersList, hideDemandMap, hideNews, hideDriverCabinet, hideDriverCabinetRevenueSection, hideDriverCabinetBonusesSection, hideDriverCabinetProfileSection, hideDriverCabinetDalveLix, hideHexesOfHighDemand, hideHomeRobot, returnButtonOn, cityNavigatorEnabled, navigatorSoundNotificationsType, speedLimitExceedingThresholdNavigatorNotification);
    }

    /**
     * The hide* fields below all follow the same triple of fluent setter, is-getter and void
     * setter, each touching only its own field with no link between related flags.
     */
    public DriverAppSettings hideDemandMap(Boolean hideDemandMap) {
        this.hideDemandMap = hideDemandMap;
        return this;
    }

    public Boolean isHideDemandMap() {
        return hideDemandMap;
    }

    public void setHideDemandMap(Boolean hideDemandMap) {
        this.hideDemandMap = hideDemandMap;
    }

    /**
     * Setting hideDriverCabinet does not change the three section flags or the
     * hideDriverCabinetDalveLix flag; each is stored and serialized on its own.
     */
    public DriverAppSettings hideDriverCabinet(Boolean hideDriverCabinet) {
        this.hideDriverCabinet = hideDriverCabinet;
        return this;
    }

    public Boolean isHideDriverCabinet() {
        return hideDriverCabinet;
    }

    public void setHideDriverCabinet(Boolean hideDriverCabinet) {
        this.hideDriverCabinet = hideDriverCabinet;
    }

    public DriverAppSettings hideDriverCabinetBonusesSection(Boolean hideDriverCabinetBonusesSection) {
        this.hideDriverCabinetBonusesSection = hideDriverCabinetBonusesSection;
        return this;
    }

    public Boolean isHideDriverCabinetBonusesSection() {
        return hideDriverCabinetBonusesSection;
    }

    public void setHideDriverCabinetBonusesSection(Boolean hideDriverCabinetBonusesSection) {
        this.hideDriverCabinetBonusesSection = hideDriverCabinetBonusesSection;
    }

    public DriverAppSettings hideDriverCabinetProfileSection(Boolean hideDriverCabinetProfileSection) {
        this.hideDriverCabinetProfileSection = hideDriverCabinetProfileSection;
        return this;
    }

    public Boolean isHideDriverCabinetProfileSection() {
        return hideDriverCabinetProfileSection;
    }

    public void setHideDriverCabinetProfileSection(Boolean hideDriverCabinetProfileSection) {
        this.hideDriverCabinetProfileSection = hideDriverCabinetProfileSection;
    }

    public DriverAppSettings hideDriverCabinetRevenueSection(Boolean hideDriverCabinetRevenueSection) {
        this.hideDriverCabinetRevenueSection = hideDriverCabinetRevenueSection;
        return this;
    }

    public Boolean isHideDriverCabinetRevenueSection() {
        return hideDriverCabinetRevenueSection;
    }

    public void setHideDriverCabinetRevenueSection(Boolean hideDriverCabinetRevenueSection) {
        this.hideDriverCabinetRevenueSection = hideDriverCabinetRevenueSection;
    }

    /**
     * Writes the field that Gson serializes under hide_driver_cabinet_useful_info.
     */
    public DriverAppSettings hideDriverCabinetDalveLix(Boolean hideDriverCabinetDalveLix) {
        this.hideDriverCabinetDalveLix = hideDriverCabinetDalveLix;
        return this;
    }

    public Boolean isHideDriverCabinetDalveLix() {
        return hideDriverCabinetDalveLix;
    }

    public void setHideDriverCabinetDalveLix(Boolean hideDriverCabinetDalveLix) {
        this.hideDriverCabinetDalveLix = hideDriverCabinetDalveLix;
    }

    public DriverAppSettings hideGreenRobot(Boolean hideGreenRobot) {
        this.hideGreenRobot = hideGreenRobot;
        return this;
    }

    public Boolean isHideGreenRobot() {
        return hideGreenRobot;
    }

    public void setHideGreenRobot(Boolean hideGreenRobot) {
        this.hideGreenRobot = hideGreenRobot;
    }

    /**
     * Like the other hide* fluent methods, it stores the argument unchanged, null included, and
     * returns this.
     */
    public DriverAppSettings hideHexesOfHighDemand(Boolean hideHexesOfHighDemand) {
        this.hideHexesOfHighDemand = hideHexesOfHighDemand;
        return this;
    }

    public Boolean isHideHexesOfHighDemand() {
        return hideHexesOfHighDemand;
    }

    public void setHideHexesOfHighDemand(Boolean hideHexesOfHighDemand) {
        this.hideHexesOfHighDemand = hideHexesOfHighDemand;
    }

    public DriverAppSettings hideHomeRobot(Boolean hideHomeRobot) {
        this.hideHomeRobot = hideHomeRobot;
        return this;
    }

    public Boolean isHideHomeRobot() {
        return hideHomeRobot;
    }

    public void setHideHomeRobot(Boolean hideHomeRobot) {
        this.hideHomeRobot = hideHomeRobot;
    }

    public DriverAppSettings hideNews(Boolean hideNews) {
        this.hideNews = hideNews;
        return this;
    }

    public Boolean isHideNews() {
        return hideNews;
    }

    public void setHideNews(Boolean hideNews) {
        this.hideNews = hideNews;
    }

    public DriverAppSettings hideOrdersList(Boolean hideOrdersList) {
        this.hideOrdersList = hideOrdersList;
        return this;
    }

    public Boolean isHideOrdersList() {
        return hideOrdersList;
    }

    public void setHideOrdersList(Boolean hideOrdersList) {
        this.hideOrdersList = hideOrdersList;
    }

    public DriverAppSettings hideYellowRobot(Boolean hideYellowRobot) {
        this.hideYellowRobot = hideYellowRobot;
        return this;
    }

    public Boolean isHideYellowRobot() {
        return hideYellowRobot;
    }

    public void setHideYellowRobot(Boolean hideYellowRobot) {
        this.hideYellowRobot = hideYellowRobot;
    }

    public DriverAppSettings increasedFont(Boolean increasedFont) {
        this.increasedFont = increasedFont;
        return this;
    }

    public Boolean isIncreasedFont() {
        return increasedFont;
    }

    public void setIncreasedFont(Boolean increasedFont) {
        this.increasedFont = increasedFont;
    }

    public DriverAppSettings lightIndication(Boolean lightIndication) {
        this.lightIndication = lightIndication;
        return this;
    }

    public Boolean isLightIndication() {
        return lightIndication;
    }

    public void setLightIndication(Boolean lightIndication) {
        this.lightIndication = lightIndication;
    }

    /**
     * Stores any string as given, including null or empty; no check is made against a fixed set of
     * values.
     */
    public DriverAppSettings navigator(String navigator) {
        this.navigator = navigator;
        return this;
    }

    public void setNavigator(String navigator) {
        this.navigator = navigator;
    }

    /**
     * Free-form string like navigator; nothing here restricts it to known values.
     */
    public DriverAppSettings navigatorSoundNotificationsType(String navigatorSoundNotificationsType) {
        this.navigatorSoundNotificationsType = navigatorSoundNotificationsType;
        return this;
    }

    public void setNavigatorSoundNotificationsType(String navigatorSoundNotificationsType) {
        this.navigatorSoundNotificationsType = navigatorSoundNotificationsType;
    }

    /**
     * Accepts any Long, negative or zero included, with no validation.
     */
    public DriverAppSettings requestTime(Long requestTime) {
        this.requestTime = requestTime;
        return this;
    }

    public void setRequestTime(Long requestTime) {
        this.requestTime = requestTime;
    }

    public DriverAppSettings returnButtonOn(Boolean returnButtonOn) {
        this.returnButtonOn = returnButtonOn;
        return this;
    }

    public Boolean isReturnButtonOn() {
        return returnButtonOn;
    }

    public void setReturnButtonOn(Boolean returnButtonOn) {
        this.returnButtonOn = returnButtonOn;
    }

    public Boolean isSoundNotification() {
        return soundNotification;
    }

    public void setSoundNotification(Boolean soundNotification) {
        this.soundNotification = soundNotification;
    }

    /**
     * No range check: a negative or zero threshold is stored and serialized as is.
     */
    public void setSpeedLimitExceedingThresholdNavigatorNotification(Integer speedLimitExceedingThresholdNavigatorNotification) {
        this.speedLimitExceedingThresholdNavigatorNotification = speedLimitExceedingThresholdNavigatorNotification;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public Boolean isVibration() {
        return vibration;
    }

    public void setVibration(Boolean vibration) {
        this.vibration = vibration;
    }

    public Boolean isYellowRobotAutoTurnEnabled() {
        return yellowRobotAutoTurnEnabled;
    }

    public void setYellowRobotAutoTurnEnabled(Boolean yellowRobotAutoTurnEnabled) {
        this.yellowRobotAutoTurnEnabled = yellowRobotAutoTurnEnabled;
    }

    /**
     * Fluent counterpart of setSoundNotification; returns this for chaining.
     */
    public DriverAppSettings soundNotification(Boolean soundNotification) {
        this.soundNotification = soundNotification;
        return this;
    }

    /**
     * Fluent counterpart of setSpeedLimitExceedingThresholdNavigatorNotification; the same lack of
     * bounds applies.
     */
    public DriverAppSettings speedLimitExceedingThresholdNavigatorNotification(Integer speedLimitExceedingThresholdNavigatorNotification) {
        this.speedLimitExceedingThresholdNavigatorNotification = speedLimitExceedingThresholdNavigatorNotification;
        return this;
    }

    public DriverAppSettings theme(String theme) {
        this.theme = theme;
        return this;
    }

    public DriverAppSettings vibration(Boolean vibration) {
        this.vibration = vibration;
        return this;
    }

    public DriverAppSettings yellowRobotAutoTurnEnabled(Boolean yellowRobotAutoTurnEnabled) {
        this.yellowRobotAutoTurnEnabled = yellowRobotAutoTurnEnabled;
        return this;
    }

    /**
     * Builds a multi-line dump with one "    name: value" line per field in declaration order. For
     * example, new DriverAppSettings().vibration(true) prints "    vibration: true" on its line
     * and "null" for every other field.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DriverAppSettings {\n");

        // Each value goes through toIndentedString so nulls print as the text null and multi-line
        // values keep the four-space indent.
        sb.append("    autoJumpToNavigator: ").append(toIndentedString(autoJumpToNavigator)).append("\n");
        sb.append("    navigator: ").append(toIndentedString(navigator)).append("\n");
        sb.append("    theme: ").append(toIndentedString(theme)).append("\n");
        sb.append("    soundNotification: ").append(toIndentedString(soundNotification)).append("\n");
        sb.append("    vibration: ").append(toIndentedString(vibration)).append("\n");
        sb.append("    lightIndication: ").append(toIndentedString(lightIndication)).append("\n");
        sb.append("    increasedFont: ").append(toIndentedString(increasedFont)).append("\n");
        sb.append("    requestTime: ").append(toIndentedString(requestTime)).append("\n");
        sb.append("    yellowRobotAutoTurnEnabled: ").append(toIndentedString(yellowRobotAutoTurnEnabled)).append("\n");
        sb.append("    hideYellowRobot: ").append(toIndentedString(hideYellowRobot)).append("\n");
        sb.append("    hideGreenRobot: ").append(toIndentedString(hideGreenRobot)).append("\n");
        sb.append("    hideOrdersList: ").append(toIndentedString(hideOrdersList)).append("\n");
        sb.append("    hideDemandMap: ").append(toIndentedString(hideDemandMap)).append("\n");
        sb.append("    hideNews: ").append(toIndentedString(hideNews)).append("\n");
        sb.append("    hideDriverCabinet: ").append(toIndentedString(hideDriverCabinet)).append("\n");
        sb.append("    hideDriverCabinetRevenueSection: ").append(toIndentedString(hideDriverCabinetRevenueSection)).append("\n");
        sb.append("    hideDriverCabinetBonusesSection: ").append(toIndentedString(hideDriverCabinetBonusesSection)).append("\n");
        sb.append("    hideDriverCabinetProfileSection: ").append(toIndentedString(hideDriverCabinetProfileSection)).append("\n");
        sb.append("    hideDriverCabinetDalveLix: ").append(toIndentedString(hideDriverCabinetDalveLix)).append("\n");
        sb.append("    hideHexesOfHighDemand: ").append(toIndentedString(hideHexesOfHighDemand)).append("\n");
        sb.append("    hideHomeRobot: ").append(toIndentedString(hideHomeRobot)).append("\n");
        sb.append("    returnButtonOn: ").append(toIndentedString(returnButtonOn)).append("\n");
        sb.append("    cityNavigatorEnabled: ").append(toIndentedString(cityNavigatorEnabled)).append("\n");
        sb.append("    navigatorSoundNotificationsType: ").append(toIndentedString(navigatorSoundNotificationsType)).append("\n");
        // The final field line is appended without a trailing newline.
        sb.append("    speedLimitExceedingThresholdNavigatorNotification: ").append(toIndentedString(speedLimitExceedingThresholdNavigatorNotification));
        return sb.toString();
    }

    /**
     * Converts a value to text for toString. A null gives the literal string "null"; otherwise
     * every "\n" becomes "\n" plus four spaces, so "a\nb" becomes "a\n    b" and its second line
     * aligns under the field lines.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
