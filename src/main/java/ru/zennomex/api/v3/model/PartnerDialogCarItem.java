package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** A car of the partner dialog: its id and its name. */
public class PartnerDialogCarItem {
    @SerializedName("car_id")
    private Long carId = null;

    @SerializedName("car_name")
    private String carName = null;

    public Long getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }
}
