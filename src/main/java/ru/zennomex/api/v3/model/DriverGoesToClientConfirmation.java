/*
 * Holds a settings block that Gson fills from JSON: an on/off flag, three Integer tuning values
 * and a mode chosen by the nested TypeEnum, whose Adapter maps it to and from lowercase strings.
 * Every field starts null, so an absent key can be told apart from an explicit zero or false.
 * Callers set values through the setters or the chainable fluent methods and read them back
 * through the getters. equals, hashCode and toString each cover all five fields in declaration
 * order.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import v1.StringBuilderHelper;

import z2.Continuation2;

public class DriverGoesToClientConfirmation {
  /**
   * Boxed Integer so a missing key stays null instead of defaulting to 0; readers have to check
   * for null before unboxing.
   */
  @SerializedName("allowable_error_meters")
  private Integer allowableErrorMeters = null;

  /**
   * Also a nullable Integer; unboxing it while it is null throws NullPointerException.
   */
  @SerializedName("check_time_sleep_seconds")
  private Integer checkTimeSleepSeconds = null;

  @SerializedName("global_enabled")
  private Boolean globalEnabled = null;

  /**
   * Nullable, like the other Integer settings, when the JSON omits the key.
   */
  @SerializedName("limit_check_behavior_check_count")
  private Integer limitCheckBehaviorCheckCount = null;

  @SerializedName("type")
  private TypeEnum type = null;

  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    DEFAULT("default"),
    LIMIT_CHECK_BEHAVIOR("limit_check_behavior");

    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    /**
     * Exact, case-sensitive match on the wire string; for example "default" gives DEFAULT, while
     * "DEFAULT" or any unknown mode gives null, so an unrecognized mode leaves the type field null
     * instead of failing the parse.
     */
    public static TypeEnum fromValue(String text) {
      for (TypeEnum te : values()) {
        if (String.valueOf(te.value).equals(text)) {
          return te;
        }
      }
      return null;
    }

    public String getValue() {
      return this.value;
    }

    @Override
    public String toString() {
      return String.valueOf(this.value);
    }

    public static class Adapter extends TypeAdapter<TypeEnum> {
      @Override
      public void write(JsonWriter writer, TypeEnum typeEnum) throws IOException {
        // Writes the wire string, which fromValue maps back to the same constant, so both
        // constants round-trip.
        writer.value(typeEnum.getValue());
      }

      @Override
      public TypeEnum read(JsonReader reader) throws IOException {
        // Converts the next string token through fromValue; text that matches neither constant
        // becomes null.
        return TypeEnum.fromValue(String.valueOf(reader.nextString()));
      }
    }
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public DriverGoesToClientConfirmation allowableErrorMeters(Integer allowableErrorMeters) {
    this.allowableErrorMeters = allowableErrorMeters;
    return this;
  }

  public DriverGoesToClientConfirmation checkTimeSleepSeconds(Integer checkTimeSleepSeconds) {
    this.checkTimeSleepSeconds = checkTimeSleepSeconds;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DriverGoesToClientConfirmation driverGoesToClientConfirmation = (DriverGoesToClientConfirmation) o;
    // Compares all five fields with Objects.equals, so a field that is null on both sides counts
    // as equal, and type compares by enum identity.
    return Objects.equals(this.allowableErrorMeters, driverGoesToClientConfirmation.allowableErrorMeters) && Objects.equals(this.checkTimeSleepSeconds, driverGoesToClientConfirmation.checkTimeSleepSeconds) && Objects.equals(this.globalEnabled, driverGoesToClientConfirmation.globalEnabled) && Objects.equals(this.limitCheckBehaviorCheckCount, driverGoesToClientConfirmation.limitCheckBehaviorCheckCount) && Objects.equals(this.type, driverGoesToClientConfirmation.type);
  }

  public Integer getAllowableErrorMeters() {
    return this.allowableErrorMeters;
  }

  public Integer getCheckTimeSleepSeconds() {
    return this.checkTimeSleepSeconds;
  }

  public Integer getLimitCheckBehaviorCheckCount() {
    return this.limitCheckBehaviorCheckCount;
  }

  public TypeEnum getType() {
    return this.type;
  }

  public DriverGoesToClientConfirmation globalEnabled(Boolean globalEnabled) {
    this.globalEnabled = globalEnabled;
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, in the same order.
    return Objects.hash(this.allowableErrorMeters, this.checkTimeSleepSeconds, this.globalEnabled, this.limitCheckBehaviorCheckCount, this.type);
  }

  /**
   * Returns the boxed flag, which is null when the JSON omitted global_enabled, so callers must
   * decide how to treat null before testing it.
   */
  public Boolean isGlobalEnabled() {
    return this.globalEnabled;
  }

  public DriverGoesToClientConfirmation limitCheckBehaviorCheckCount(Integer limitCheckBehaviorCheckCount) {
    this.limitCheckBehaviorCheckCount = limitCheckBehaviorCheckCount;
    return this;
  }

  public void setAllowableErrorMeters(Integer allowableErrorMeters) {
    this.allowableErrorMeters = allowableErrorMeters;
  }

  public void setCheckTimeSleepSeconds(Integer checkTimeSleepSeconds) {
    this.checkTimeSleepSeconds = checkTimeSleepSeconds;
  }

  public void setGlobalEnabled(Boolean globalEnabled) {
    this.globalEnabled = globalEnabled;
  }

  public void setLimitCheckBehaviorCheckCount(Integer limitCheckBehaviorCheckCount) {
    this.limitCheckBehaviorCheckCount = limitCheckBehaviorCheckCount;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  @Override
  public String toString() {
    // Each field goes through toIndentedString, so a null value prints as the text null instead of
    // throwing.
    StringBuilder sb = f_2.a("class DriverGoesToClientConfirmation {\n", "    allowableErrorMeters: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.allowableErrorMeters), "\n", "    checkTimeSleepSeconds: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.checkTimeSleepSeconds), "\n", "    globalEnabled: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.globalEnabled), "\n", "    limitCheckBehaviorCheckCount: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.limitCheckBehaviorCheckCount), "\n", "    type: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(this.type), "", "");
  }

  public DriverGoesToClientConfirmation type(TypeEnum type) {
    this.type = type;
    return this;
  }
}
