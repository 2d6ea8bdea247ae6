/*
 * Gson body carrying only the order id hash, under the key idhash.
 */
package ru.zennomex.driver.api.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Сброс счёта заказа
 */
public class ClearBillRequest {

    /**
     * Ид заказа
     */
    @SerializedName("idhash")
    private String mIdHash;

    /**
     * The id is marked non-null here, but setIdHash takes any value afterwards.
     */
    public ClearBillRequest(@NonNull String idHash) {
        this.mIdHash = idHash;
    }

    public String getIdHash() {
        return mIdHash;
    }

    public void setIdHash(String idHash) {
        this.mIdHash = idHash;
    }
    
}
