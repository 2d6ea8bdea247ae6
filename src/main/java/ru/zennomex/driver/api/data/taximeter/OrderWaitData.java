/*
 * Payload with an int state and a paid-wait-time object, read from JSON by Gson and passed through
 * Parcels. After the ApiData part, writeToParcel puts the state first and the nested PaidWaitTime
 * second. The Parcel constructor reads them in that order, so changing only one side would misread
 * both fields.
 */
package ru.zennomex.driver.api.data.taximeter;

import android.os.Parcel;
import android.os.Parcelable;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.api.v1.entity.offer.PaidWaitTime;

public class OrderWaitData extends ApiData {

    @SerializedName("paid_wait_time")
    private PaidWaitTime mPaidWaitTime;

    @SerializedName("state")
    private int mState;

    public PaidWaitTime getPaidWaitTime() {
        return mPaidWaitTime;
    }

    public int getState() {
        return mState;
    }

    public void setPaidWaitTime(PaidWaitTime paidWaitTime) {
        mPaidWaitTime = paidWaitTime;
    }

    public void setState(int state) {
        mState = state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(this.mState);
        dest.writeParcelable(this.mPaidWaitTime, flags);
    }

    public OrderWaitData() {
    }

    public OrderWaitData(Parcel in) {
        super(in);

        this.mState = in.readInt();
        // Passing PaidWaitTime's class loader lets the nested object's class be resolved when it
        // is unparcelled. A null PaidWaitTime comes back as null.
        this.mPaidWaitTime = in.readParcelable(PaidWaitTime.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderWaitData> CREATOR = new Parcelable.Creator<OrderWaitData>() {
        @Override
        public OrderWaitData createFromParcel(Parcel source) {
            return new OrderWaitData(source);
        }

        @Override
        public OrderWaitData[] newArray(int size) {
            return new OrderWaitData[size];
        }
    };
}
