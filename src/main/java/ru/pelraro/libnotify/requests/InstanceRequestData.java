/*
 * A serializable snapshot of the values an instance request sends: referrer and install time, push
 * token, last user id and login time, and instance secret. getId joins all six values into one
 * string, so two snapshots with equal values share an id.
 */
package ru.pelraro.libnotify.requests;

import android.util.Pair;

import java.util.Locale;

import app.request2.Identifiable;
import ru.pelraro.notify.core.utils.Gsonable;

public class InstanceRequestData implements Gsonable, Identifiable {
    public final String referrer;
    public final String pushToken;
    public final Long installTimestamp;
    public final String lastUserId;
    public final Long lastUserLoginTimestamp;
    public final String instanceSecret;

    /**
     * Used for deserialization and leaves all six fields null.
     */
    private InstanceRequestData() {
        this.referrer = null;
        this.pushToken = null;
        this.installTimestamp = null;
        this.lastUserId = null;
        this.lastUserLoginTimestamp = null;
        this.instanceSecret = null;
    }

    public InstanceRequestData(Pair<String, Long> referrerInfo, Pair<String, Long> userInfo, String token, String instanceSecret) {
        // Each Pair fills two fields, with first as the text and second as the timestamp; a null
        // pair leaves both null.
        if (referrerInfo == null) {
            this.referrer = null;
            this.installTimestamp = null;
        } else {
            this.referrer = referrerInfo.first;
            this.installTimestamp = referrerInfo.second;
        }

        this.pushToken = token;

        if (userInfo == null) {
            this.lastUserId = null;
            this.lastUserLoginTimestamp = null;
        } else {
            this.lastUserId = userInfo.first;
            this.lastUserLoginTimestamp = userInfo.second;
        }

        this.instanceSecret = instanceSecret;
    }

    @Override
    public String getId() {
        // Null fields appear as the text "null". Example: a referrer "r" with all other fields
        // null gives "instance_r_null_null_null_null_null".
        return String.format(Locale.US, "instance_%s_%s_%s_%s_%s_%s", referrer, pushToken, installTimestamp,
                lastUserId, lastUserLoginTimestamp, instanceSecret);
    }
}
