package tasks;

import android.content.Context;

import di.providers.EventFactory;
import di.providers.MessageType;
import loading.LoadMessageCallback;
import notify.NotifyBootstrap;
import notify2.MessageListener;

/**
 * Asks the notify manager for a landing's message, on the notify executor (NewImageAndTextActivity
 * starts it when the intent carried no message it could render). The reply reaches the listener,
 * which renders it; a request that cannot be sent goes to the callback.
 */
public final class LoadMessageTask implements Runnable {
    public final Context context;
    public final String notificationId;
    public final MessageListener listener;
    public final LoadMessageCallback callback;

    public LoadMessageTask(Context context, String notificationId, MessageListener listener, LoadMessageCallback callback) {
        this.context = context;
        this.notificationId = notificationId;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // The same request the landing sends after a configuration change.
            NotifyBootstrap.getApiManager(context).postMessage(
                    EventFactory.createRequest(MessageType.NOTIFY_MANAGER_REQUEST_DATA, notificationId, listener));
        } catch (RuntimeException e) {
            callback.onFailed(e);
        }
    }
}
