package ru.zennomex.api.v3.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * Баланс водителя и ссылка на его страницу
 */
public class AccountMoney {

    @SerializedName("url")
    private String url = null;
    @SerializedName("value")
    private BigDecimal value = null;

    public String getUrl() {
        return this.url;
    }

    public BigDecimal getValue() {
        return this.value;
    }
}
