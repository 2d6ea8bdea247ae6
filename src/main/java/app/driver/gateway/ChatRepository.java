package app.driver.gateway;

import java.util.Objects;

import api.logs.ChatApi;

import app.driver.profile2.ApiData;
import app.map.demand.DispatchingMapper;

import d4.BaseApiHolder;

import driver.session.ResponseHandler;

import io.reactivex.Single;

import ru.zennomex.driver.api.data.chat.ChatAddCommentData;
import ru.zennomex.driver.api.request.chat.AddClientChatMessageRequest;
import ru.zennomex.driver.api.request.chat.ChatAddCommentRequest;
import ru.zennomex.driver.type.ResponseType;

import schedulers.SchedulerProvider;

/**
 * Sends chat messages to the client or to the dispatcher and maps the answers with the inherited
 * responseHandler.
 */
public class ChatRepository extends BaseApiHolder {

    public final ChatApi chatApi;
    public final SchedulerProvider schedulers;

    public ChatRepository(ChatApi chatApi, SchedulerProvider schedulers) {
        this.chatApi = chatApi;
        this.schedulers = schedulers;
    }

    public final Single<ApiData> sendClientMessage(String str, String str2, String str3) {
        // The response type decides which mapper createMapper hands back, so it must match the
        // endpoint being called.
        ResponseType responseType = ResponseType.ADD_CLIENT_CHAT_MESSAGE;
        Single single = chatApi.addClientChatMessage(new AddClientChatMessageRequest(str, str2, str3)).r(schedulers.trampoline())
                .l(((ResponseHandler) responseHandler).createMapper(responseType));
        ResponseHandler handler = (ResponseHandler) responseHandler;
        // A null handler throws here, before DispatchingMapper is built.
        Objects.requireNonNull(handler);
        return single.l(new DispatchingMapper(handler));
    }

    public final Single<ChatAddCommentData> sendDispatcherMessage(String str, String str2, String str3) {
        ResponseType responseType = ResponseType.ADD_DISPATCHER_CHAT_MESSAGE;
        // Unlike sendClientMessage, this chain also gets schedulers.newThread() before trampoline.
        Single r = chatApi.addDispatcherChatMessage(new ChatAddCommentRequest(str, str2, str3)).z(schedulers.newThread()).r(schedulers.trampoline())
                .l(((ResponseHandler) responseHandler).createMapper(responseType));
        ResponseHandler handler = (ResponseHandler) responseHandler;
        Objects.requireNonNull(handler);
        return r.l(new DispatchingMapper(handler));
    }
}
