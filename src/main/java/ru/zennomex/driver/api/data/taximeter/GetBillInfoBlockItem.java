/*
 * One bill line: a typed title with an integer price, read from JSON by Gson and moved through
 * Parcels. In a Parcel the enum type is stored as its ordinal, with -1 standing for null. The
 * Parcel constructor reverses that, then reads title and price in the order they were written. The
 * wait-item subclass appends its own fields after these three.
 */
package ru.zennomex.driver.api.data.taximeter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.type.GetBillBlockItemType;

public class GetBillInfoBlockItem implements Parcelable {

    @SerializedName("type")
    private GetBillBlockItemType mGetBillBlockItemType;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("price")
    private int mPrice;

    public GetBillInfoBlockItem() {

    }

    /**
     * Builds a line directly, without JSON. The type and title are stored as given, with no null
     * checks.
     */
    public GetBillInfoBlockItem(GetBillBlockItemType getBillBlockItemType, String title, int price) {
        this.mGetBillBlockItemType = getBillBlockItemType;
        this.mTitle = title;
        this.mPrice = price;
    }

    public GetBillBlockItemType getGetBillBlockItemType() {
        return mGetBillBlockItemType;
    }

    public int getPrice() {
        return mPrice;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setGetBillBlockItemType(GetBillBlockItemType getBillBlockItemType) {
        mGetBillBlockItemType = getBillBlockItemType;
    }

    public void setPrice(int price) {
        mPrice = price;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String toString() {
        return "GetBillInfoBlockItem{" +
                "mGetBillBlockItemType=" + mGetBillBlockItemType +
                ", mTitle='" + mTitle + '\'' +
                ", mPrice=" + mPrice +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the ordinal ties parcelled data to the enum's declaration order. Reordering the
        // constants would make an existing ordinal decode to a different type.
        dest.writeInt(this.mGetBillBlockItemType == null ? -1 : this.mGetBillBlockItemType.ordinal());
        dest.writeString(this.mTitle);
        dest.writeInt(this.mPrice);
    }

    public GetBillInfoBlockItem(Parcel in) {
        int tmpMGetBillBlockItemType = in.readInt();
        // For example, 2 maps to values()[2] and -1 maps to null. A number outside the enum's
        // range throws ArrayIndexOutOfBoundsException.
        this.mGetBillBlockItemType = tmpMGetBillBlockItemType == -1 ? null : GetBillBlockItemType.values()[tmpMGetBillBlockItemType];
        this.mTitle = in.readString();
        this.mPrice = in.readInt();
    }

    public static final Parcelable.Creator<GetBillInfoBlockItem> CREATOR = new Parcelable.Creator<GetBillInfoBlockItem>() {
        @Override
        public GetBillInfoBlockItem createFromParcel(Parcel source) {
            return new GetBillInfoBlockItem(source);
        }

        @Override
        public GetBillInfoBlockItem[] newArray(int size) {
            return new GetBillInfoBlockItem[size];
        }
    };
}
