/*
 * Holds a last known location reply: latitude and longitude as boxed Doubles, a gps_time long and
 * an int from the diff key. These are mapped by Gson and sent between components as a Parcelable.
 * The parcel carries only these four values, written and read in the order latitude, longitude,
 * time, diff.
 */
package ru.zennomex.driver.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

public class GetLastKnownLocationData extends ApiData {
    public static final Parcelable.Creator<GetLastKnownLocationData> CREATOR = new Parcelable.Creator<GetLastKnownLocationData>() {
        @Override
        public GetLastKnownLocationData createFromParcel(Parcel in) {
            return new GetLastKnownLocationData(in);
        }

        @Override
        public GetLastKnownLocationData[] newArray(int size) {
            return new GetLastKnownLocationData[size];
        }
    };
    @SerializedName("diff")
    private int mDiffInSeconds;
    /**
     * Boxed so a missing coordinate stays null rather than becoming 0.0.
     */
    @SerializedName("latitude")
    private Double mLatitude;
    @SerializedName("longitude")
    private Double mLongitude;
    @SerializedName("gps_time")
    private long mTime;

    public GetLastKnownLocationData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDiffInSeconds() {
        return this.mDiffInSeconds;
    }

    public Double getLatitude() {
        return this.mLatitude;
    }

    public Double getLongitude() {
        return this.mLongitude;
    }

    public long getTime() {
        return this.mTime;
    }

    public void setDiffInSeconds(int diffInSeconds) {
        this.mDiffInSeconds = diffInSeconds;
    }

    public void setLatitude(Double latitude) {
        this.mLatitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.mLongitude = longitude;
    }

    public void setTime(long time) {
        this.mTime = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null coordinate is written and read back
        // as null, which writeDouble could not do.
        dest.writeValue(this.mLatitude);
        dest.writeValue(this.mLongitude);
        dest.writeLong(this.mTime);
        dest.writeInt(this.mDiffInSeconds);
    }

    public GetLastKnownLocationData(Parcel parcel) {
        // readValue returns Object, so the cast to Double is needed; it yields null for a null
        // that writeValue stored.
        this.mLatitude = (Double) parcel.readValue(Double.class.getClassLoader());
        this.mLongitude = (Double) parcel.readValue(Double.class.getClassLoader());
        this.mTime = parcel.readLong();
        this.mDiffInSeconds = parcel.readInt();
    }
}
