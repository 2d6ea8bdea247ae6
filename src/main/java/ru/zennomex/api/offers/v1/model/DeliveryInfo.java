package ru.zennomex.api.offers.v1.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.google.gson.annotations.SerializedName;

/** A delivery offer's items and options. */
public class DeliveryInfo implements Parcelable {
    @SerializedName("delivery_items")
    private List<DeliveryItem> deliveryItems = new ArrayList();

    @SerializedName("delivery_options")
    private List<DeliveryOption> deliveryOptions = new ArrayList();

    public DeliveryInfo() {
    }

    public List<DeliveryItem> getDeliveryItems() {
        return this.deliveryItems;
    }

    public List<DeliveryOption> getDeliveryOptions() {
        return this.deliveryOptions;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DeliveryInfo other = (DeliveryInfo) obj;
        return Objects.equals(this.deliveryItems, other.deliveryItems) && Objects.equals(this.deliveryOptions, other.deliveryOptions);
    }

    public int hashCode() {
        return Objects.hash(this.deliveryItems, this.deliveryOptions);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.deliveryItems);
        out.writeValue(this.deliveryOptions);
    }

    public DeliveryInfo(Parcel in) {
        this.deliveryItems = (List) in.readValue(DeliveryItem.class.getClassLoader());
        this.deliveryOptions = (List) in.readValue(DeliveryOption.class.getClassLoader());
    }

    public static final Creator<DeliveryInfo> CREATOR = new Creator<DeliveryInfo>() {
        public DeliveryInfo createFromParcel(Parcel in) {
            return new DeliveryInfo(in);
        }

        public DeliveryInfo[] newArray(int size) {
            return new DeliveryInfo[size];
        }
    };
}
