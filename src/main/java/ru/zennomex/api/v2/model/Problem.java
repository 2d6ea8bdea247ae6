package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/** Whether the driver's own balance or the company's keeps the driver from taking orders. */
public class Problem {
    @SerializedName("driver_problem")
    private Boolean driverProblem = false;

    @SerializedName("company_problem")
    private Boolean companyProblem = false;

    public Boolean isDriverProblem() {
        return driverProblem;
    }

    public Boolean isCompanyProblem() {
        return companyProblem;
    }
}
