/*
 * Gson body marking an order's changes as seen. It carries the order id hash and the revision
 * string under the keys idhash and revision.
 */
package ru.zennomex.driver.api.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Запрос отметки изменений заказа как просмотренных
 */
public class OrderChangesViewedRequest {

    /**
     * Ид заказа
     */
    @SerializedName("idhash")
    private String mIdhash;

    /**
     * Ревизия заказа
     */
    @SerializedName("revision")
    private String mRevision;

    /**
     * Both values are annotated non-null here. The setters carry no such annotation and accept
     * null.
     */
    public OrderChangesViewedRequest(@NonNull String idhash,@NonNull String revision) {
        this.mIdhash = idhash;
        this.mRevision = revision;
    }

    public String getIdhash() {
        return mIdhash;
    }

    public String getRevision() {
        return mRevision;
    }

    public void setIdhash(String idhash) {
        this.mIdhash = idhash;
    }

    public void setRevision(String revision) {
        this.mRevision = revision;
    }
}
