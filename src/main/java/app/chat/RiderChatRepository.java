package app.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.driver.gateway.ChatRepository;
import app.driver.profile2.ApiData;
import app.map.visibility.DispatchFunction;

import chatmessages.CommentMessage;

import io.reactivex.Single;

import ridedata.SettingsStore;

import ru.zennomex.driver.api.data.chat.GetClientChatMessagesData;
import ru.zennomex.driver.api.data.chat.RiderChatMessage;

import schedulers.SchedulerProvider;

/**
 * The driver's chat with the rider of an order. Loads the messages through the gateway
 * ChatRepository, keeps the ones loaded so far per order id, and sends new ones (put: the order id
 * is the key, the message the value).
 */
public final class RiderChatRepository implements SettingsStore {

    public final ChatRepository chatRepository;
    public final SchedulerProvider schedulers;
    public final Map<String, List<RiderChatMessage>> messagesByOrderId = new HashMap<>();
    public String currentOrderId;

    public RiderChatRepository(ChatRepository chatRepository, SchedulerProvider schedulers) {
        this.chatRepository = chatRepository;
        this.schedulers = schedulers;
    }

    /**
     * Adds the messages after those kept for the current order.
     */
    public final void appendMessages(List<RiderChatMessage> list) {
        List<RiderChatMessage> kept = messagesByOrderId.get(currentOrderId);
        if (kept == null) {
            kept = new ArrayList<>();
            messagesByOrderId.put(currentOrderId, kept);
        }
        kept.addAll(list);
    }

    /**
     * A sent message counts when the server answers result 1; otherwise the send fails with the
     * server's text.
     */
    public final ApiData checkAddMessageResult(ApiData data) {
        if (data.getResult() != 1) {
            throw new IllegalStateException(data.getErrorMessage());
        }
        return data;
    }

    /**
     * The first load (initialLoad) fetches the order's whole chat and replaces the kept messages;
     * later loads fetch the messages sent after the last kept one and add them. A poll (isUpdate)
     * yields only the new messages, any other load the kept ones followed by the new.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Single<List<CommentMessage>> getChatMessages(String orderId, boolean initialLoad, boolean isUpdate) {
        currentOrderId = orderId;
        if (initialLoad) {
            messagesByOrderId.remove(orderId);
        }
        List<RiderChatMessage> kept = messagesByOrderId.get(orderId);
        long lastTime = kept == null || kept.isEmpty() ? 0 : kept.get(kept.size() - 1).getDate();
        Single single = chatRepository.getClientMessages(orderId, lastTime)
                .map(data -> {
                    List<RiderChatMessage> messages = ((GetClientChatMessagesData) data).getMessages();
                    return messages == null ? new ArrayList<RiderChatMessage>() : messages;
                })
                .map(new ChatRefreshMapper(this, lastTime, !isUpdate))
                .map(new DispatchFunction(this));
        return single;
    }

    /**
     * Sends the text message value into the rider chat of the order key.
     */
    @Override
    public lj.a_2 put(String key, String value) {
        return lj.a_2.of(chatRepository.sendClientMessage(key, value, null)
                .map(new ChatRepositoryDelegate(this, 0)).ignoreElement());
    }

    /**
     * Sends the image file (its encoded bytes) into the rider chat of the order key: the request's
     * file field, no text.
     */
    @Override
    public lj.a_2 sendImage(String key, String file) {
        return lj.a_2.of(chatRepository.sendClientMessage(key, null, file)
                .map(new ChatRepositoryDelegate(this, 0)).ignoreElement());
    }
}
