package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/**
 * A spin-the-city prize given as a promo code.
 */
public class SpinCityPromoCodePrize {
    @SerializedName("description")
    private String description = null;

    @SerializedName("promo_code")
    private String promoCode = null;

    @SerializedName("activation_link")
    private String activationLink = null;

    public String getDescription() {
        return this.description;
    }

    public String getPromoCode() {
        return this.promoCode;
    }

    public String getActivationLink() {
        return this.activationLink;
    }
}
