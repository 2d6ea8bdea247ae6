/*
 * Describes one order filter: its title, the field it applies to, a visibility flag for the red
 * robot state and its selectable options as OrderFilterData. Gson fills it from JSON; the Parcel
 * path writes title, field, flag and then the options list, and reads them back in the same order.
 */
package ru.zennomex.driver.api.data.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OrderFilter implements Parcelable {
    @SerializedName("title")
    private String mTitle;
    @SerializedName("field")
    private String mField;
    /**
     * Stored as the server's int; the getter and setter translate it to and from a boolean.
     */
    @SerializedName("is_visible_on_red_robot")
    private int isVisibleOnRedRobot;
    @SerializedName("data")
    private List<OrderFilterData> mFilterDataList;


    public String getField() {
        return mField;
    }

    public List<OrderFilterData> getFilterDataList() {
        return mFilterDataList;
    }

    public boolean getIsVisibleOnRedRobot() {
        // True only for 1, so a server value of 2 or -1 counts as not visible.
        return isVisibleOnRedRobot == 1;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setField(String field) {
        mField = field;
    }

    public void setFilterDataList(List<OrderFilterData> filterDataList) {
        mFilterDataList = filterDataList;
    }

    public void setIsVisibleOnRedRobot(boolean isVisibleOnRedRobot) {
        // Stores 1 for true and 0 for false, which getIsVisibleOnRedRobot turns back into the same
        // boolean.
        this.isVisibleOnRedRobot = isVisibleOnRedRobot ? 1 : 0;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTitle);
        dest.writeString(this.mField);
        dest.writeInt(this.isVisibleOnRedRobot);
        dest.writeTypedList(this.mFilterDataList);
    }

    public OrderFilter() {
    }

    public OrderFilter(Parcel in) {
        this.mTitle = in.readString();
        this.mField = in.readString();
        this.isVisibleOnRedRobot = in.readInt();
        this.mFilterDataList = in.createTypedArrayList(OrderFilterData.CREATOR);
    }

    public static final Parcelable.Creator<OrderFilter> CREATOR = new Parcelable.Creator<OrderFilter>() {
        @Override
        public OrderFilter createFromParcel(Parcel source) {
            return new OrderFilter(source);
        }

        @Override
        public OrderFilter[] newArray(int size) {
            return new OrderFilter[size];
        }
    };
}
