package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The company and car the driver chose in the partner dialog. */
public class PartnerDialogSubmitRequest {
    @SerializedName("car_id")
    private Integer carId = null;

    @SerializedName("company_id")
    private Integer companyId = null;

    public Integer getCarId() {
        return carId;
    }

    public void setCarId(Integer carId) {
        this.carId = carId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }
}
