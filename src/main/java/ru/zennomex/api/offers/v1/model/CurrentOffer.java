package ru.zennomex.api.offers.v1.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** The offer the server holds for the driver now: its uuid and when it was made. */
public class CurrentOffer {
    @SerializedName("order_offer_uuid")
    private String orderOfferUuid = null;
    @SerializedName("timestamp")
    private Long timestamp = null;

    public String getOrderOfferUuid() {
        return orderOfferUuid;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CurrentOffer other = (CurrentOffer) o;
        return Objects.equals(orderOfferUuid, other.orderOfferUuid) && Objects.equals(timestamp, other.timestamp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderOfferUuid, timestamp);
    }

    @Override
    public String toString() {
        return "class CurrentOffer {\n    orderOfferUuid: " + orderOfferUuid + "\n    timestamp: " + timestamp + "\n}";
    }
}
