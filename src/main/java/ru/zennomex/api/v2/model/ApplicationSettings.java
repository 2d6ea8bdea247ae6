/*
 * Holds the application settings that Gson reads from a JSON payload. Each field is bound to its
 * JSON key by @SerializedName, and every field is a boxed Integer or Boolean, so a key missing
 * from the payload leaves that field null. Every field can be set in two ways: a void setter, or a
 * fluent method that returns this so calls can chain. Every field also has a get or is reader.
 * equals and hashCode use the same fifteen fields, and toString prints all of them in declaration
 * order.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.BuilderAppender;

import text.Continuation2;

public class ApplicationSettings {

    /**
     * The wire key is the snake_case string, not the Java name, so renaming this field is safe but
     * changing the annotation breaks parsing. Integer rather than int means an absent key gives
     * null instead of 0.
     */
    @SerializedName("long_refresh_interval")
    private Integer longRefreshInterval = null;

    /**
     * A Boolean rather than boolean, so there are three states: true, false, and null when the
     * payload omitted the key.
     */
    @SerializedName("turn_off_google_services_not_available_dialog")
    private Boolean turnOffGoogleServicesNotAvailableDialog = null;

    @SerializedName("short_refresh_interval")
    private Integer shortRefreshInterval = null;

    @SerializedName("wsapp_ping_interval")
    private Integer wsappPingInterval = null;

    @SerializedName("order_offer_dialog_countdown_timer")
    private Integer orderOfferDialogCountdownTimer = null;

    @SerializedName("logs_level")
    private Integer logsLevel = null;

    @SerializedName("logs_upload_interval")
    private Integer logsUploadInterval = null;

    @SerializedName("logs_upload_chunk_size")
    private Integer logsUploadChunkSize = null;

    @SerializedName("min_allowed_version")
    private Boolean minAllowedVersion = null;

    @SerializedName("coordinates_send_freq")
    private Integer coordinatesSendFreq = null;

    @SerializedName("aptus_service_enabled")
    private Boolean aptusServiceEnabled = null;

    @SerializedName("cache_next_code_time_in_auth")
    private Boolean cacheNextCodeTimeInAuth = null;

    @SerializedName("registration_new_bottom_sheet")
    private Boolean registrationNewBottomSheet = null;

    /**
     * There is no "= null" initializer here, unlike the fields above, but a reference field still
     * starts as null, so behaviour is the same.
     */
    @SerializedName("show_information_license")
    private Boolean showInformationLicense;

    /**
     * Same default as the field above: it stays null until the payload or a setter supplies a
     * value.
     */
    @SerializedName("secure_auth_enabled")
    private Boolean secureAuthEnabled;

    // Indents every line after the first so nested values line up in toString().
    private String toIndentedString(Object o) {
        // Guards against calling toString() on null, which would throw, so an unset field prints
        // as the text "null".
        if (o == null) {
            return "null";
        }
        // For example, a value whose text is "x\ny" becomes "x\n    y", matching the four-space
        // field indent that toString uses.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Returns this so that settings can be built in one expression, for example new
     * ApplicationSettings().aptusServiceEnabled(true).coordinatesSendFreq(5).
     */
    public ApplicationSettings aptusServiceEnabled(Boolean aptusServiceEnabled) {
        this.aptusServiceEnabled = aptusServiceEnabled;
        return this;
    }

    public ApplicationSettings cacheNextCodeTimeInAuth(Boolean cacheNextCodeTimeInAuth) {
        this.cacheNextCodeTimeInAuth = cacheNextCodeTimeInAuth;
        return this;
    }

    public ApplicationSettings coordinatesSendFreq(Integer coordinatesSendFreq) {
        this.coordinatesSendFreq = coordinatesSendFreq;
        return this;
    }

    /**
     * Uses getClass() rather than instanceof, so a subclass instance never equals a plain
     * ApplicationSettings, even with identical fields.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ApplicationSettings settings = (ApplicationSettings) o;
            // Objects.equals is null-safe and treats two nulls as equal. The || chain stops at the
            // first field that differs. Any field added to the class must be added here and in
            // hashCode, or equal objects could hash differently.
            if (!Objects.equals(this.longRefreshInterval, settings.longRefreshInterval) || !Objects.equals(this.turnOffGoogleServicesNotAvailableDialog, settings.turnOffGoogleServicesNotAvailableDialog) || !Objects.equals(this.shortRefreshInterval, settings.shortRefreshInterval) || !Objects.equals(this.wsappPingInterval, settings.wsappPingInterval) || !Objects.equals(this.orderOfferDialogCountdownTimer, settings.orderOfferDialogCountdownTimer) || !Objects.equals(this.logsLevel, settings.logsLevel) || !Objects.equals(this.logsUploadInterval, settings.logsUploadInterval) || !Objects.equals(this.logsUploadChunkSize, settings.logsUploadChunkSize) || !Objects.equals(this.minAllowedVersion, settings.minAllowedVersion) || !Objects.equals(this.coordinatesSendFreq, settings.coordinatesSendFreq) || !Objects.equals(this.aptusServiceEnabled, settings.aptusServiceEnabled) || !Objects.equals(this.cacheNextCodeTimeInAuth, settings.cacheNextCodeTimeInAuth) || !Objects.equals(this.registrationNewBottomSheet, settings.registrationNewBottomSheet) || !Objects.equals(this.showInformationLicense, settings.showInformationLicense) || !Objects.equals(this.secureAuthEnabled, settings.secureAuthEnabled)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null when the payload lacked the key, so assigning the result to an int throws
     * NullPointerException.
     */
    public Integer getCoordinatesSendFreq() {
        return this.coordinatesSendFreq;
    }

    public Integer getLogsLevel() {
        return this.logsLevel;
    }

    public Integer getLogsUploadChunkSize() {
        return this.logsUploadChunkSize;
    }

    public Integer getLogsUploadInterval() {
        return this.logsUploadInterval;
    }

    public Integer getLongRefreshInterval() {
        return this.longRefreshInterval;
    }

    public Integer getOrderOfferDialogCountdownTimer() {
        return this.orderOfferDialogCountdownTimer;
    }

    public Integer getShortRefreshInterval() {
        return this.shortRefreshInterval;
    }

    public Integer getWsappPingInterval() {
        return this.wsappPingInterval;
    }

    /**
     * Hashes the same fields that equals compares, which keeps the equals/hashCode contract for
     * use as a map key or set element. The argument order affects the hash value but not
     * correctness.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.longRefreshInterval, this.turnOffGoogleServicesNotAvailableDialog, this.shortRefreshInterval, this.wsappPingInterval, this.orderOfferDialogCountdownTimer, this.logsLevel, this.logsUploadInterval, this.logsUploadChunkSize, this.minAllowedVersion, this.coordinatesSendFreq, this.aptusServiceEnabled, this.cacheNextCodeTimeInAuth, this.registrationNewBottomSheet, this.showInformationLicense, this.secureAuthEnabled);
    }

    /**
     * The result can be null, so writing if (settings.isAptusServiceEnabled()) throws
     * NullPointerException when the key was absent. Compare with Boolean.TRUE.equals(...) instead.
     */
    public Boolean isAptusServiceEnabled() {
        return this.aptusServiceEnabled;
    }

    public Boolean isCacheNextCodeTimeInAuth() {
        return this.cacheNextCodeTimeInAuth;
    }

    /**
     * Despite the name, this returns the stored Boolean flag as it is, and may be null like the
     * other readers.
     */
    public Boolean isMinAllowedVersion() {
        return this.minAllowedVersion;
    }

    public Boolean isRegistrationNewBottomSheet() {
        return this.registrationNewBottomSheet;
    }

    public Boolean isSecureAuthEnabled() {
        return this.secureAuthEnabled;
    }

    public Boolean isShowInformationLicense() {
        return this.showInformationLicense;
    }

    public Boolean isTurnOffGoogleServicesNotAvailableDialog() {
        return this.turnOffGoogleServicesNotAvailableDialog;
    }


    public ApplicationSettings logsLevel(Integer logsLevel) {
        this.logsLevel = logsLevel;
        return this;
    }

    public ApplicationSettings logsUploadChunkSize(Integer logsUploadChunkSize) {
        this.logsUploadChunkSize = logsUploadChunkSize;
        return this;
    }

    public ApplicationSettings logsUploadInterval(Integer logsUploadInterval) {
        this.logsUploadInterval = logsUploadInterval;
        return this;
    }

    public ApplicationSettings longRefreshInterval(Integer longRefreshInterval) {
        this.longRefreshInterval = longRefreshInterval;
        return this;
    }

    public ApplicationSettings minAllowedVersion(Boolean minAllowedVersion) {
        this.minAllowedVersion = minAllowedVersion;
        return this;
    }

    public ApplicationSettings orderOfferDialogCountdownTimer(Integer orderOfferDialogCountdownTimer) {
        this.orderOfferDialogCountdownTimer = orderOfferDialogCountdownTimer;
        return this;
    }

    public ApplicationSettings registrationNewBottomSheet(Boolean registrationNewBottomSheet) {
        this.registrationNewBottomSheet = registrationNewBottomSheet;
        return this;
    }

    public ApplicationSettings secureAuthEnabled(Boolean secureAuthEnabled) {
        this.secureAuthEnabled = secureAuthEnabled;
        return this;
    }

    /**
     * Does the same assignment as the fluent aptusServiceEnabled(...) but returns nothing, for
     * callers that use plain bean-style setters.
     */
    public void setAptusServiceEnabled(Boolean aptusServiceEnabled) {
        this.aptusServiceEnabled = aptusServiceEnabled;
    }

    public void setCacheNextCodeTimeInAuth(Boolean cacheNextCodeTimeInAuth) {
        this.cacheNextCodeTimeInAuth = cacheNextCodeTimeInAuth;
    }

    public void setCoordinatesSendFreq(Integer coordinatesSendFreq) {
        this.coordinatesSendFreq = coordinatesSendFreq;
    }

    public void setLogsLevel(Integer logsLevel) {
        this.logsLevel = logsLevel;
    }

    public void setLogsUploadChunkSize(Integer logsUploadChunkSize) {
        this.logsUploadChunkSize = logsUploadChunkSize;
    }

    public void setLogsUploadInterval(Integer logsUploadInterval) {
        this.logsUploadInterval = logsUploadInterval;
    }

    public void setLongRefreshInterval(Integer longRefreshInterval) {
        this.longRefreshInterval = longRefreshInterval;
    }


    public void setMinAllowedVersion(Boolean minAllowedVersion) {
        this.minAllowedVersion = minAllowedVersion;
    }

    public void setOrderOfferDialogCountdownTimer(Integer orderOfferDialogCountdownTimer) {
        this.orderOfferDialogCountdownTimer = orderOfferDialogCountdownTimer;
    }

    public void setRegistrationNewBottomSheet(Boolean registrationNewBottomSheet) {
        this.registrationNewBottomSheet = registrationNewBottomSheet;
    }

    public void setSecureAuthEnabled(Boolean secureAuthEnabled) {
        this.secureAuthEnabled = secureAuthEnabled;
    }

    public void setShortRefreshInterval(Integer shortRefreshInterval) {
        this.shortRefreshInterval = shortRefreshInterval;
    }

    public void setShowInformationLicense(Boolean showInformationLicense) {
        this.showInformationLicense = showInformationLicense;
    }

    public void setTurnOffGoogleServicesNotAvailableDialog(Boolean turnOffGoogleServicesNotAvailableDialog) {
        this.turnOffGoogleServicesNotAvailableDialog = turnOffGoogleServicesNotAvailableDialog;
    }

    public void setWsappPingInterval(Integer wsappPingInterval) {
        this.wsappPingInterval = wsappPingInterval;
    }

    public ApplicationSettings shortRefreshInterval(Integer shortRefreshInterval) {
        this.shortRefreshInterval = shortRefreshInterval;
        return this;
    }

    public ApplicationSettings showInformationLicense(Boolean showInformationLicense) {
        this.showInformationLicense = showInformationLicense;
        return this;
    }

    @Override
    public String toString() {
        // Builds the text in field order. Each following call receives the current field's
        // indented value, a newline, and the label of the next field, so each label is written one
        // call ahead of its value. Inserting a field therefore means editing two neighbouring
        // calls.
        StringBuilder builder = f_2.a("class ApplicationSettings {\n", "    longRefreshInterval: ");
        BuilderAppender.append(builder, this.toIndentedString(this.longRefreshInterval), "\n", "    turnOffGoogleServicesNotAvailableDialog: ");
        BuilderAppender.append(builder, this.toIndentedString(this.turnOffGoogleServicesNotAvailableDialog), "\n", "    shortRefreshInterval: ");
        BuilderAppender.append(builder, this.toIndentedString(this.shortRefreshInterval), "\n", "    wsappPingInterval: ");
        BuilderAppender.append(builder, this.toIndentedString(this.wsappPingInterval), "\n", "    orderOfferDialogCountdownTimer: ");
        BuilderAppender.append(builder, this.toIndentedString(this.orderOfferDialogCountdownTimer), "\n", "    logsLevel: ");
        BuilderAppender.append(builder, this.toIndentedString(this.logsLevel), "\n", "    logsUploadInterval: ");
        BuilderAppender.append(builder, this.toIndentedString(this.logsUploadInterval), "\n", "    logsUploadChunkSize: ");
        BuilderAppender.append(builder, this.toIndentedString(this.logsUploadChunkSize), "\n", "    minAllowedVersion: ");
        BuilderAppender.append(builder, this.toIndentedString(this.minAllowedVersion), "\n", "    coordinatesSendFreq: ");
        BuilderAppender.append(builder, this.toIndentedString(this.coordinatesSendFreq), "\n", "    aptusServiceEnabled: ");
        BuilderAppender.append(builder, this.toIndentedString(this.aptusServiceEnabled), "\n", "    cacheNextCodeTimeInAuth: ");
        BuilderAppender.append(builder, this.toIndentedString(this.cacheNextCodeTimeInAuth), "\n", "    registrationNewBottomSheet: ");
        BuilderAppender.append(builder, this.toIndentedString(this.registrationNewBottomSheet), "\n", "    showInformationLicense: ");
        BuilderAppender.append(builder, this.toIndentedString(this.showInformationLicense), "\n", "    secureAuthEnabled: ");
        // The final call receives only the last field's value with empty strings, because no
        // further label follows it.
        return Continuation2.finish(builder, this.toIndentedString(this.secureAuthEnabled), "", "");
    }

    public ApplicationSettings turnOffGoogleServicesNotAvailableDialog(Boolean turnOffGoogleServicesNotAvailableDialog) {
        this.turnOffGoogleServicesNotAvailableDialog = turnOffGoogleServicesNotAvailableDialog;
        return this;
    }

    public ApplicationSettings wsappPingInterval(Integer wsappPingInterval) {
        this.wsappPingInterval = wsappPingInterval;
        return this;
    }
}
