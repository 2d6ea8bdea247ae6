package ru.zennomex.driver.api.v1.entity.offer;

import android.os.Parcel;
import android.os.Parcelable;

import mg.b_2;

public enum OrderStatus implements Parcelable {
    @b_2("A")
    A(""),
    @b_2("R")
    R(""),
    @b_2("RJ")
    RJ(""),
    @b_2("MV")
    MV("Еду к клиенту"),
    @b_2("RC")
    RC("По адресу"),
    @b_2("OW")
    OW(""),
    @b_2("HD")
    HD(""),
    @b_2("RHD")
    RHD("Снять подстраховку"),
    @b_2("AR")
    AR(""),
    @b_2("CP")
    CP(""),
    @b_2("CC")
    CC(""),
    @b_2("FS")
    FS("Буду через 5 минут"),
    @b_2("RFS")
    RFS("Не успеваю через 5 минут"),
    @b_2("DC")
    DC("Сделать возврат");
    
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

    public boolean isByTheAddressOrOnTheWay() {
        return this == OW || this == RC;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }
}
