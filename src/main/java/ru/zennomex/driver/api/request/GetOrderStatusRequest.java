/*
 * Gson body carrying only the order id hash under idhash, used to ask for an order's status.
 */
package ru.zennomex.driver.api.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Запрос получения статуса заказа
 */
public class GetOrderStatusRequest {

    /**
     * Ид заказа
     */
    @SerializedName("idhash")
    private String mIdHash;

    /**
     * The id is marked non-null, but the setter accepts null afterwards.
     */
    public GetOrderStatusRequest(@NonNull String idHash) {
        this.mIdHash = idHash;
    }

    public String getIdHash() {
        return mIdHash;
    }

    public void setIdHash(String idHash) {
        this.mIdHash = idHash;
    }
}
