/*
 * The status codes of an order. Gson maps each JSON code string to the constant of the same name.
 * Some constants carry a Russian action label; the rest have an empty description. Parceling
 * writes only the constant's ordinal, so the order of declaration is part of the wire format
 * between components.
 */
package ru.zennomex.driver.api.v1.entity.offer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public enum OrderStatus implements Parcelable {
    @SerializedName("A")
    A(""),
    @SerializedName("R")
    R(""),
    @SerializedName("RJ")
    RJ(""),
    @SerializedName("MV")
    MV("Еду к клиенту"),
    @SerializedName("RC")
    RC("По адресу"),
    @SerializedName("OW")
    OW(""),
    @SerializedName("HD")
    HD(""),
    @SerializedName("RHD")
    RHD("Снять подстраховку"),
    @SerializedName("AR")
    AR(""),
    @SerializedName("CP")
    CP(""),
    @SerializedName("CC")
    CC(""),
    @SerializedName("FS")
    FS("Буду через 5 минут"),
    @SerializedName("RFS")
    RFS("Не успеваю через 5 минут"),
    @SerializedName("DC")
    DC("Сделать возврат");
    
    /**
     * A raw Creator; createFromParcel turns the stored ordinal back into a constant.
     */
    public static final Creator CREATOR = new OrderStatusCreator();
    private final String description;

    static class OrderStatusCreator implements Creator {

        @Override
        public OrderStatus[] newArray(int i) {
            return new OrderStatus[i];
        }

        OrderStatusCreator() {
        }

        public OrderStatus createFromParcel(Parcel parcel) {
            // Indexes values() by the stored ordinal, so inserting or reordering constants changes
            // what existing parcels decode to; an out-of-range int throws
            // ArrayIndexOutOfBoundsException.
            return OrderStatus.values()[parcel.readInt()];
        }
    }

    public int describeContents() {
        return 0;
    }

    private OrderStatus(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * True for exactly two statuses, OW and RC; every other constant returns false.
     */
    public boolean isByTheAddressOrOnTheWay() {
        return this == OW || this == RC;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }
}
