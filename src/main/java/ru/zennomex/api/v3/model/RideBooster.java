/*
 * Groups one nullable enable flag with six color strings, split into background, main and second
 * colors, each in a day and a night variant, all under snake_case JSON keys. Every field has a
 * getter, a void setter and a chaining setter that returns this. equals and hashCode cover all
 * seven fields in the same order. toString renders them in declaration order under a class header.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.SectionAppender;

import text.Continuation2;

public class RideBooster {
    /**
     * Nullable Boolean: null means the JSON gave no value, and unboxing the result of
     * isGlobalEnabled() throws NullPointerException in that case.
     */
    @SerializedName("global_enabled")
    private Boolean globalEnabled;

    /**
     * The colors are kept as raw strings; no parsing or format check happens here, so any text,
     * including an empty string, passes through unchanged to whoever reads it.
     */
    @SerializedName("background_color_day")
    private String backgroundColorDay;

    @SerializedName("background_color_night")
    private String backgroundColorNight;

    @SerializedName("main_color_day")
    private String mainColorDay;

    @SerializedName("main_color_night")
    private String mainColorNight;

    @SerializedName("second_color_day")
    private String secondColorDay;

    @SerializedName("second_color_night")
    private String secondColorNight;

    public RideBooster() {
        this.globalEnabled = null;
        this.backgroundColorDay = null;
        this.backgroundColorNight = null;
        this.mainColorDay = null;
        this.mainColorNight = null;
        this.secondColorDay = null;
        this.secondColorNight = null;
    }

    /**
     * Color strings normally contain no newlines, so in practice this only turns a null into the
     * text "null".
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public RideBooster backgroundColorDay(String backgroundColorDay) {
        this.backgroundColorDay = backgroundColorDay;
        return this;
    }

    public RideBooster backgroundColorNight(String backgroundColorNight) {
        this.backgroundColorNight = backgroundColorNight;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        // Exact class comparison makes a subclass instance unequal even when all seven fields
        // match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RideBooster rideBooster = (RideBooster) obj;
        // The chain of || stops at the first field that differs; the order of the checks affects
        // only speed, not the result. Color strings are compared exactly, so different letter case
        // counts as a mismatch.
        if (!Objects.equals(this.globalEnabled, rideBooster.globalEnabled) || !Objects.equals(this.backgroundColorDay, rideBooster.backgroundColorDay) || !Objects.equals(this.backgroundColorNight, rideBooster.backgroundColorNight) || !Objects.equals(this.mainColorDay, rideBooster.mainColorDay) || !Objects.equals(this.mainColorNight, rideBooster.mainColorNight) || !Objects.equals(this.secondColorDay, rideBooster.secondColorDay) || !Objects.equals(this.secondColorNight, rideBooster.secondColorNight)) {
            result = false;
        }
        return result;
    }

    public String getBackgroundColorDay() {
        return this.backgroundColorDay;
    }

    public String getBackgroundColorNight() {
        return this.backgroundColorNight;
    }

    public String getMainColorDay() {
        return this.mainColorDay;
    }

    public String getMainColorNight() {
        return this.mainColorNight;
    }

    public String getSecondColorDay() {
        return this.secondColorDay;
    }

    public String getSecondColorNight() {
        return this.secondColorNight;
    }

    public RideBooster globalEnabled(Boolean globalEnabled) {
        this.globalEnabled = globalEnabled;
        return this;
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, so equal objects always get equal hashes. With
        // every field null, 31 to the seventh power (27512614111) wraps in int arithmetic to
        // 1742810335.
        return Objects.hash(new Object[]{this.globalEnabled, this.backgroundColorDay, this.backgroundColorNight, this.mainColorDay, this.mainColorNight, this.secondColorDay, this.secondColorNight});
    }

    /**
     * Returns the Boolean unchanged; callers that need a plain boolean should compare with
     * Boolean.TRUE to treat null as off without throwing.
     */
    public Boolean isGlobalEnabled() {
        return this.globalEnabled;
    }

    /**
     * Chaining setters like this return this, so a whole theme can be set in one expression, e.g.
     * new RideBooster().mainColorDay(a).mainColorNight(b).
     */
    public RideBooster mainColorDay(String mainColorDay) {
        this.mainColorDay = mainColorDay;
        return this;
    }

    public RideBooster mainColorNight(String mainColorNight) {
        this.mainColorNight = mainColorNight;
        return this;
    }

    public RideBooster secondColorDay(String secondColorDay) {
        this.secondColorDay = secondColorDay;
        return this;
    }

    public RideBooster secondColorNight(String secondColorNight) {
        this.secondColorNight = secondColorNight;
        return this;
    }

    /**
     * The void setters assign the same fields as the chaining ones; both forms accept null and
     * store it as given.
     */
    public void setBackgroundColorDay(String backgroundColorDay) {
        this.backgroundColorDay = backgroundColorDay;
    }

    public void setBackgroundColorNight(String backgroundColorNight) {
        this.backgroundColorNight = backgroundColorNight;
    }

    public void setGlobalEnabled(Boolean globalEnabled) {
        this.globalEnabled = globalEnabled;
    }

    public void setMainColorDay(String mainColorDay) {
        this.mainColorDay = mainColorDay;
    }

    public void setMainColorNight(String mainColorNight) {
        this.mainColorNight = mainColorNight;
    }

    public void setSecondColorDay(String secondColorDay) {
        this.secondColorDay = secondColorDay;
    }

    public void setSecondColorNight(String secondColorNight) {
        this.secondColorNight = secondColorNight;
    }

    @Override
    public String toString() {
        // Produces a header line plus one label for each of the seven fields, in declaration
        // order; the last value is followed only by empty strings.
        StringBuilder sb = f_2.a("class RideBooster {\n", "    globalEnabled: ");
        SectionAppender.append(sb, toIndentedString(this.globalEnabled), "\n", "    backgroundColorDay: ");
        SectionAppender.append(sb, toIndentedString(this.backgroundColorDay), "\n", "    backgroundColorNight: ");
        SectionAppender.append(sb, toIndentedString(this.backgroundColorNight), "\n", "    mainColorDay: ");
        SectionAppender.append(sb, toIndentedString(this.mainColorDay), "\n", "    mainColorNight: ");
        SectionAppender.append(sb, toIndentedString(this.mainColorNight), "\n", "    secondColorDay: ");
        SectionAppender.append(sb, toIndentedString(this.secondColorDay), "\n", "    secondColorNight: ");
        return Continuation2.appendAndBuild(sb, toIndentedString(this.secondColorNight), "", "");
    }
}
