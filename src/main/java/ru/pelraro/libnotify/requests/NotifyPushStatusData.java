/*
 * One push status report holding a message id, a status and a timestamp, with an id string built
 * from all three.
 */
package ru.pelraro.libnotify.requests;

import java.util.Locale;

import app.request2.Identifiable;
import ru.pelraro.notify.core.utils.Gsonable;

public class NotifyPushStatusData implements Gsonable, Identifiable
{
    private static final String CACHALOT_REQUEST_ID_FORMAT = "push_status_%s_%s_%d";

    public final String id;
    public final String status;
    public final long timestamp;

    private NotifyPushStatusData()
    {
        this.id = null;
        this.status = null;
        this.timestamp = 0;
    }

    public NotifyPushStatusData(String id, String status, long timestamp)
    {
        this.id = id;
        this.status = status;
        this.timestamp = timestamp;
    }

    @Override
    public String getId()
    {
        // Example: id "m1", status "shown" and timestamp 5 give "push_status_m1_shown_5".
        return String.format(Locale.US, CACHALOT_REQUEST_ID_FORMAT, id, status, timestamp);
    }
}
