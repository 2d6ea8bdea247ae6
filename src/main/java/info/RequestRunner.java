package info;

import appinfo.AppInfo;
import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageType;
import network.RequestFailure;
import ru.pelraro.notify.core.requests.response.ResponseBase;
import notify.core.worker.NotifyDispatcher;

/**
 * The notification SDK's request runner: each request handed in is sent on the dispatcher's
 * executor; its response is posted on the bus as SERVER_ACTION_RESULT, a failure as
 * SERVER_ACTION_FAILURE with the request and the error (what NotifyApiSettings and the managers read).
 */
public final class RequestRunner implements AppInfo {
    public final NotifyDispatcher dispatcher;
    public final EventBus bus;

    public RequestRunner(NotifyDispatcher dispatcher, EventBus bus) {
        this.dispatcher = dispatcher;
        this.bus = bus;
    }

    @Override
    public void sendRequest(final RequestFailure<?> request) {
        dispatcher.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ResponseBase response = request.execute();
                    bus.post(EventFactory.create(MessageType.SERVER_ACTION_RESULT, response));
                } catch (Throwable error) {
                    bus.post(EventFactory.createWithArgs(MessageType.SERVER_ACTION_FAILURE, request, error));
                }
            }
        });
    }
}
