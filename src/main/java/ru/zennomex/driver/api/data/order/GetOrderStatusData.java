/*
 * Holds the state of a running order as reported by the server: a closed flag, the status enum,
 * waiting time and price, payment and several switches. Every field except error is final, so
 * after creation only setError changes it. The parcel layout begins with whatever ApiData writes,
 * followed by the fields in a fixed order that the private Parcel constructor reads back one for
 * one; a change to one side must be made to the other.
 */
package ru.zennomex.driver.api.data.order;

import android.os.Parcel;
import android.os.Parcelable;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.api.v1.entity.offer.OrderStatus;

public final class GetOrderStatusData extends ApiData {
    @SerializedName("is_closed")
    private final int isClosed;
    @SerializedName("allow_client_notification")
    private final int allowClientNotification;
    @SerializedName("status")
    private final OrderStatus status;
    @SerializedName("error")
    private int error;
    /**
     * Nullable wrappers: a missing JSON key leaves null instead of 0, and the parcel keeps that
     * null through writeValue and readValue.
     */
    @SerializedName("wait_time_sec")
    private final Integer waitTimeSec;
    @SerializedName("wait_time_driver")
    private final Integer waitTimeDriver;
    @SerializedName("wait_price")
    private final Integer waitPrice;
    @SerializedName("cameout")
    private final int cameout;
    @SerializedName("need_to_pay")
    private final int needToPay;
    @SerializedName("is_follow_me")
    private final boolean isFollowMe;
    @SerializedName("is_geo_streaming_enabled")
    private final boolean isGeoStreamingEnabled;
    @SerializedName("close_with_debt")
    private final boolean closeWithDebtAvailable;

    public int getAllowClientNotification() {
        return allowClientNotification;
    }

    public int getCameout() {
        return cameout;
    }

    public int getError() {
        return error;
    }

    public int getNeedToPay() {
        return needToPay;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public Integer getWaitPrice() {
        return waitPrice;
    }

    public Integer getWaitTimeDriver() {
        return waitTimeDriver;
    }

    public Integer getWaitTimeSec() {
        return waitTimeSec;
    }

    public boolean isCloseWithDebtAvailable() {
        return closeWithDebtAvailable;
    }

    /**
     * True only when the server sent exactly 1; 0, 2 or any other value yields false.
     */
    public boolean isClosed() {
        return isClosed == 1;
    }

    public boolean isFollowMe() {
        return isFollowMe;
    }

    public boolean isGeoStreamingEnabled() {
        return isGeoStreamingEnabled;
    }

    public void setError(int error) {
        this.error = error;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's part of the parcel goes first, matching super(in) at the start of the
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isClosed);
        dest.writeInt(this.allowClientNotification);
        // -1 stands for a null status; otherwise the ordinal is written, so reordering the
        // OrderStatus constants changes how existing parcels decode.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeInt(this.error);
        // writeValue tags each value with its type, so a null Integer comes back as null rather
        // than 0.
        dest.writeValue(this.waitTimeSec);
        dest.writeValue(this.waitTimeDriver);
        dest.writeValue(this.waitPrice);
        dest.writeInt(this.cameout);
        dest.writeInt(this.needToPay);
        // Each boolean travels as one byte, 1 for true and 0 for false; the constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.isFollowMe ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGeoStreamingEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.closeWithDebtAvailable ? (byte) 1 : (byte) 0);
    }

    /**
     * Private, so within this code a parcel can only be turned into an instance through CREATOR.
     */
    private GetOrderStatusData(Parcel in) {
        super(in);
        this.isClosed = in.readInt();
        this.allowClientNotification = in.readInt();
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : OrderStatus.values()[tmpStatus];
        this.error = in.readInt();
        this.waitTimeSec = (Integer) in.readValue(Integer.class.getClassLoader());
        this.waitTimeDriver = (Integer) in.readValue(Integer.class.getClassLoader());
        this.waitPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cameout = in.readInt();
        this.needToPay = in.readInt();
        this.isFollowMe = in.readByte() != 0;
        this.isGeoStreamingEnabled = in.readByte() != 0;
        this.closeWithDebtAvailable = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GetOrderStatusData> CREATOR = new Parcelable.Creator<GetOrderStatusData>() {
        @Override
        public GetOrderStatusData createFromParcel(Parcel source) {
            return new GetOrderStatusData(source);
        }

        @Override
        public GetOrderStatusData[] newArray(int size) {
            return new GetOrderStatusData[size];
        }
    };
}
