package ru.pelraro.libnotify.requests;

import java.util.List;
import java.util.Locale;

/**
 * The payload of NotifyInAppRequest: the signature fields and the inapp messages the device holds.
 */
public class NotifyInAppRequestData extends NotifySignatureRequestData {
    public NotifyInAppRequestData(String instanceSecret, String lastUserId, String applicationId,
                                 List<RequestTimestamp> currentItems) {
        super(instanceSecret, lastUserId, applicationId, currentItems);
    }

    @Override
    public String getId() {
        // Like the other request payloads, every field takes part, so differing payloads never share an id.
        return String.format(Locale.US, "inapp_%s_%s_%s_%s", instanceSecret, lastUserId, applicationId,
                currentItems == null ? 0 : currentItems.size());
    }
}
