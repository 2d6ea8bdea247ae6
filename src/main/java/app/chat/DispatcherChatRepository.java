package app.chat;

import java.util.ArrayList;
import java.util.List;

import app.driver.gateway.ChatRepository;

import chatmessages.CommentMessage;

import io.reactivex.Single;

import ridedata.SettingsStore;

import ru.zennomex.driver.api.data.chat.ChatAddCommentData;
import ru.zennomex.driver.api.data.chat.Comment;

import schedulers.SchedulerProvider;

/**
 * The driver's chat with the dispatcher. Loads the comments through the gateway ChatRepository,
 * keeps the ones loaded so far (comments, oldest first) and sends new ones (put: the order id is
 * the key, the message the value).
 */
public final class DispatcherChatRepository implements SettingsStore {

    public final SchedulerProvider schedulers;
    public final ChatRepository chatRepository;
    public final List<Comment> comments = new ArrayList<>();

    public DispatcherChatRepository(SchedulerProvider schedulers, ChatRepository chatRepository) {
        this.schedulers = schedulers;
        this.chatRepository = chatRepository;
    }

    /**
     * With append the page is added after the kept comments; otherwise it replaces them.
     */
    public final void addComments(List<Comment> list, boolean append) {
        if (!append) {
            comments.clear();
        }
        comments.addAll(list);
    }

    /**
     * A sent comment counts when the server answers result 1; otherwise the send fails with the
     * server's text.
     */
    public final ChatAddCommentData checkAddCommentResult(ChatAddCommentData data) {
        if (data.getResult() != 1) {
            throw new IllegalStateException(data.getErrorMessage());
        }
        return data;
    }

    /**
     * The first load (initialLoad) fetches from the start and replaces the kept comments; later
     * loads fetch the comments after the last kept one and add them. A poll (isUpdate) yields only
     * the new comments, any other load the kept ones followed by the new. The dispatcher chat is
     * not per order, so orderId is not sent.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Single<List<CommentMessage>> getChatMessages(String orderId, boolean initialLoad, boolean isUpdate) {
        long lastCommentId = initialLoad || comments.isEmpty() ? 0 : comments.get(comments.size() - 1).getId();
        Single single = chatRepository.getDispatcherMessages(lastCommentId > 0 ? 1 : 0, lastCommentId)
                .map(new CommentsFunction(this, 0))
                .map(new MessageListMerger(this, lastCommentId, !isUpdate, !initialLoad))
                .map(new CommentsMapper(this, 0));
        return single;
    }

    /**
     * Sends the text comment value into the chat of the order key.
     */
    @Override
    public lj.a_2 put(String key, String value) {
        return lj.a_2.of(chatRepository.sendDispatcherMessage(key, value, null)
                .map(new CommentsFunction(this, 1)).ignoreElement());
    }

    /**
     * Sends the image file (its encoded bytes) into the dispatcher chat of the order key: the
     * request's file field, no comment.
     */
    @Override
    public lj.a_2 sendImage(String key, String file) {
        return lj.a_2.of(chatRepository.sendDispatcherMessage(key, null, file)
                .map(new CommentsFunction(this, 1)).ignoreElement());
    }
}
