package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/**
 * A spin-the-city prize without a promo code.
 */
public class SpinCityCommonPrize {
    @SerializedName("description")
    private String description = null;

    public String getDescription() {
        return this.description;
    }
}
