/*
 * Maps bill block item kinds to and from JSON strings through Gson's @SerializedName, keeps the
 * same string in mValue for getValue(), and parcels a constant as its ordinal.
 */
package ru.zennomex.driver.type;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public enum GetBillBlockItemType implements Parcelable {
    @SerializedName("wait_time")
    WAIT_TIME("wait_time"),
    @SerializedName("price")
    PRICE("price"),
    @SerializedName("card")
    CARD("card"),
    @SerializedName("bonus")
    BONUS("bonus"),
    @SerializedName("coupon")
    COUPON("coupon"),
    @SerializedName("no_cash")
    NO_CASH("no_cash"),
    @SerializedName("cash")
    CASH("cash"),

    @SerializedName("HEAVY_LOAD")
    HEAVY_LOAD("HEAVY_LOAD");

    private String mValue;

    GetBillBlockItemType(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * Each enum constant is a single shared instance, so a value set here is seen by every later
     * getValue() call in the process, while Gson keeps using the annotation names.
     */
    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public GetBillBlockItemType createFromParcel(Parcel in) {
            // The ordinal read here indexes values() in declaration order, so 7 restores
            // HEAVY_LOAD.
            return GetBillBlockItemType.values()[in.readInt()];
        }

        @Override
        public GetBillBlockItemType[] newArray(int size) {
            return new GetBillBlockItemType[size];
        }
    };
}
