/*
 * Requests banner updates for this instance. The fresh constructor records the device id, the last
 * user id and the application id together with the caller's timestamp list, and the IdValue
 * constructor rebuilds that data from its saved JSON. On its first call, getBody encodes the
 * current item list from the request data under "current_banners" and caches the bytes. The reply
 * is parsed as a NotifyBannerResponse, and the rest of the request behaviour comes from
 * SignedRequest.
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
import ru.pelraro.libnotify.requests.response.NotifyBannerResponse;
import ru.pelraro.notify.core.requests.response.ResponseBase;
import ru.pelraro.notify.core.utils.ClientException;
import ru.pelraro.notify.core.utils.json.JsonParseException;
import app.notify.UserStorage;

public class NotifyBannerRequest extends SignedRequest {
    public byte[] body;

    public NotifyBannerRequest(@NonNull final DeviceInfoProvider deviceInfo,
                               @NonNull final ConfigurableModule client,
                               @NonNull final ThreadPool appInfo,
                               @NonNull final Settings2 settings,
                               @NonNull final UserStorage userData,
                               @Nullable final List<RequestTimestamp> timestamps) {
        super(deviceInfo, client, settings,
                createRequestData(appInfo, userData, timestamps));
    }

    /**
     * A missing user pair gives an empty user id, and a null appId gives an empty id, so those two
     * never reach the data as null. The device id is passed as stored, even when it is null.
     */
    private static NotifyBannerRequestData createRequestData(@NonNull final ThreadPool appInfo,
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
        return new NotifyBannerRequestData(systemId, userId, id, timestamps);
    }

    @NonNull
    @Override
    public ResponseBase parseResponse(@NonNull String response) {
        return JsonUtils.fromJson(response, NotifyBannerResponse.class);
    }

    public NotifyBannerRequest(@NonNull final DeviceInfoProvider deviceInfo,
                               @NonNull final ConfigurableModule client,
                               @NonNull final Settings2 settings,
                               @NonNull final IdValue info) {
        // Restores the data saved through getRequestInfo, so the ids and timestamps from the first
        // creation are reused.
        super(deviceInfo, client, settings,
                JsonUtils.fromJson(info.value, NotifyBannerRequestData.class));
    }

    @NonNull
    @Override
    public String getTypeName() {
        return "banner";
    }

    @NonNull
    @Override
    public String getUrlPath() {
        // Gives paths such as "instance/<id>/banner".
        return String.format(Locale.US, "%s/%s/%s", "instance", appContext.getId(), "banner");
    }

    @NonNull
    @Override
    public byte[] getBody() throws ClientException {
        // Built once and reused. A serialization failure leaves body null, so a later call tries
        // the build again.
        if (body == null) {
            final NotifyBannerRequestData banners = (NotifyBannerRequestData) requestData;
            final Map<String, Object> data = new TreeMap<>();
            try {
                data.put("current_banners", banners.currentItems);
                body = JsonUtils.toJson(data).getBytes(StandardCharsets.UTF_8);
            } catch (final JsonParseException error) {
                // A JsonParseException from serialization is rewrapped as the ClientException that
                // getBody declares.
                throw new ClientException(error);
            }
        }
        return body;
    }
}
