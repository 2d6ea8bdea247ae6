package ru.zennomex.driver.model.data.log;

import app.driver.profile2.ApiData;

import app.MainApplication;

import mg.b_2;

import ru.zennomex.driver.model.data.events.Event;

/**
 * Base for log entries: the bank id plus optional API, HTTP or Android error details.
 */
public class UserLog {
    @b_2("androidError")
    private Throwable mAndroidError;
    @b_2("apiError")
    private Event mApiError;
    @b_2("bankId")
    public String mBankId;
    @b_2("response")
    private ApiData mHttpResponse;

    // Defaults the bank id to the one of the current user.
    public UserLog() {
        this.mBankId = MainApplication.getInstance().userProvider.get().getBankId();
    }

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
     * This overload writes the HTTP response, not the API error. Since Event extends ApiData, the
     * static type of the argument picks the field.
     */
    public void setApiError(ApiData httpResponse) {
        this.mHttpResponse = httpResponse;
    }
}
