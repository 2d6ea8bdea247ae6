package ru.zennomex.api.v3.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/** The partner dialog (GET registration/partner/dialog): the companies and cars the driver picks from. */
public class PartnerDialog {
    @SerializedName("cars")
    private List<PartnerDialogCarItem> cars = null;

    @SerializedName("companies")
    private List<PartnerDialogCompanyItem> companies = null;

    public List<PartnerDialogCarItem> getCars() {
        return cars;
    }

    public List<PartnerDialogCompanyItem> getCompanies() {
        return companies;
    }
}
