/*
 * Gson body for a driver taking an order. It carries the order id hash, an assign-anyway flag as
 * an int and an optional manual-action string, under the JSON keys idhash, assignAnyway and
 * manualaction.
 */
package ru.zennomex.driver.api.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Запрос на взятие заказа водителем
 */
public class AssignOrderRequest {
    /**
     * Ид заказа
     */
    @SerializedName("idhash")
    private String mIdHash;

    /**
     * Назначить, даже если уже назначен
     */
    @SerializedName("assignAnyway")
    private int mAssignAnyway;

    /**
     * Ручное назначение
     */
    @SerializedName("manualaction")
    private String mManualAction;

    /**
     * idHash is annotated non-null and manualAction nullable. Under Gson's default settings a null
     * manualAction is left out of the JSON rather than sent as null.
     */
    public AssignOrderRequest(@NonNull String idHash, int assignAnyway, @Nullable String manualAction) {
        this.mIdHash = idHash;
        this.mAssignAnyway = assignAnyway;
        this.mManualAction = manualAction;
    }

    public int getAssignAnyway() {
        return mAssignAnyway;
    }

    public String getIdHash() {
        return mIdHash;
    }

    public String getManualAction() {
        return mManualAction;
    }

    /**
     * The setters can change any field after construction, and setIdHash accepts null even though
     * the constructor marks the id as non-null.
     */
    public void setAssignAnyway(int assignAnyway) {
        this.mAssignAnyway = assignAnyway;
    }

    public void setIdHash(String idHash) {
        this.mIdHash = idHash;
    }

    public void setManualAction(String manualAction) {
        this.mManualAction = manualAction;
    }
}
