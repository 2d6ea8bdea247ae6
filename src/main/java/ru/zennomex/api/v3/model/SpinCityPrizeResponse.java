package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/**
 * The driver's spin-the-city prize (SpinCityApi.getSpinCityPrize): the partner and either a promo code prize or a common prize.
 */
public class SpinCityPrizeResponse {
    @SerializedName("partner")
    private SpinCityPartner partner = null;

    @SerializedName("promo_code_prize")
    private SpinCityPromoCodePrize promoCodePrize = null;

    @SerializedName("common_prize")
    private SpinCityCommonPrize commonPrize = null;

    public SpinCityPartner getPartner() {
        return this.partner;
    }

    public SpinCityPromoCodePrize getPromoCodePrize() {
        return this.promoCodePrize;
    }

    public SpinCityCommonPrize getCommonPrize() {
        return this.commonPrize;
    }
}
