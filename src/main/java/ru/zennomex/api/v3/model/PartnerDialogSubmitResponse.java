package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The answer to the partner dialog submit: the driver whose copy is made. */
public class PartnerDialogSubmitResponse {
    @SerializedName("driver_id")
    private String driverId = null;

    public String getDriverId() {
        return driverId;
    }
}
