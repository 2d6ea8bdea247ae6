/*
 * Forwards push messages to a listener held only weakly, and moves each delivery onto the main
 * thread by posting a MessageDispatch.
 */
package app.callbacks5;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import notify2.MessageListener;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage;

public class WeakNotifyListener implements MessageListener {
    public final WeakReference<MessageListener> listenerRef;
    public final Handler mainHandler;

    public WeakNotifyListener(MessageListener listener) {
        this.listenerRef = new WeakReference<>(listener);
        // The Handler uses the main looper, not the caller's, so onMessage can arrive on any
        // thread and still be delivered on the main one.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onMessage(NotifyGcmMessage message) {
        MessageListener listener = this.listenerRef.get();
        // If the listener has been garbage-collected the message is dropped; the strong local
        // reference handed to MessageDispatch keeps it reachable until the main looper runs it.
        if (listener == null) return;

        this.mainHandler.post(new MessageDispatch(listener, message));
    }
}
