package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** A company of the partner dialog: its id and its name. */
public class PartnerDialogCompanyItem {
    @SerializedName("company_id")
    private Long companyId = null;

    @SerializedName("company_name")
    private String companyName = null;

    public Long getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }
}
