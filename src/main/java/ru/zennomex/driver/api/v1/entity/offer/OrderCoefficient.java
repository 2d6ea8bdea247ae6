/*
 * A titled value for an order, sent by the server as JSON "title" and "value" and moved between
 * Android components as a Parcelable. Both fields are plain strings that are stored as given,
 * without parsing.
 */
package ru.zennomex.driver.api.v1.entity.offer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderCoefficient implements Parcelable {
    /**
     * Android reads this field by reflection to recreate OrderCoefficient objects from a Parcel.
     */
    public static final Creator<OrderCoefficient> CREATOR = new OrderCoefficientCreator();
    @SerializedName("title")
    private String mTitle;
    @SerializedName("value")
    private String mValue;


    static class OrderCoefficientCreator implements Creator<OrderCoefficient> {

        @Override
        public OrderCoefficient[] newArray(int i) {
            return new OrderCoefficient[i];
        }

        OrderCoefficientCreator() {
        }

        public OrderCoefficient createFromParcel(Parcel parcel) {
            return new OrderCoefficient(parcel);
        }
    }

    public int describeContents() {
        return 0;
    }

    public OrderCoefficient() {
    }

    public OrderCoefficient(String title, String value) {
        this.mTitle = title;
        this.mValue = value;
    }

    /**
     * Reads the title and then the value, mirroring writeToParcel; the two strings must stay in
     * the same order on both sides, or they come back swapped.
     */
    public OrderCoefficient(Parcel parcel) {
        this.mTitle = parcel.readString();
        this.mValue = parcel.readString();
    }

    public String getTitle() {
        return this.mTitle;
    }

    public String getValue() {
        return this.mValue;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    /**
     * Writes the title and then the value; the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mTitle);
        parcel.writeString(this.mValue);
    }
}
