/*
 * Holds an orders reply, a count and a list of Order objects mapped by Gson, and passes it between
 * components as a Parcelable.
 */
package ru.zennomex.driver.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.api.v1.entity.offer.Order;

public class GetOrdersData extends ApiData {
    public static final Parcelable.Creator<GetOrdersData> CREATOR = new Parcelable.Creator<GetOrdersData>() {
        @Override
        public GetOrdersData createFromParcel(Parcel in) {
            return new GetOrdersData(in);
        }

        @Override
        public GetOrdersData[] newArray(int size) {
            return new GetOrdersData[size];
        }
    };
    /**
     * The count is stored as sent and is not derived from the list, so it may differ from
     * mOrderList.size().
     */
    @SerializedName("count")
    private int mCount;
    @SerializedName("orders")
    private List<Order> mOrderList;

    public GetOrdersData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCount() {
        return this.mCount;
    }

    public List<Order> getOrderList() {
        return this.mOrderList;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    public void setOrderList(List<Order> orderList) {
        this.mOrderList = orderList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first through Order's own writer, then the count; a null list is written
        // as -1, and createTypedArrayList turns it back into null.
        dest.writeTypedList(this.mOrderList);
        dest.writeInt(this.mCount);
    }

    public GetOrdersData(Parcel parcel) {
        this.mOrderList = parcel.createTypedArrayList(Order.CREATOR);
        this.mCount = parcel.readInt();
    }
}
