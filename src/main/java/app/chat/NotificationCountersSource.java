package app.chat;

import api.response2.ApiResponseParser;
import app.api2.NotificationCountersApi;
import io.reactivex.Observable;
import ru.zennomex.api.v2.model.NotificationCountersResponse;

/** Reads the unread counters from the server; a failed response ends in the parser's ApiException. */
public final class NotificationCountersSource {

    public final NotificationCountersApi api;

    public final ApiResponseParser parser;

    public NotificationCountersSource(NotificationCountersApi api, ApiResponseParser parser) {
        this.api = api;
        this.parser = parser;
    }

    public Observable<NotificationCountersResponse> getNotificationCounters() {
        return api.getNotificationCounters()
                .flatMap(parser.<NotificationCountersResponse>responseMapper("notificationCountersGet"));
    }
}
