/*
 * Base for log entries written as JSON: a bank id plus an optional Android exception, API error
 * event and HTTP response, each under its own key. A subclass picks either the constructor that
 * reads the current user's bank id or the one that takes it directly.
 */
package ru.zennomex.driver.model.data.log;

import app.driver.profile2.ApiData;

import app.MainApplication;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.model.data.events.Event;

public class UserLog {
    @SerializedName("androidError")
    private Throwable mAndroidError;
    @SerializedName("apiError")
    private Event mApiError;
    @SerializedName("bankId")
    public String mBankId;
    @SerializedName("response")
    private ApiData mHttpResponse;

    // Defaults the bank id to the one of the current user.
    public UserLog() {
        this.mBankId = MainApplication.getInstance().userProvider.get().getBankId();
    }

    /**
     * Used by OrderLog, which looks the bank id up itself.
     */
    public UserLog(String bankId) {
        this.mBankId = bankId;
    }

    public void setAndroidError(Throwable androidError) {
        this.mAndroidError = androidError;
    }

    public void setApiError(Event apiError) {
        this.mApiError = apiError;
    }

    public void setBankId(String bankId) {
        this.mBankId = bankId;
    }

    /**
     * This overload takes an ApiData and fills the "response" key, not "apiError".
     */
    public void setApiError(ApiData httpResponse) {
        this.mHttpResponse = httpResponse;
    }
}
