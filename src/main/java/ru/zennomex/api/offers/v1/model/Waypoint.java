/*
 * Wraps a single nullable address, which Gson reads from the JSON key address and which can also
 * travel between Android components as a Parcelable. Equality, hashing and the Parcel round trip
 * all rest on that one field.
 */
package ru.zennomex.api.offers.v1.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class Waypoint implements Parcelable {
    @SerializedName("address")
    private String address = null;

    public Waypoint() {
    }

    public Waypoint address(String address) {
        this.address = address;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two instances are equal when their addresses are equal or both null; a subclass never
        // matches, because the exact classes are compared.
        return Objects.equals(this.address, ((Waypoint) obj).address);
    }

    public String getAddress() {
        return this.address;
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.address});
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("class Waypoint {\n");
        stringBuilder.append("    address: ");
        stringBuilder.append(toIndentedString(this.address));
        return stringBuilder.toString();
    }

    /**
     * Indents each line after the first of a multi-line value by four spaces; a string with no
     * line breaks comes back unchanged.
     */
    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the address with its type tag, so the Parcel constructor reads a null address back as
     * null.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.address);
    }

    public Waypoint(Parcel in) {
        this.address = (String) in.readValue(null);
    }

    public static final Creator<Waypoint> CREATOR = new Creator<Waypoint>() {
        public Waypoint createFromParcel(Parcel in) {
            return new Waypoint(in);
        }

        public Waypoint[] newArray(int size) {
            return new Waypoint[size];
        }
    };
}
