/*
 * Describes a delivery type entry with a checksum string, a nullable Boolean flag and a message
 * public id, each mapped by Gson from its annotated JSON key. Values are set by chaining methods
 * or setters and read by getters. The flag's getter follows the field name and is called
 * isIsDeliveryType. equals and hashCode use all three fields in declaration order, and toString
 * prints them on labelled lines.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.StringAppender;

import format.Continuation2;

public class DeliveryType {
    @SerializedName("check_sum")
    private String checkSum = null;

    /**
     * A Boolean with three states: true, false, and null when the key is absent. equals treats
     * null and false as different.
     */
    @SerializedName("is_delivery_type")
    private Boolean isDeliveryType = null;

    @SerializedName("message_public_id")
    private String messagePublicId = null;

    private String toIndentedString(Object o) {
        if (o == null)
            return "null";
        return o.toString().replace("\n", "\n    ");
    }

    public DeliveryType checkSum(String checkSum) {
        this.checkSum = checkSum;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        DeliveryType deliveryType = (DeliveryType) o;
        // The checksum is compared first; if it differs, neither of the other fields is checked.
        boolean same = Objects.equals(this.checkSum, deliveryType.checkSum);
        if (same) {
            same = Objects.equals(this.isDeliveryType, deliveryType.isDeliveryType);
            if (same) {
                boolean sameMessageId = Objects.equals(this.messagePublicId, deliveryType.messagePublicId);
                if (!sameMessageId)
                    result = false;
                return result;
            }
        }
        return false;
    }

    public String getCheckSum() {
        return this.checkSum;
    }

    public String getMessagePublicId() {
        return this.messagePublicId;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts the null Boolean, so an entry with no flag still hashes without
        // error.
        return Objects.hash(this.checkSum, this.isDeliveryType, this.messagePublicId);
    }

    public DeliveryType isDeliveryType(Boolean isDeliveryType) {
        this.isDeliveryType = isDeliveryType;
        return this;
    }

    /**
     * May return null, so callers must not unbox the result directly into a boolean.
     */
    public Boolean isIsDeliveryType() {
        return this.isDeliveryType;
    }

    public DeliveryType messagePublicId(String messagePublicId) {
        this.messagePublicId = messagePublicId;
        return this;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setIsDeliveryType(Boolean isDeliveryType) {
        this.isDeliveryType = isDeliveryType;
    }

    public void setMessagePublicId(String messagePublicId) {
        this.messagePublicId = messagePublicId;
    }

    @Override
    public String toString() {
        // Prints checkSum, isDeliveryType and messagePublicId in that order, each after its own
        // label.
        StringBuilder stringBuilder = f_2.a("class DeliveryType {\n", "    checkSum: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.checkSum), "\n", "    isDeliveryType: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.isDeliveryType), "\n", "    messagePublicId: ");
        return Continuation2.appendAndBuild(stringBuilder, toIndentedString(this.messagePublicId), "", "");
    }
}
