/*
 * Sends and loads messages for the client chat and the dispatcher chat through ChatApi. Both sends
 * and the client load chain responseHandler's createMapper for that call's ResponseType, then a
 * DispatchingMapper built on the same handler; responseHandler is inherited from BaseApiHolder.
 * The two loads build their requests inside IntArgCall and StringDelayCall and subscribe on a new
 * thread. The dispatcher load returns the API answer without any handler mapping.
 */
package app.driver.gateway;

import java.util.Objects;

import api.logs.ChatApi;

import app.driver.profile2.ApiData;
import app.map.demand.DispatchingMapper;

import d4.BaseApiHolder;

import driver.session.ResponseHandler;

import io.reactivex.Single;

import ru.zennomex.driver.api.data.chat.ChatAddCommentData;
import ru.zennomex.driver.api.data.chat.ChatGetCommentsData;
import ru.zennomex.driver.api.data.chat.GetClientChatMessagesData;
import ru.zennomex.driver.api.request.chat.AddClientChatMessageRequest;
import ru.zennomex.driver.api.request.chat.ChatAddCommentRequest;
import ru.zennomex.driver.type.ResponseType;

import schedulers.SchedulerProvider;

public class ChatRepository extends BaseApiHolder {

    public final ChatApi chatApi;
    public final SchedulerProvider schedulers;

    public ChatRepository(ChatApi chatApi, SchedulerProvider schedulers) {
        this.chatApi = chatApi;
        this.schedulers = schedulers;
    }

    public final Single<ApiData> sendClientMessage(String str, String str2, String str3) {
        ResponseType responseType = ResponseType.ADD_CLIENT_CHAT_MESSAGE;
        // chatApi is called when this method runs, not once per subscription; only the loads below
        // defer their request.
        lj.w_2 single = chatApi.addClientChatMessage(new AddClientChatMessageRequest(str, str2, str3)).r(schedulers.trampoline())
                .l(((ResponseHandler) responseHandler).createMapper(responseType));
        ResponseHandler handler = (ResponseHandler) responseHandler;
        Objects.requireNonNull(handler);
        return single.l(new DispatchingMapper(handler));
    }

    public final Single<ChatAddCommentData> sendDispatcherMessage(String str, String str2, String str3) {
        ResponseType responseType = ResponseType.ADD_DISPATCHER_CHAT_MESSAGE;
        // Unlike sendClientMessage, this chain passes newThread() before trampoline().
        lj.w_2 r = chatApi.addDispatcherChatMessage(new ChatAddCommentRequest(str, str2, str3)).z(schedulers.newThread()).r(schedulers.trampoline())
                .l(((ResponseHandler) responseHandler).createMapper(responseType));
        ResponseHandler handler = (ResponseHandler) responseHandler;
        Objects.requireNonNull(handler);
        return r.l(new DispatchingMapper(handler));
    }

    /**
     * Loads the dispatcher chat's comments after the comment commentId (after is 1 then, 0 loads
     * from the start). Each subscription makes a new request (IntArgCall).
     */
    public final Single<ChatGetCommentsData> getDispatcherMessages(int after, long commentId) {
        // commentId stays a long here; IntArgCall narrows it to int when the request is made.
        Single single = Single.defer(new IntArgCall(this, after, commentId));
        return single.subscribeOn(schedulers.newThread());
    }

    /**
     * Loads the rider chat's messages of the order idHash sent after lastTime (0 loads them all).
     * Each subscription makes a new request (StringDelayCall); the answer is mapped as the sends'.
     */
    public final Single<GetClientChatMessagesData> getClientMessages(String idHash, long lastTime) {
        ResponseType responseType = ResponseType.GET_CLIENT_CHAT_MESSAGES;
        // The request runs on the new thread, and the handler's mappers are chained after
        // observeOn(trampoline()).
        Single single = Single.defer(new StringDelayCall(this, idHash, lastTime)).subscribeOn(schedulers.newThread())
                .observeOn(schedulers.trampoline()).flatMap(((ResponseHandler) responseHandler).createMapper(responseType));
        ResponseHandler handler = (ResponseHandler) responseHandler;
        Objects.requireNonNull(handler);
        return single.flatMap(new DispatchingMapper(handler));
    }
}
