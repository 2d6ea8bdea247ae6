package handlers;

import android.content.Context;

/**
 * One step that app.notify4.NotificationDispatcher runs at its start, in list order, with the
 * dispatcher as its callback.
 */
public interface NotificationHandler {
    void handle(Context context, Callback callback);

    /** Implemented by the dispatcher that runs the handlers. */
    interface Callback {
    }
}
