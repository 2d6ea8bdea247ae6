package messaging;

import android.os.Message;

import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageHandler;
import di.providers.MessageType;
import notify.core.worker.NotifyDispatcher;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Provider;

/**
 * The notification SDK's bus over the ApiManager's worker. Subscribers are handed their messages
 * on the worker thread: post always queues the message on the worker, where the ApiManager hands
 * it back to send; send delivers at once when called on the worker, and queues it otherwise.
 */
public final class MessageBus implements EventBus {
    private final Provider<? extends NotifyDispatcher> dispatcherProvider;
    private final Map<MessageType, List<MessageHandler>> handlers = new ConcurrentHashMap<>();

    public MessageBus(Provider<? extends NotifyDispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public void post(Message message) {
        dispatcherProvider.get().handleMessage2(message);
    }

    @Override
    public void send(Message message) {
        NotifyDispatcher dispatcher = dispatcherProvider.get();
        if (!dispatcher.getHandler().isCurrentThread()) {
            dispatcher.handleMessage2(message);
            return;
        }
        List<MessageHandler> subscribers = handlers.get(EventFactory.names[message.what]);
        if (subscribers != null) {
            for (MessageHandler handler : subscribers) {
                handler.handleMessage(message);
            }
        }
    }

    @Override
    public void subscribe(List<MessageType> types, MessageHandler handler) {
        for (MessageType type : types) {
            List<MessageHandler> subscribers = handlers.get(type);
            if (subscribers == null) {
                handlers.putIfAbsent(type, new CopyOnWriteArrayList<MessageHandler>());
                subscribers = handlers.get(type);
            }
            ((CopyOnWriteArrayList<MessageHandler>) subscribers).addIfAbsent(handler);
        }
    }

    @Override
    public void register(List<MessageType> types, MessageHandler handler) {
        subscribe(types, handler);
    }
}
