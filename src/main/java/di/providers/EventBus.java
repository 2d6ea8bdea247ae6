package di.providers;

import android.os.Message;

import java.util.List;

/** The notification SDK's message bus: each message goes to the handlers of its type. */
public interface EventBus {

    void post(Message message);

    void send(Message message);

    void subscribe(List<MessageType> types, MessageHandler handler);

    void register(List<MessageType> types, MessageHandler handler);
}
