/*
 * A delivery address with coordinates, text, a numeric type, type text and a comment, read from
 * and written to JSON through Gson and passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the six fields in the same order, because a
 * Parcel carries no field names.
 */
package ru.zennomex.driver.api.v1.entity.offer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Address implements Parcelable {
    /**
     * Android finds this static field by reflection to rebuild Address instances and arrays from a
     * Parcel.
     */
    public static final Creator<Address> CREATOR = new AddressCreator();
    @SerializedName("address_comment")
    private String mAddressComment;
    @SerializedName("address_text")
    private String mAddressText;
    @SerializedName("address_type")
    private int mAddressType;
    @SerializedName("address_type_text")
    private String mAddressTypeText;
    /**
     * Latitude and longitude are kept as strings, exactly as they come in JSON; nothing here
     * parses or range-checks them.
     */
    @SerializedName("latitude")
    private String mLatitude;
    @SerializedName("longitude")
    private String mLongitude;


    static class AddressCreator implements Creator<Address> {

        @Override
        public Address[] newArray(int i) {
            return new Address[i];
        }

        AddressCreator() {
        }

        public Address createFromParcel(Parcel parcel) {
            return new Address(parcel);
        }
    }

    /**
     * Returns 0 because the parcel holds only strings and an int, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Gson, or a caller using the setters, build an empty instance; every field starts as
     * null or 0.
     */
    public Address() {
    }

    public Address(String latitude, String longitude, String addressText, int addressType, String addressTypeText, String addressComment) {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        this.mAddressText = addressText;
        this.mAddressType = addressType;
        this.mAddressTypeText = addressTypeText;
        this.mAddressComment = addressComment;
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them: latitude, longitude, text, type
     * int, type text, comment. Changing one side alone shifts every later read onto the wrong
     * field.
     */
    public Address(Parcel parcel) {
        this.mLatitude = parcel.readString();
        this.mLongitude = parcel.readString();
        this.mAddressText = parcel.readString();
        this.mAddressType = parcel.readInt();
        this.mAddressTypeText = parcel.readString();
        this.mAddressComment = parcel.readString();
    }

    public String getLatitude() {
        return this.mLatitude;
    }

    public String getLongitude() {
        return this.mLongitude;
    }

    public String getAddressText() {
        return this.mAddressText;
    }

    public int getAddressType() {
        return this.mAddressType;
    }

    public String getAddressTypeText() {
        return this.mAddressTypeText;
    }

    public String getAddressComment() {
        return this.mAddressComment;
    }

    public void setLatitude(String latitude) {
        this.mLatitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.mLongitude = longitude;
    }

    public void setAddressText(String addressText) {
        this.mAddressText = addressText;
    }

    public void setAddressType(int addressType) {
        this.mAddressType = addressType;
    }

    public void setAddressTypeText(String addressTypeText) {
        this.mAddressTypeText = addressTypeText;
    }

    public void setAddressComment(String addressComment) {
        this.mAddressComment = addressComment;
    }

    /**
     * The flags argument is ignored. Strings may be null, since Parcel.writeString accepts null
     * and readString returns it.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mLatitude);
        parcel.writeString(this.mLongitude);
        parcel.writeString(this.mAddressText);
        parcel.writeInt(this.mAddressType);
        parcel.writeString(this.mAddressTypeText);
        parcel.writeString(this.mAddressComment);
    }
}
