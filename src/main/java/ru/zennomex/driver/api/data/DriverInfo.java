/*
 * Keeps the driver session's auth token, device id and initial driver data, and passes them
 * between Android components as a Parcelable. setDeviceId also copies the id into the static
 * Tracker.deviceId and logs it, while getDeviceId and clear log the current id. No JSON keys are
 * declared here; values arrive through setters or a parcel.
 */
package ru.zennomex.driver.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.driver.profile2.DriverInitialData;
import app.driver.profile2.DriverInfoData;

import analytics4.Tracker;

import logging.Logger;

public class DriverInfo implements Parcelable {
    public static final Creator<DriverInfo> CREATOR = new Creator<DriverInfo>() {
        @Override
        public DriverInfo createFromParcel(Parcel in) {
            return new DriverInfo(in);
        }

        @Override
        public DriverInfo[] newArray(int size) {
            return new DriverInfo[size];
        }
    };
    private String authToken;
    private String deviceId;
    private DriverInitialData getDriverInitialData;

    public DriverInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Logs the id before wiping all three fields; Tracker.deviceId is left as it was.
     */
    public void clear() {
        Logger.appLogger.log("deviceId = %s", this.deviceId);
        this.authToken = null;
        this.deviceId = null;
        this.getDriverInitialData = null;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public String getDeviceId() {
        Logger.appLogger.log("deviceId = %s", this.deviceId);
        return this.deviceId;
    }

    public DriverInitialData getGetDriverInitialData() {
        return this.getDriverInitialData;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDeviceId(String deviceId) {
        // Only this setter updates Tracker.deviceId; the Parcel constructor assigns the field
        // directly, so a restored instance leaves the tracker unchanged.
        Tracker.deviceId = deviceId;
        Logger.appLogger.log("deviceId = %s", deviceId);
        this.deviceId = deviceId;
    }

    public void setGetDriverInitialData(DriverInitialData getDriverInitialData) {
        this.getDriverInitialData = getDriverInitialData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is token, device id, initial data; the private constructor reads the same
        // sequence.
        dest.writeString(this.authToken);
        dest.writeString(this.deviceId);
        dest.writeParcelable(this.getDriverInitialData, flags);
    }

    private DriverInfo(Parcel parcel) {
        this.authToken = parcel.readString();
        this.deviceId = parcel.readString();
        this.getDriverInitialData = (DriverInitialData) parcel.readParcelable(DriverInfoData.class.getClassLoader());
    }
}
