/*
 * Holds one bill field description, its label, name and type strings, filled from JSON by the Gson
 * keys or through setters, and moves it between Android components as a Parcelable.
 */
package ru.zennomex.driver.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BillField implements Parcelable {
    /**
     * createFromParcel uses the public Parcel constructor, which reads type, name and label in
     * that order.
     */
    public static final Creator<BillField> CREATOR = new Creator<BillField>() {
        @Override
        public BillField createFromParcel(Parcel in) {
            return new BillField(in);
        }

        @Override
        public BillField[] newArray(int size) {
            return new BillField[size];
        }
    };
    @SerializedName("label")
    private String mLabel;
    @SerializedName("name")
    private String mName;
    @SerializedName("type")
    private String mType;

    public BillField() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLabel() {
        return this.mLabel;
    }

    public String getName() {
        return this.mName;
    }

    public String getType() {
        return this.mType;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setType(String type) {
        this.mType = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is type, name, label, not the declaration order; the Parcel constructor
        // below must keep it, and null strings round-trip as null.
        dest.writeString(this.mType);
        dest.writeString(this.mName);
        dest.writeString(this.mLabel);
    }

    public BillField(Parcel parcel) {
        this.mType = parcel.readString();
        this.mName = parcel.readString();
        this.mLabel = parcel.readString();
    }
}
