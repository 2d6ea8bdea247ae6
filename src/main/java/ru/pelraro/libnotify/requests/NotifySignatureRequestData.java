/*
 * Abstract base for signature request data, holding the instance secret, last user id, application
 * id and a list of RequestTimestamp items. It does not implement getId, so each concrete subclass
 * must supply the id.
 */
package ru.pelraro.libnotify.requests;

import java.util.List;

import app.request2.Identifiable;
import ru.pelraro.notify.core.utils.Gsonable;

public abstract class NotifySignatureRequestData implements Gsonable, Identifiable
{
    @SuppressWarnings("unused") public final String instanceSecret;

    public final String lastUserId;

    public final String applicationId;

    @SuppressWarnings("unused") public final List<RequestTimestamp> currentItems;

    private NotifySignatureRequestData()
    {
        // Used for deserialization and sets all four fields to null.
        this(null, null, null, null);
    }

    public NotifySignatureRequestData(String instanceSecret,
                                      String lastUserId, String applicationId, List<RequestTimestamp> currentItems)
    {
        this.lastUserId = lastUserId;
        this.applicationId = applicationId;
        this.instanceSecret = instanceSecret;
        // The list is stored as the given reference, so later changes by the caller show through.
        this.currentItems = currentItems;
    }
}
