/*
 * Gson body for a token status: active as an int and an optional autoget value as an Integer.
 */
package ru.zennomex.driver.api.request;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Установить статус токена
 */
public class SetTokenStatusRequest {

    /**
     * Активен ли
     */
    @SerializedName("active")
    private int mActive;

    /**
     * Автоматическое взятие
     */
    @SerializedName("autoget")
    private Integer mAutoGet;

    /**
     * A null autoGet leaves the field null, which under Gson's default settings drops autoget from
     * the JSON. The int active is always written.
     */
    public SetTokenStatusRequest(int active, @Nullable Integer autoGet) {
        this.mActive = active;
        this.mAutoGet = autoGet;
    }

    public int getActive() {
        return mActive;
    }

    public Integer getAutoGet() {
        return mAutoGet;
    }

    public void setActive(int active) {
        this.mActive = active;
    }

    public void setAutoGet(Integer autoGet) {
        this.mAutoGet = autoGet;
    }
}
