package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/** One paid option of a Payment: its name and cost. */
public class PaymentOption {
    @SerializedName("name")
    private String name;

    @SerializedName("cost")
    private Integer cost;

    public String getName() {
        return name;
    }

    public Integer getCost() {
        return cost;
    }
}
