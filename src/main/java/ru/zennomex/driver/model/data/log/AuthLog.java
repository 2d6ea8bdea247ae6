/*
 * Describes an authentication attempt for logging: phone number, device id, success flag, error
 * message, SMS code, registration type and token, plus the bank id inherited from UserLog. AuthLog
 * has no setters of its own, so its fields are filled through the nested Builder, which collects
 * values with chained setters and copies them into a new AuthLog in build(). build() runs the
 * no-arg UserLog constructor, which first sets the current user's bank id, and then overwrites
 * that bank id with the builder's driver id.
 */
package ru.zennomex.driver.model.data.log;

import com.google.gson.annotations.SerializedName;

public class AuthLog extends UserLog {
    @SerializedName("deviceId")
    private String mDeviceId;
    @SerializedName("error")
    private String mErrorMessage;
    @SerializedName("success")
    private Boolean mIsSuccess;
    @SerializedName("phoneNumber")
    private String mPhoneNumber;
    @SerializedName("registerType")
    private String mRegisterType;
    @SerializedName("smsCode")
    private String mSmsCode;
    @SerializedName("token")
    private String mToken;

    public static class Builder {
        private String mDeviceId;
        private String mDriverId;
        private String mErrorMessage;
        private Boolean mIsSuccess;
        private String mPhoneNumber;
        private String mRegisterType;
        private String mSmsCode;
        private String mToken;

        /**
         * Each call creates a new AuthLog, so one builder can produce several logs with the values
         * set so far.
         */
        public AuthLog build() {
            AuthLog authLog = new AuthLog();
            authLog.mPhoneNumber = this.mPhoneNumber;
            authLog.mDeviceId = this.mDeviceId;
            authLog.mIsSuccess = this.mIsSuccess;
            authLog.mErrorMessage = this.mErrorMessage;
            authLog.mSmsCode = this.mSmsCode;
            authLog.mRegisterType = this.mRegisterType;
            authLog.mToken = this.mToken;
            // The driver id goes into the inherited bankId field, replacing the value set by the
            // UserLog constructor; without setDriverId it becomes null.
            authLog.mBankId = this.mDriverId;
            return authLog;
        }

        public Builder setDeviceId(String deviceId) {
            this.mDeviceId = deviceId;
            return this;
        }

        public Builder setDriverId(String driverId) {
            this.mDriverId = driverId;
            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            this.mErrorMessage = errorMessage;
            return this;
        }

        public Builder setIsSuccess(boolean isSuccess) {
            this.mIsSuccess = isSuccess;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.mPhoneNumber = phoneNumber;
            return this;
        }

        public Builder setRegisterType(String registerType) {
            this.mRegisterType = registerType;
            return this;
        }

        public Builder setSmsCode(String smsCode) {
            this.mSmsCode = smsCode;
            return this;
        }

        public Builder setToken(String token) {
            this.mToken = token;
            return this;
        }
    }
}
