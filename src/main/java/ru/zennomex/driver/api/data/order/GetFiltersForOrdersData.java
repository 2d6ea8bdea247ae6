/*
 * Carries the list of order filters from a "filters" response. Gson fills the list; the Parcel
 * path writes it as a typed list and rebuilds each entry through OrderFilter.CREATOR, which in
 * turn rebuilds each filter's OrderFilterData entries.
 */
package ru.zennomex.driver.api.data.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

public class GetFiltersForOrdersData extends ApiData {
    @SerializedName("filters")
    private List<OrderFilter> mOrderFilterList;


    /**
     * Returns the held list itself, so changes made by callers show up in this object.
     */
    public List<OrderFilter> getOrderFilterList() {
        return mOrderFilterList;
    }

    public void setOrderFilterList(List<OrderFilter> orderFilterList) {
        mOrderFilterList = orderFilterList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the list; a null list is written as such and comes back as null from
        // createTypedArrayList.
        dest.writeTypedList(this.mOrderFilterList);
    }

    public GetFiltersForOrdersData() {
    }

    public GetFiltersForOrdersData(Parcel in) {
        this.mOrderFilterList = in.createTypedArrayList(OrderFilter.CREATOR);
    }

    public static final Parcelable.Creator<GetFiltersForOrdersData> CREATOR = new Parcelable.Creator<GetFiltersForOrdersData>() {
        @Override
        public GetFiltersForOrdersData createFromParcel(Parcel source) {
            return new GetFiltersForOrdersData(source);
        }

        @Override
        public GetFiltersForOrdersData[] newArray(int size) {
            return new GetFiltersForOrdersData[size];
        }
    };
}
