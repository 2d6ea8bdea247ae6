/*
 * Requests in-app message updates for this instance. The fresh constructor collects the device id,
 * last user id, application id and the caller's timestamp list into the request data; the IdValue
 * constructor restores that data from saved JSON. On its first call, getBody serializes the
 * current item list under "current_inapps" and keeps the UTF-8 bytes for later calls. The reply is
 * parsed as a NotifyInAppResponse, and the rest of the request behaviour comes from SignedRequest.
 */
package ru.pelraro.libnotify.requests;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import app.core2.ThreadPool;
import app.device2.DeviceInfoProvider;
import json.JsonUtils;
import notify.ConfigurableModule;
import notify.NotifyComponent.Settings2;
import app.request2.IdValue;
import ru.pelraro.libnotify.requests.response.NotifyInAppResponse;
import ru.pelraro.notify.core.requests.response.ResponseBase;
import ru.pelraro.notify.core.utils.ClientException;
import ru.pelraro.notify.core.utils.json.JsonParseException;
import app.notify.UserStorage;

public class NotifyInAppRequest extends SignedRequest {
    public byte[] body;

    public NotifyInAppRequest(@NonNull final DeviceInfoProvider deviceInfo,
                              @NonNull final ConfigurableModule client,
                              @NonNull final ThreadPool appInfo,
                              @NonNull final Settings2 settings,
                              @NonNull final UserStorage userData,
                              @Nullable final List<RequestTimestamp> timestamps) {
        super(deviceInfo, client, settings,
                createRequestData(appInfo, userData, timestamps));
    }

    /**
     * No stored user becomes an empty user id, and a null appId becomes an empty id. The device id
     * goes in unchanged and may be null.
     */
    private static NotifyInAppRequestData createRequestData(@NonNull final ThreadPool appInfo,
                                                            @NonNull final UserStorage userData,
                                                            @Nullable final List<RequestTimestamp> timestamps) {
        final String systemId = userData.getDeviceId();
        final String userId = userData.getUserIdPair() == null ? "" : userData.getUserIdPair().first;
        appInfo.prepare();
        String id = "";
        if (appInfo.appId != null) {
            appInfo.prepare();
            id = appInfo.appId;
        }
        return new NotifyInAppRequestData(systemId, userId, id, timestamps);
    }

    @NonNull
    @Override
    public ResponseBase parseResponse(@NonNull final String response) {
        return JsonUtils.fromJson(response, NotifyInAppResponse.class);
    }

    public NotifyInAppRequest(@NonNull final DeviceInfoProvider deviceInfo,
                              @NonNull final ConfigurableModule client,
                              @NonNull final Settings2 settings,
                              @NonNull final IdValue info) {
        // Rebuilds the request from JSON saved by getRequestInfo, keeping the values captured when
        // the request was first made.
        super(deviceInfo, client, settings,
                JsonUtils.fromJson(info.value, NotifyInAppRequestData.class));
    }

    @NonNull
    @Override
    public String getTypeName() {
        return "inapp";
    }

    @NonNull
    @Override
    public String getUrlPath() {
        // Gives paths such as "instance/<id>/inapp", which getUrl prefixes with "api/".
        return String.format(Locale.US, "%s/%s/%s", "instance", appContext.getId(), "inapp");
    }

    @NonNull
    @Override
    public byte[] getBody() throws ClientException {
        // The cached bytes are returned after the first success. If serialization fails, body
        // stays null and the next call rebuilds.
        if (body == null) {
            final NotifyInAppRequestData banners = (NotifyInAppRequestData) requestData;
            final Map<String, Object> data = new TreeMap<>();
            try {
                data.put("current_inapps", banners.currentItems);
                body = JsonUtils.toJson(data).getBytes(StandardCharsets.UTF_8);
            } catch (final JsonParseException error) {
                // Serialization errors surface as the ClientException declared by getBody.
                throw new ClientException(error);
            }
        }
        return body;
    }
}
