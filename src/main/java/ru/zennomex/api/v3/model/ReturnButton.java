/*
 * Models four nullable Boolean feature flags that Gson reads from the snake_case JSON keys. Each
 * flag has a getter, a void setter and a chaining setter that returns this. equals and hashCode
 * both use all four flags. toString lists them in declaration order under a class header. Because
 * two fields already start with "is", their getters carry a doubled prefix, and their chaining
 * setters have the names that getters would usually have.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.SectionAppender;

import text.Continuation2;

public class ReturnButton {
    /**
     * All four flags are Boolean objects; null means the key was missing or null in the JSON, and
     * it must not be treated as false without an explicit check.
     */
    @SerializedName("global_enabled")
    private Boolean globalEnabled;

    @SerializedName("is_expanded_area_and_transparency_enabled")
    private Boolean isExpandedAreaAndTransparencyEnabled;

    @SerializedName("is_hide_forever_available")
    private Boolean isHideForeverAvailable;

    @SerializedName("mode_switcher_enabled")
    private Boolean modeSwitcherEnabled;

    public ReturnButton() {
        this.globalEnabled = null;
        this.isExpandedAreaAndTransparencyEnabled = null;
        this.isHideForeverAvailable = null;
        this.modeSwitcherEnabled = null;
    }

    /**
     * For these Boolean fields the result is always "true", "false" or "null", because Boolean
     * text has no newlines to indent.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        // Uses exact class comparison, so a subclass instance with the same flags is still
        // unequal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ReturnButton returnButton = (ReturnButton) obj;
        // Every flag must match; a null on one side equals only a null on the other, so null and
        // false differ here.
        if (!Objects.equals(this.globalEnabled, returnButton.globalEnabled) || !Objects.equals(this.isExpandedAreaAndTransparencyEnabled, returnButton.isExpandedAreaAndTransparencyEnabled) || !Objects.equals(this.isHideForeverAvailable, returnButton.isHideForeverAvailable) || !Objects.equals(this.modeSwitcherEnabled, returnButton.modeSwitcherEnabled)) {
            result = false;
        }
        return result;
    }

    public ReturnButton globalEnabled(Boolean globalEnabled) {
        this.globalEnabled = globalEnabled;
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, which keeps the two consistent; with
        // all four null the result is 923521 (31 to the fourth power).
        return Objects.hash(new Object[]{this.globalEnabled, this.isExpandedAreaAndTransparencyEnabled, this.isHideForeverAvailable, this.modeSwitcherEnabled});
    }

    /**
     * Despite the "is" prefix, this stores the value and returns this for chaining; the matching
     * getter is isIsExpandedAreaAndTransparencyEnabled().
     */
    public ReturnButton isExpandedAreaAndTransparencyEnabled(Boolean isExpandedAreaAndTransparencyEnabled) {
        this.isExpandedAreaAndTransparencyEnabled = isExpandedAreaAndTransparencyEnabled;
        return this;
    }

    /**
     * Returns the raw Boolean, which can be null; code that writes "if (isGlobalEnabled())" throws
     * NullPointerException when the flag is unset.
     */
    public Boolean isGlobalEnabled() {
        return this.globalEnabled;
    }

    /**
     * Also a chaining setter rather than a getter; the value is read back through
     * isIsHideForeverAvailable().
     */
    public ReturnButton isHideForeverAvailable(Boolean isHideForeverAvailable) {
        this.isHideForeverAvailable = isHideForeverAvailable;
        return this;
    }

    /**
     * The doubled "isIs" prefix comes from adding "is" to a field name that already starts with
     * "is".
     */
    public Boolean isIsExpandedAreaAndTransparencyEnabled() {
        return this.isExpandedAreaAndTransparencyEnabled;
    }

    public Boolean isIsHideForeverAvailable() {
        return this.isHideForeverAvailable;
    }

    public Boolean isModeSwitcherEnabled() {
        return this.modeSwitcherEnabled;
    }

    public ReturnButton modeSwitcherEnabled(Boolean modeSwitcherEnabled) {
        this.modeSwitcherEnabled = modeSwitcherEnabled;
        return this;
    }

    public void setGlobalEnabled(Boolean globalEnabled) {
        this.globalEnabled = globalEnabled;
    }

    public void setIsExpandedAreaAndTransparencyEnabled(Boolean isExpandedAreaAndTransparencyEnabled) {
        this.isExpandedAreaAndTransparencyEnabled = isExpandedAreaAndTransparencyEnabled;
    }

    public void setIsHideForeverAvailable(Boolean isHideForeverAvailable) {
        this.isHideForeverAvailable = isHideForeverAvailable;
    }

    public void setModeSwitcherEnabled(Boolean modeSwitcherEnabled) {
        this.modeSwitcherEnabled = modeSwitcherEnabled;
    }

    @Override
    public String toString() {
        // The labels passed along use the plain field names, not the JSON keys, in declaration
        // order.
        StringBuilder sb = f_2.a("class ReturnButton {\n", "    globalEnabled: ");
        SectionAppender.append(sb, toIndentedString(this.globalEnabled), "\n", "    isExpandedAreaAndTransparencyEnabled: ");
        SectionAppender.append(sb, toIndentedString(this.isExpandedAreaAndTransparencyEnabled), "\n", "    isHideForeverAvailable: ");
        SectionAppender.append(sb, toIndentedString(this.isHideForeverAvailable), "\n", "    modeSwitcherEnabled: ");
        return Continuation2.appendAndBuild(sb, toIndentedString(this.modeSwitcherEnabled), "", "");
    }
}
