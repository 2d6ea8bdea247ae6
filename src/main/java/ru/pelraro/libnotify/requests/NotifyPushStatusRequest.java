/*
 * Reports a push message's status to the server. The fresh constructor stores the metadata, status
 * and timestamp, and the IdValue constructor rebuilds them from their saved JSON. On its first
 * call, getBody sends them as "metadata", "ts" and "status" and caches the UTF-8 bytes. The
 * metadata must be non-empty.
 */
package ru.pelraro.libnotify.requests;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.device2.DeviceInfoProvider;
import json.JsonUtils;
import notify.ConfigurableModule;
import notify.NotifyComponent.Settings2;
import app.request2.IdValue;
import ru.pelraro.libnotify.requests.response.NotifyPushStatusApiResponse;
import ru.pelraro.notify.core.requests.response.ResponseBase;
import ru.pelraro.notify.core.utils.ClientException;

public class NotifyPushStatusRequest extends ApiRequest {
    public byte[] body;

    @NonNull
    @Override
    public ResponseBase parseResponse(@NonNull final String status) {
        return JsonUtils.fromJson(status, NotifyPushStatusApiResponse.class);
    }

    public NotifyPushStatusRequest(@NonNull final DeviceInfoProvider deviceInfo,
                                   @NonNull final ConfigurableModule client,
                                   @NonNull final Settings2 settings,
                                   final @NonNull String metadata,
                                   final @NonNull String status,
                                   final long timestamp) {
        // The metadata string is kept as given; it is only checked and parsed in getBody.
        super(deviceInfo, client, settings, new NotifyPushStatusData(metadata, status, timestamp));
    }

    public NotifyPushStatusRequest(@NonNull final DeviceInfoProvider deviceInfo,
                                   @NonNull final ConfigurableModule client,
                                   @NonNull final Settings2 settings,
                                   @NonNull final IdValue info) {
        super(deviceInfo, client, settings, JsonUtils.fromJson(info.value, NotifyPushStatusData.class));
    }

    @NonNull
    @Override
    public String getTypeName() {
        return "pushstatus";
    }

    @NonNull
    @Override
    public String getUrlPath() {
        // Gives "instance/<id>/pushstatus", which getUrl prefixes with "api/".
        return String.format("%s/%s/%s", "instance", appContext.getId(), "pushstatus");
    }

    @NonNull
    @Override
    public byte[] getBody() throws ClientException {
        if (body == null) {
            final JSONObject data = new JSONObject();
            try {
                final NotifyPushStatusData dto = (NotifyPushStatusData) requestData;
                // Empty or null metadata throws IllegalArgumentException, which is not wrapped
                // here, so body stays null.
                if (!TextUtils.isEmpty(dto.id)) {
                    try {
                        // Metadata that parses as a JSON object is sent as a nested object rather
                        // than as text; for example, {"a":1} is embedded as an object, not as a
                        // quoted string.
                        data.put("metadata", new JSONObject(dto.id));
                    } catch (final JSONException error) {
                        // Metadata that isn't a JSON object is sent as a plain string
                        data.put("metadata", dto.id);
                    }
                    data.put("ts", dto.timestamp);
                    data.put("status", dto.status);

                    body = data.toString().getBytes("UTF-8");
                } else {
                    String.format(Locale.US, "Argument %s can't be null or empty", "metadata");
                    throw new IllegalArgumentException("Argument can't be null or empty");
                }
            } catch (final JSONException error) {
                // JSON failures and an unsupported charset both reach the caller as
                // ClientException.
                throw new ClientException(error);
            } catch (final UnsupportedEncodingException error) {
                throw new ClientException(error.toString(), 1);
            }
        }
        return body;
    }
}
