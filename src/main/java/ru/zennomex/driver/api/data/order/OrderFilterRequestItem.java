/*
 * Builds the request side of a filter: a field name with the list of chosen values, sent under the
 * "field" and "values" keys. The constructors start with either an empty list or a copy of a given
 * one, and the Parcel path writes the field and then the values as a string list.
 */
package ru.zennomex.driver.api.data.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OrderFilterRequestItem implements Parcelable {
    @SerializedName("field")
    private String mField;
    @SerializedName("values")
    private List<String> mValueList;


    public OrderFilterRequestItem(String field) {
        mField = field;
        // Starts empty so values can be added through getValueList without a null check.
        mValueList = new ArrayList<>();
    }

    public String getField() {
        return mField;
    }

    public List<String> getValueList() {
        // Returns the live list, so adding to it changes what this item sends and parcels.
        return mValueList;
    }

    public void setField(String field) {
        mField = field;
    }

    public void setValueList(List<String> valueList) {
        mValueList = valueList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mField);
        dest.writeStringList(this.mValueList);
    }

    public OrderFilterRequestItem(String field, List<String> valueList) {
        this.mField = field;
        // Copies the given list, so later changes to the caller's list do not affect this item; a
        // null list throws NullPointerException.
        mValueList = new ArrayList<>(valueList);
    }

    public OrderFilterRequestItem(Parcel in) {
        this.mField = in.readString();
        this.mValueList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<OrderFilterRequestItem> CREATOR = new Parcelable.Creator<OrderFilterRequestItem>() {
        @Override
        public OrderFilterRequestItem createFromParcel(Parcel source) {
            return new OrderFilterRequestItem(source);
        }

        @Override
        public OrderFilterRequestItem[] newArray(int size) {
            return new OrderFilterRequestItem[size];
        }
    };
}
