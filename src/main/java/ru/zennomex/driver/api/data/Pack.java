/*
 * Holds one location sample: coordinates, speed, direction, three timestamps, two flags, a
 * distance and a low-speed delta. Gson maps these fields to JSON keys through the annotations, and
 * Android passes the object between components as a Parcelable. writeToParcel and the Parcel
 * constructor are a pair that write and read the same fields in one fixed order, so any field that
 * is added or moved must change in both. CREATOR is how the Android runtime rebuilds instances,
 * and the empty constructor serves code that fills a Pack through its setters.
 */
package ru.zennomex.driver.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Pack implements Parcelable {
    private int             mId;
    @SerializedName("lat")
    private double          mLat;
    @SerializedName("lon")
    private double          mLon;
    @SerializedName("speed")
    private float           mSpeed;
    @SerializedName("direction")
    private float           mDirection;
    @SerializedName("time")
    private long            mTime;
    @SerializedName("time_gps")
    private long            mTimeGps;
    @SerializedName("time_device")
    private long            mTimeDevice;

    /**
     * Boxed, so it can be null when the JSON has no is_faked value; the parcel form keeps only
     * true or not-true.
     */
    @SerializedName("is_faked")
    private Boolean         mFaked;
    @SerializedName("has_speed")
    private boolean         mHasSpeed;

    @SerializedName("dist")
    private float           mDistanceFromLastPack;

    @SerializedName("ls")
    private int             mDeltaLowSpeedTime;

    public Pack() {
    }

    public int getDeltaLowSpeedTime() {
        return mDeltaLowSpeedTime;
    }

    public float getDirection() {
        return mDirection;
    }

    public float getDistanceFromLastPack() {
        return mDistanceFromLastPack;
    }

    public boolean getHasSpeed() {
        return mHasSpeed;
    }

    public int getId() {
        return mId;
    }

    public double getLat() {
        return mLat;
    }

    public double getLon() {
        return mLon;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public long getTime() {
        return mTime;
    }

    public long getTimeDevice() {
        return mTimeDevice;
    }

    public long getTimeGps() {
        return mTimeGps;
    }

    public Boolean isFaked() {
        return mFaked;
    }

    public void setDeltaLowSpeedTime(int deltaLowSpeedTime) {
        this.mDeltaLowSpeedTime = deltaLowSpeedTime;
    }

    public void setDirection(float direction) {
        this.mDirection = direction;
    }

    public void setDistanceFromLastPack(float distanceFromLastPack) {
        this.mDistanceFromLastPack = distanceFromLastPack;
    }

    public void setFaked(Boolean faked) {
        this.mFaked = faked;
    }

    public void setHasSpeed(boolean hasSpeed) {
        this.mHasSpeed = hasSpeed;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setLat(double lat) {
        this.mLat = lat;
    }

    public void setLon(double lon) {
        this.mLon = lon;
    }

    public void setSpeed(float speed) {
        this.mSpeed = speed;
    }

    public void setTime(long time) {
        this.mTime = time;
    }

    public void setTimeDevice(long timeDevice) {
        this.mTimeDevice = timeDevice;
    }

    public void setTimeGps(long timeGps) {
        this.mTimeGps = timeGps;
    }

    /**
     * Zero tells Android that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Debug text with lat and lon joined as latLng=lat,lon; a null mFaked prints as null.
     */
    public String toString() {
        return new StringBuilder()
            .append("latLng=").append(mLat).append(",").append(mLon)
            .append(" mSpeed=").append(mSpeed)
            .append(" mDirection=").append(mDirection)
            .append(" mTime=").append(mTime)
            .append(" mTimeGps=").append(mTimeGps)
            .append(" mTimeDevice=").append(mTimeDevice)
            .append(" mFaked=").append(mFaked)
            .append(" mHasSpeed=").append(mHasSpeed)
            .append(" mDistanceFromLastPack=").append(mDistanceFromLastPack)
            .append(" mDeltaLowSpeedTime=").append(mDeltaLowSpeedTime)
        .toString();
    }

    // Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly, because a Parcel stores no
        // field names; swapping the speed and direction writes would silently swap those two
        // values on the reading side.
        dest.writeDouble(mLat);
        dest.writeDouble(mLon);
        dest.writeFloat(mSpeed);
        dest.writeFloat(mDirection);
        dest.writeLong(mTime);
        dest.writeLong(mTimeGps);
        dest.writeLong(mTimeDevice);
        // Boolean.TRUE.equals never unboxes, so a null mFaked is written as byte 0, the same as
        // false.
        dest.writeByte((byte) (Boolean.TRUE.equals(mFaked) ? 1 : 0));
        dest.writeByte((byte) (mHasSpeed ? 1 : 0));
        dest.writeFloat(mDistanceFromLastPack);
        dest.writeInt(mDeltaLowSpeedTime);
    }

    /**
     * Each read advances the parcel position by the size of its type, so a read out of order would
     * shift every later field.
     */
    public Pack(Parcel in) {
        mLat          = in.readDouble();
        mLon          = in.readDouble();
        mSpeed        = in.readFloat();
        mDirection    = in.readFloat();
        mTime         = in.readLong();
        mTimeGps      = in.readLong();
        mTimeDevice   = in.readLong();
        // Any nonzero byte reads as true, so after this line mFaked is never null, even if it was
        // null when written.
        mFaked        = in.readByte() != 0;
        mHasSpeed     = in.readByte() != 0;
        mDistanceFromLastPack = in.readFloat();
        mDeltaLowSpeedTime = in.readInt();
    }

    /**
     * Android's Parcelable contract needs this static field; the runtime finds it by name to
     * rebuild single Packs and arrays of them.
     */
    public static final Creator<Pack> CREATOR = new Creator<Pack>() {
        @Override
        public Pack createFromParcel(Parcel in) {
            return new Pack(in);
        }

        @Override
        public Pack[] newArray(int size) {
            return new Pack[size];
        }
    };
}
