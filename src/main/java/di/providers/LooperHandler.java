package di.providers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * The worker thread's handler: each message queued on its looper goes to the MessageHandler it
 * was built with. processMessage hands a message over at once, without queueing it.
 */
public class LooperHandler extends Handler {
    private final MessageHandler messageHandler;

    public LooperHandler(Looper looper, MessageHandler messageHandler) {
        super(looper);
        this.messageHandler = messageHandler;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        messageHandler.handleMessage(message);
    }

    /** Handles the message now, on the calling thread. */
    public void processMessage(@NonNull Message message) {
        messageHandler.handleMessage(message);
    }

    /**
     * Queues a copy of a message that another handler is delivering (the bus's), so this looper
     * handles it later while the original stays with its sender.
     */
    public void forward(@NonNull Message message) {
        sendMessage(Message.obtain(message));
    }

    /** Whether the caller runs on this handler's looper thread. */
    public boolean isCurrentThread() {
        return getLooper().getThread() == Thread.currentThread();
    }
}
