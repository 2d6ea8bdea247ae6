/*
 * Base for the SDK's JSON API requests. It joins each subclass's path onto an "api" prefix and
 * takes the server address from the settings. It also turns the request data into an IdValue, so a
 * pending request can be saved and rebuilt later. Subclasses supply the path, body and response
 * parsing, and every request built on it asks for retries and a signature. The two static helpers
 * are how subclasses fill their JSON bodies, splitting fields that must be present from ones that
 * may be left out.
 */
package ru.pelraro.libnotify.requests;

import androidx.annotation.NonNull;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.device2.DeviceInfoProvider;
import json.JsonUtils;
import network.RequestFailure;
import notify.ConfigurableModule;
import notify.NotifyComponent;
import app.request2.IdValue;
import app.request2.Identifiable;
import ru.pelraro.libnotify.requests.response.NotifyApiResponseBase;
import ru.pelraro.notify.core.requests.ConstantRequestData;

public abstract class ApiRequest<T extends NotifyApiResponseBase>
        extends RequestFailure<T> {
    @NonNull
    public final DeviceInfoProvider appContext;
    @NonNull
    public final Identifiable requestData;

    public ApiRequest(@NonNull final DeviceInfoProvider deviceInfo,
                      @NonNull final ConfigurableModule client,
                      @NonNull final NotifyComponent.Settings2 settings,
                      @NonNull final Identifiable requestData) {
        super(deviceInfo.getContext(), client, settings);
        this.appContext = deviceInfo;
        this.requestData = requestData;
    }

    /**
     * A null value throws IllegalArgumentException instead of being written. The exception is
     * unchecked, so a caller's catch block for JSONException lets it pass through.
     */
    public static void putRequired(final JSONObject params, final String key, final Object value
    ) throws JSONException {
        if (value == null) {
            String.format(Locale.US, "Argument %s can't be null", key);
            throw new IllegalArgumentException("Argument can't be null");
        }
        params.put(key, value);
    }

    /**
     * A null value leaves the key out of the body entirely, so the field is simply absent.
     */
    public static void putOptional(final JSONObject params, final String key, final Object value
    ) throws JSONException {
        if (value != null) {
            params.put(key, value);
        }
    }

    @NonNull
    @Override
    public String getUrl() {
        // For example, a path of "instance/abc" gives "api/instance/abc", which is then joined to
        // the base URL from getBaseUrl.
        return String.format(Locale.US, "%s/%s", "api", getUrlPath());
    }

    @NonNull
    @Override
    public Identifiable getRequestData() {
        return requestData;
    }

    @NonNull
    @Override
    public IdValue getRequestInfo() {
        // ConstantRequestData yields an empty value because it has nothing to save. Any other data
        // is serialized to JSON, which the subclasses' IdValue constructors read back through
        // JsonUtils.fromJson.
        return requestData instanceof ConstantRequestData ?
                new IdValue("") : new IdValue(JsonUtils.toJson(requestData));
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        // The SDK server's address from the settings.
        return settings.serverClient.baseUrl;
    }

    @Override
    public boolean shouldRetry() {
        return true;
    }

    @Override
    public boolean requiresSignature() {
        return true;
    }
}
