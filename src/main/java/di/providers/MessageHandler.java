package di.providers;

import android.os.Message;

import androidx.annotation.NonNull;

/** Takes the messages of the types it subscribed to on the EventBus. */
public interface MessageHandler {

    /** Whether the message was handled. */
    boolean handleMessage(@NonNull Message message);
}
