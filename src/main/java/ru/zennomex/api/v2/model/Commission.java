package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/** One commission taken from a payment or a period's totals: its name and amount. */
public class Commission {
    @SerializedName("name")
    private String name;

    @SerializedName("amount")
    private Integer amount;

    public String getName() {
        return name;
    }

    public Integer getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "Commission(name=" + name + ", amount=" + amount + ")";
    }
}
