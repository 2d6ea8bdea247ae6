package di.providers;

import android.os.Message;
import android.util.Log;

/**
 * Makes and reads the messages of the EventBus: what is the MessageType's ordinal, obj the one
 * payload, or the array of arguments of a message made with several.
 */
public final class EventFactory {

    public static final MessageType[] names = MessageType.values();

    public static final MessageType[] MESSAGE_TYPES = names;

    private EventFactory() {
    }

    public static Message create(MessageType type, Object payload) {
        return Message.obtain(null, type.ordinal(), payload);
    }

    public static Message createEvent(MessageType type, Object payload) {
        return Message.obtain(null, type.ordinal(), payload);
    }

    public static Message createMessage(MessageType type, Object payload) {
        return Message.obtain(null, type.ordinal(), payload);
    }

    public static Message obtain(MessageType type, Object payload) {
        return Message.obtain(null, type.ordinal(), payload);
    }

    public static Message createForNotification(MessageType type, Object payload) {
        return Message.obtain(null, type.ordinal(), payload);
    }

    public static Message createArgsMessage(MessageType type, Object... args) {
        return Message.obtain(null, type.ordinal(), args);
    }

    public static Message createRequest(MessageType type, Object... args) {
        return Message.obtain(null, type.ordinal(), args);
    }

    public static Message createWith(MessageType type, Object... args) {
        return Message.obtain(null, type.ordinal(), args);
    }

    public static Message createWithArgs(MessageType type, Object... args) {
        return Message.obtain(null, type.ordinal(), args);
    }

    public static Message createWithPayload(MessageType type, Object... args) {
        return Message.obtain(null, type.ordinal(), args);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getData(Message message) {
        return (T) message.obj;
    }

    @SuppressWarnings("unchecked")
    public static <T> T extractData(Message message) {
        return (T) message.obj;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getBody(Message message) {
        return (T) message.obj;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getObject(Message message) {
        return (T) message.obj;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getPayload(Message message) {
        return (T) message.obj;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getArg(Message message, int index) {
        return (T) ((Object[]) message.obj)[index];
    }

    @SuppressWarnings("unchecked")
    public static <T> T getArgument(Message message, int index) {
        return (T) ((Object[]) message.obj)[index];
    }

    @SuppressWarnings("unchecked")
    public static <T> T extractArgument(Message message, int index) {
        return (T) ((Object[]) message.obj)[index];
    }

    @SuppressWarnings("unchecked")
    public static <T> T getBodyAt(Message message, int index) {
        return (T) ((Object[]) message.obj)[index];
    }

    @SuppressWarnings("unchecked")
    public static <T> T getPayloadAt(Message message, int index) {
        return (T) ((Object[]) message.obj)[index];
    }

    @SuppressWarnings("unchecked")
    public static <T> T getMapArg(Message message, int index) {
        return (T) ((Object[]) message.obj)[index];
    }

    /**
     * The message's type, logged under tag at logLevel: 1 verbose, 2 debug, 3 info and so on, as
     * android.util.Log's priorities less one.
     */
    private static MessageType logged(Message message, String tag, int logLevel) {
        MessageType type = names[message.what];
        Log.println(Math.min(logLevel + 1, Log.ASSERT), tag, "handle " + type);
        return type;
    }

    public static MessageType getType(Message message, String tag, int logLevel) {
        return logged(message, tag, logLevel);
    }

    public static MessageType getMessageType(Message message, String tag, int logLevel) {
        return logged(message, tag, logLevel);
    }

    public static MessageType extractType(Message message, String tag, int logLevel) {
        return logged(message, tag, logLevel);
    }

    public static MessageType parse(Message message, String tag, int logLevel) {
        return logged(message, tag, logLevel);
    }

    public static MessageType parseType(Message message, String tag, int logLevel) {
        return logged(message, tag, logLevel);
    }

    public static MessageType requireType(Message message, String tag, int logLevel) {
        return logged(message, tag, logLevel);
    }

    public static MessageType typeOf(Message message, String tag, int logLevel) {
        return logged(message, tag, logLevel);
    }
}
