package ru.zennomex.api.v3.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The partners of the spin-the-city promo (SpinCityApi.getSpinCityPartners).
 */
public class SpinCityPartnersResponse {
    @SerializedName("partners")
    private List<SpinCityPartner> partners = null;

    public List<SpinCityPartner> getPartners() {
        return this.partners;
    }
}
