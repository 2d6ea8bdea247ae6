/*
 * An order's distance text with two flags, one that the distance is real and one that computing
 * the real distance failed. It can be passed as a Parcelable and compared by value, with equals
 * and hashCode covering all three fields.
 */
package ru.zennomex.driver.api.v1.entity.offer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class OrderDistance implements Parcelable {
    public static final Creator<OrderDistance> CREATOR = new OrderDistanceCreator();
    private String mDistance;
    private boolean isReal;
    private boolean isRealDistanceFailed;


    static class OrderDistanceCreator implements Creator<OrderDistance> {

        @Override
        public OrderDistance[] newArray(int i) {
            return new OrderDistance[i];
        }

        OrderDistanceCreator() {
        }

        public OrderDistance createFromParcel(Parcel parcel) {
            return new OrderDistance(parcel);
        }
    }

    public int describeContents() {
        return 0;
    }

    public OrderDistance() {
    }

    public OrderDistance(String distance, boolean isReal, boolean isRealDistanceFailed) {
        this.mDistance = distance;
        this.isReal = isReal;
        this.isRealDistanceFailed = isRealDistanceFailed;
    }

    /**
     * Booleans travel as single bytes: any nonzero byte reads as true, so a written 1 gives true
     * and 0 gives false.
     */
    public OrderDistance(Parcel parcel) {
        this.mDistance = parcel.readString();
        // failed starts true and is cleared only when the second byte is 0, so a flag byte of 1
        // restores isRealDistanceFailed as true.
        boolean failed = true;
        // Read order must match writeToParcel: distance string, then isReal, then
        // isRealDistanceFailed.
        this.isReal = parcel.readByte() != (byte) 0;
        if (parcel.readByte() == (byte) 0) {
            failed = false;
        }
        this.isRealDistanceFailed = failed;
    }

    public String getDistance() {
        return this.mDistance;
    }

    public boolean isReal() {
        return this.isReal;
    }

    public boolean isRealDistanceFailed() {
        return this.isRealDistanceFailed;
    }

    public void setDistance(String distance) {
        this.mDistance = distance;
    }

    public void setReal(boolean isReal) {
        this.isReal = isReal;
    }

    public void setRealDistanceFailed(boolean isRealDistanceFailed) {
        this.isRealDistanceFailed = isRealDistanceFailed;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mDistance);
        parcel.writeByte((byte) (this.isReal ? 1 : 0));
        parcel.writeByte((byte) (this.isRealDistanceFailed ? 1 : 0));
    }

    /**
     * Two distances are equal only when both flags match and the strings are equal or both null; a
     * subclass instance never equals a plain OrderDistance, because the classes are compared.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OrderDistance orderDistance = (OrderDistance) obj;
        if (this.isReal == orderDistance.isReal && this.isRealDistanceFailed == orderDistance.isRealDistanceFailed && Objects.equals(this.mDistance, orderDistance.mDistance)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same three fields that equals compares, so objects that are equal always get
     * equal hash codes.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.mDistance, Boolean.valueOf(this.isReal), Boolean.valueOf(this.isRealDistanceFailed)});
    }
}
