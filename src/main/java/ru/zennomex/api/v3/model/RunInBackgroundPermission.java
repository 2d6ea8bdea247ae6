/*
 * Holds settings for a check on whether the app may run in the background: whether the check is
 * on, how often it runs, a timing value for starting a dummy activity, and whether a dialog is
 * shown when the permission is missing. Gson reads them by their snake_case keys into boxed types,
 * so each setting can be absent (null) as well as true/false or a number. The fluent methods and
 * setters write the same four fields, and equals, hashCode and toString use them in declaration
 * order.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import format.FieldAppender;

import text.Continuation2;

public class RunInBackgroundPermission {

    @SerializedName("check_enabled")
    private Boolean checkEnabled = null;

    @SerializedName("check_interval_minutes")
    private Integer checkIntervalMinutes = null;

    @SerializedName("check_time_to_start_dummy_activity")
    private Integer checkTimeToStartDummyActivity = null;

    @SerializedName("missing_dialog_enabled")
    private Boolean missingDialogEnabled = null;

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public RunInBackgroundPermission checkEnabled(Boolean checkEnabled) {
        this.checkEnabled = checkEnabled;
        return this;
    }

    public RunInBackgroundPermission checkIntervalMinutes(Integer checkIntervalMinutes) {
        this.checkIntervalMinutes = checkIntervalMinutes;
        return this;
    }

    public RunInBackgroundPermission checkTimeToStartDummyActivity(Integer checkTimeToStartDummyActivity) {
        this.checkTimeToStartDummyActivity = checkTimeToStartDummyActivity;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        RunInBackgroundPermission other = (RunInBackgroundPermission) o;
        // The comparison is value-based on all four settings, so a fresh copy with the same values
        // compares equal.
        return Objects.equals(this.checkEnabled, other.checkEnabled)
         && Objects.equals(this.checkIntervalMinutes, other.checkIntervalMinutes)
         && Objects.equals(this.checkTimeToStartDummyActivity, other.checkTimeToStartDummyActivity)
         && Objects.equals(this.missingDialogEnabled, other.missingDialogEnabled);
    }

    public Integer getCheckIntervalMinutes() {
        return this.checkIntervalMinutes;
    }

    public Integer getCheckTimeToStartDummyActivity() {
        return this.checkTimeToStartDummyActivity;
    }

    @Override
    public int hashCode() {
        // The hash uses the same four settings in the same order as equals, so it stays consistent
        // with it.
        return Objects.hash(new Object[]{this.checkEnabled, this.checkIntervalMinutes, this.checkTimeToStartDummyActivity, this.missingDialogEnabled});
    }

    public Boolean isCheckEnabled() {
        return this.checkEnabled;
    }

    public Boolean isMissingDialogEnabled() {
        return this.missingDialogEnabled;
    }

    public RunInBackgroundPermission missingDialogEnabled(Boolean missingDialogEnabled) {
        this.missingDialogEnabled = missingDialogEnabled;
        return this;
    }

    public void setCheckEnabled(Boolean checkEnabled) {
        this.checkEnabled = checkEnabled;
    }

    public void setCheckIntervalMinutes(Integer checkIntervalMinutes) {
        this.checkIntervalMinutes = checkIntervalMinutes;
    }

    public void setCheckTimeToStartDummyActivity(Integer checkTimeToStartDummyActivity) {
        this.checkTimeToStartDummyActivity = checkTimeToStartDummyActivity;
    }

    public void setMissingDialogEnabled(Boolean missingDialogEnabled) {
        this.missingDialogEnabled = missingDialogEnabled;
    }

    @Override
    public String toString() {
        // Labels follow the Java field names, while Gson uses the snake_case keys, so printed text
        // and JSON name the settings differently.
        StringBuilder sb = f_2.a("class RunInBackgroundPermission {\n", "    checkEnabled: ");
        FieldAppender.append(sb, this.toIndentedString(this.checkEnabled), "\n", "    checkIntervalMinutes: ");
        FieldAppender.append(sb, this.toIndentedString(this.checkIntervalMinutes), "\n", "    checkTimeToStartDummyActivity: ");
        FieldAppender.append(sb, this.toIndentedString(this.checkTimeToStartDummyActivity), "\n", "    missingDialogEnabled: ");
        return Continuation2.finish(sb, this.toIndentedString(this.missingDialogEnabled), "", "");
    }
}
