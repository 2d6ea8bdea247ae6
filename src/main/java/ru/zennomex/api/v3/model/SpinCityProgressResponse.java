package ru.zennomex.api.v3.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * The driver's progress in the spin-the-city promo (SpinCityApi.getSpinCityProgress).
 */
public class SpinCityProgressResponse {
    @SerializedName("available_prizes_count")
    private BigDecimal availablePrizesCount = null;

    @SerializedName("remaining_rides_count")
    private BigDecimal remainingRidesCount = null;

    @SerializedName("required_rides_count")
    private BigDecimal requiredRidesCount = null;

    public BigDecimal getAvailablePrizesCount() {
        return this.availablePrizesCount;
    }

    public BigDecimal getRemainingRidesCount() {
        return this.remainingRidesCount;
    }

    public BigDecimal getRequiredRidesCount() {
        return this.requiredRidesCount;
    }
}
