/*
 * Gson body holding a single action string, sent under the key action.
 */
package ru.zennomex.driver.api.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Запрос действия с портовой очередью
 */
public class BelriNexRequest {

    /**
     * Действие
     */
    @SerializedName("action")
    private String mAction;

    /**
     * The action is marked non-null at construction, but setAction accepts any value, including
     * null.
     */
    public BelriNexRequest(@NonNull String action) {
        this.mAction = action;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        this.mAction = action;
    }
}
