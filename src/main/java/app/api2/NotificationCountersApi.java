package app.api2;

import retrofit2.Response;
import retrofit2.http.GET;
import ru.zennomex.api.v2.model.NotificationCountersResponse;

/** The driver's unread counters: news, support chat and rider (client) chat. */
public interface NotificationCountersApi {
    @GET("notifications/counters")
    lj.o_2<Response<NotificationCountersResponse>> getNotificationCounters();
}
