/*
 * Pairs a push message with its listener as a Runnable; WeakNotifyListener posts it to the main
 * looper, where run() hands the message to onMessage.
 */
package app.callbacks5;

import notify2.MessageListener;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage;

public class MessageDispatch implements Runnable {
    public final MessageListener listener;
    public final NotifyGcmMessage message;

    public MessageDispatch(MessageListener listener, NotifyGcmMessage message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        this.listener.onMessage(this.message);
    }
}
