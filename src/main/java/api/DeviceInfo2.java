package api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.notify.ServiceConfig;
import ru.pelraro.libnotify.requests.CallbackRequest;
import ru.pelraro.libnotify.requests.ContentRequest;
import ru.pelraro.libnotify.requests.EventsApiRequest;
import ru.pelraro.libnotify.requests.InstanceRequest;
import ru.pelraro.libnotify.requests.NotifyBannerRequest;
import ru.pelraro.libnotify.requests.NotifyInAppRequest;
import ru.pelraro.libnotify.requests.NotifyPushStatusRequest;
import ru.pelraro.libnotify.requests.RequestTimestamp;
import ru.pelraro.libnotify.requests.UserPropertiesRequest;

/**
 * Makes the notification SDK's server requests (RequestFactory).
 */
public interface DeviceInfo2 {
    @NonNull
    CallbackRequest createCallbackRequest(@NonNull String callback);

    @NonNull
    NotifyPushStatusRequest createPushStatusRequest(String id, @NonNull String status, long timestamp);

    @NonNull
    NotifyInAppRequest createInAppRequest(@Nullable List<RequestTimestamp> list);

    @NonNull
    NotifyBannerRequest createBannerRequest(@Nullable List<RequestTimestamp> list);

    @NonNull
    ContentRequest createContentRequest(@NonNull String type, @NonNull String id);

    @NonNull
    EventsApiRequest createEventsRequest();

    @NonNull
    UserPropertiesRequest createUserPropertyRequest(@NonNull List<ServiceConfig> properties);

    @NonNull
    InstanceRequest createInstanceRequest();
}
