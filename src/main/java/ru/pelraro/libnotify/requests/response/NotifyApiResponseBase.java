/*
 * Holds the status fields shared by notify API responses and turns them into a success check.
 * Parsed values land in the public fields. The getters replace a missing status or detail status
 * with UNKNOWN and store it, so later reads of the field also see UNKNOWN. Every enum constant
 * except UNKNOWN is tagged with the wire string it matches.
 */
package ru.pelraro.libnotify.requests.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lookup.LookupKey;
import ru.pelraro.libnotify.requests.ApiRequest;
import ru.pelraro.notify.core.requests.response.ResponseBase;

public abstract class NotifyApiResponseBase<T extends ApiRequest> extends ResponseBase<T> {
    @Nullable
    public Status2 status;

    @Nullable
    public String description;

    @Nullable
    public DetailStatus detail_status;

    @Nullable
    public Long server_time;

    /**
     * Only OK counts as success; ACCEPTED, ERROR, UNKNOWN and a null status all return false.
     */
    @Override
    public boolean isSuccessful() {
        return status == Status2.OK;
    }

    @NonNull
    public DetailStatus getDetailStatus() {
        // Fills a null field with UNKNOWN, so this getter never returns null but does change the
        // object.
        if (detail_status == null) {
            detail_status = DetailStatus.UNKNOWN;
        }
        return detail_status;
    }

    @NonNull
    public Status2 getStatus() {
        if (status == null) {
            status = Status2.UNKNOWN;
        }
        return status;
    }

    @NonNull
    @Override
    public String toString() {
        // Reads the raw fields, so a missing status prints as null unless getStatus ran first.
        return "NotifyApiResponseBase{status=" + status +
                ", description='" + description + '\'' +
                ", detail_status='" + detail_status + '\'' +
                ", server_time='" + server_time + '\'' +
                '}';
    }

    public enum Status2 {
        @LookupKey("OK")
        OK,
        @LookupKey("ERROR")
        ERROR,
        @LookupKey("RATELIMIT")
        RATELIMIT,
        @LookupKey("NOT_ENOUGH_DATA")
        NOT_ENOUGH_DATA,
        /**
         * The wire value here is the mixed-case "Accepted", unlike the other constants.
         */
        @LookupKey("Accepted")
        ACCEPTED,
        /**
         * Has no lookup key; getStatus assigns it when status is null.
         */
        UNKNOWN
    }

    public enum DetailStatus {
        @LookupKey("INCORRECT_SIGNATURE")
        INCORRECT_SIGNATURE,
        @LookupKey("UNDEFINED_PLATFORM")
        UNDEFINED_PLATFORM,
        @LookupKey("UNDEFINED_APPLICATION")
        UNDEFINED_APPLICATION,
        @LookupKey("REQUEST_ERROR")
        REQUEST_ERROR,
        @LookupKey("NOT_ALLOWED_IP")
        NOT_ALLOWED_IP,
        @LookupKey("NOT_ENOUGH_DATA")
        NOT_ENOUGH_DATA,
        @LookupKey("UNDEFINED_MESSAGE_ID")
        UNDEFINED_MESSAGE_ID,
        @LookupKey("UNSUPPORTED_CAMPAIGN_MESSAGE")
        UNSUPPORTED_CAMPAIGN_MESSAGE,
        @LookupKey("CAMPAIGN_MESSAGE_IS_NOT_LAUNCHED")
        CAMPAIGN_MESSAGE_IS_NOT_LAUNCHED,
        @LookupKey("NO_VALUE_FOR_PATTERN")
        NO_VALUE_FOR_PATTERN,
        @LookupKey("UNDEFINED_INSTANCE_ID")
        UNDEFINED_INSTANCE_ID,
        @LookupKey("NO_PUSH_TOKEN")
        NO_PUSH_TOKEN,
        @LookupKey("UNDEFINED_EMAIL")
        UNDEFINED_EMAIL,
        @LookupKey("UNDEFINED_PHONE")
        UNDEFINED_PHONE,
        @LookupKey("INVALID_TMPL_DATA")
        INVALID_TMPL_DATA,
        /**
         * Likewise has no key and is the fallback set by getDetailStatus.
         */
        UNKNOWN
    }
}
