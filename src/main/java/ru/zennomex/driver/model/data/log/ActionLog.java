/*
 * Records one user action for Gson serialization: its name, value, date, app version and numeric
 * id, each stored under the JSON key in its @SerializedName. The four-argument constructor fills
 * every field except the id, which stays 0 until setId is called.
 */
package ru.zennomex.driver.model.data.log;

import com.google.gson.annotations.SerializedName;

public class ActionLog {
    @SerializedName("actionDate")
    private String mActionDate;
    @SerializedName("actionName")
    private String mActionName;
    @SerializedName("actionValue")
    private String mActionValue;
    @SerializedName("appVersion")
    private String mAppVersion;
    @SerializedName("id")
    private long mId;

    public ActionLog() {
    }

    /**
     * The date arrives as a ready-made string; its format is left to the caller.
     */
    public ActionLog(String actionName, String actionValue, String actionDate, String appVersion) {
        this.mActionName = actionName;
        this.mActionValue = actionValue;
        this.mActionDate = actionDate;
        this.mAppVersion = appVersion;
    }

    public String getActionDate() {
        return this.mActionDate;
    }

    public String getActionName() {
        return this.mActionName;
    }

    public String getActionValue() {
        return this.mActionValue;
    }

    public String getAppVersion() {
        return this.mAppVersion;
    }

    public long getId() {
        return this.mId;
    }

    public void setActionDate(String actionDate) {
        this.mActionDate = actionDate;
    }

    public void setActionName(String actionName) {
        this.mActionName = actionName;
    }

    public void setActionValue(String actionValue) {
        this.mActionValue = actionValue;
    }

    public void setAppVersion(String appVersion) {
        this.mAppVersion = appVersion;
    }

    public void setId(long id) {
        this.mId = id;
    }
}
