/*
 * Represents one selectable option of an order filter: label, value, size, and day and night image
 * strings from the server, plus a field name and a selection flag. mField and isSelected carry no
 * SerializedName, yet both are written to the parcel, so a selection made through setSelected
 * survives being passed between components.
 */
package ru.zennomex.driver.api.data.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderFilterData implements Parcelable {
    @SerializedName("label")
    private String mLabel;
    @SerializedName("value")
    private String mValue;
    @SerializedName("size")
    private int mSize;
    /**
     * Carries no SerializedName, unlike the server fields around it; setField sets it.
     */
    private String mField;
    private boolean isSelected;
    @SerializedName("img_day")
    private String mImgDay;
    @SerializedName("img_night")
    private String mImgNight;


    public String getField() {
        return mField;
    }

    public String getImgDay() {
        return mImgDay;
    }

    public String getImgNight() {
        return mImgNight;
    }

    public String getLabel() {
        return mLabel;
    }

    public int getSize() {
        return mSize;
    }

    public String getValue() {
        return mValue;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setField(String field) {
        mField = field;
    }

    public void setImgDay(String imgDay) {
        mImgDay = imgDay;
    }

    public void setImgNight(String imgNight) {
        mImgNight = imgNight;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSize(int size) {
        mSize = size;
    }

    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (label, value, size, field, flag, day image, night image) must match the
        // constructor's read order exactly, since a parcel holds no field names.
        dest.writeString(this.mLabel);
        dest.writeString(this.mValue);
        dest.writeInt(this.mSize);
        dest.writeString(this.mField);
        // The flag is sent as a single byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(this.mImgDay);
        dest.writeString(this.mImgNight);
    }

    public OrderFilterData() {
    }

    public OrderFilterData(Parcel in) {
        this.mLabel = in.readString();
        this.mValue = in.readString();
        this.mSize = in.readInt();
        this.mField = in.readString();
        this.isSelected = in.readByte() != 0;
        this.mImgDay = in.readString();
        this.mImgNight = in.readString();
    }

    public static final Parcelable.Creator<OrderFilterData> CREATOR = new Parcelable.Creator<OrderFilterData>() {
        @Override
        public OrderFilterData createFromParcel(Parcel source) {
            return new OrderFilterData(source);
        }

        @Override
        public OrderFilterData[] newArray(int size) {
            return new OrderFilterData[size];
        }
    };
}
