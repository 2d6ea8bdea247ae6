package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The body of registration/rent_type: whether the driver's car is their own or rented, for one chat message. */
public class RentType {
    @SerializedName("message_public_id")
    private String messagePublicId;

    @SerializedName("check_sum")
    private String checkSum;

    @SerializedName("rent_type")
    private RentTypeEnum rentType;

    public RentType messagePublicId(String messagePublicId) {
        this.messagePublicId = messagePublicId;
        return this;
    }

    public RentType checkSum(String checkSum) {
        this.checkSum = checkSum;
        return this;
    }

    public RentType rentType(RentTypeEnum rentType) {
        this.rentType = rentType;
        return this;
    }

    /** Sent as RegistrationActionGroup's rent type is read: RENT as "RENT", OWN as "". */
    public enum RentTypeEnum {
        @SerializedName("RENT") RENT,
        @SerializedName("") OWN
    }
}
