/*
 * Passes the dispatcher, the context, "NOTIFY_SETTINGS" and 1000 to DelayedTask and adds no
 * behaviour of its own.
 */
package notify2;

import android.content.Context;

import notify.core.worker.NotifyDispatcher;
import app.device2.DelayedTask;

public class NotifySettings extends DelayedTask {
    public NotifySettings(NotifyDispatcher dispatcher, Context context) {
        super(dispatcher, context, "NOTIFY_SETTINGS", 1000);
    }
}
