/*
 * A bill line that also carries a count and a max value. It reuses the parent's parcel layout and
 * appends count and max after type, title and price. The parent's write and read order must
 * therefore stay fixed for this class to decode correctly.
 */
package ru.zennomex.driver.api.data.taximeter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetBillInfoBlockWaitItem extends GetBillInfoBlockItem{
    @SerializedName("count")
    private int mCount;
    @SerializedName("max")
    private int mMax;

    public GetBillInfoBlockWaitItem() {

    }

    public int getCount() {
        return mCount;
    }

    public int getMax() {
        return mMax;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public void setMax(int max) {
        mMax = max;
    }

    @Override
    public String toString() {
        // Prints only count and max; the inherited type, title and price do not appear in this
        // text.
        return "GetBillInfoBlockWaitItem{" +
                "mCount=" + mCount +
                ", mMax=" + mMax +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first because the Parcel constructor calls super(in) before
        // reading count and max.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.mCount);
        dest.writeInt(this.mMax);
    }

    /**
     * Reads the parent's type, title and price, then count and max, in the order writeToParcel
     * writes them.
     */
    public GetBillInfoBlockWaitItem(Parcel in) {
        super(in);
        this.mCount = in.readInt();
        this.mMax = in.readInt();
    }

    public static final Parcelable.Creator<GetBillInfoBlockWaitItem> CREATOR = new Parcelable.Creator<GetBillInfoBlockWaitItem>() {
        @Override
        public GetBillInfoBlockWaitItem createFromParcel(Parcel source) {
            return new GetBillInfoBlockWaitItem(source);
        }

        @Override
        public GetBillInfoBlockWaitItem[] newArray(int size) {
            return new GetBillInfoBlockWaitItem[size];
        }
    };
}
