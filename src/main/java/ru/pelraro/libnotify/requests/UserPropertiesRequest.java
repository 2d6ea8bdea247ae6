/*
 * Sends a batch of user properties to the "properties" method as a JSON body. getBody rejects an
 * empty list and waits on credentials.prepare() before it reads the secret and application id. It
 * then pairs each list entry with the instance id and, when one is known, the stored user id.
 * parseResponse maps the reply onto NotifyUserPropertiesResponse.
 */
package ru.pelraro.libnotify.requests;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core2.ThreadPool;
import app.device2.DeviceInfoProvider;
import json.JsonUtils;
import notify.ConfigurableModule;
import notify.NotifyComponent;
import ru.pelraro.libnotify.requests.response.NotifyUserPropertiesResponse;
import ru.pelraro.notify.core.utils.ClientException;
import app.notify.ServiceConfig;
import app.notify.UserStorage;

public class UserPropertiesRequest extends ApiRequest<NotifyUserPropertiesResponse> {

    /**
     * Source of the user id pair, read once per getBody call.
     */
    public final UserStorage identity;
    /**
     * Holds the secret and appId used in the body; prepare() must return before either is read.
     */
    public final ThreadPool credentials;

    public UserPropertiesRequest(@NonNull DeviceInfoProvider deviceInfo, @NonNull ConfigurableModule configuration,
                                 @NonNull NotifyComponent.Settings2 settings, @NonNull UserStorage identity,
                                 @NonNull ThreadPool credentials, @NonNull NotifyUserPropertiesRequestData requestData
    ) {
        super(deviceInfo, configuration, settings, requestData);
        this.identity = identity;
        this.credentials = credentials;
    }

    @NonNull
    @Override
    public String getMethodName() {
        return "properties";
    }

    @NonNull
    @Override
    public byte[] getBody() throws ClientException {
        final NotifyUserPropertiesRequestData data = (NotifyUserPropertiesRequestData) requestData;
        final List<ServiceConfig> properties = data.properties;
        // An empty list fails with ClientException code 1 before any credential work is done.
        if (properties.isEmpty()) {
            throw new ClientException("no properties provided", 1);
        }
        // The secret is read only after prepare returns.
        credentials.prepare();
        final String secret = credentials.secret;
        // A null pair means no user is known, and user_id is then left out of every entry below.
        final Pair<String, Long> userId = identity.getUserIdPair();

        final JSONObject requestBodyData = new JSONObject();
        try {
            // Initialization is ensured again before appId is read.
            credentials.prepare();
            requestBodyData.put("application_id", credentials.appId);
            requestBodyData.put("secret", secret);
            final JSONArray propertiesData = new JSONArray();
            // The array is attached before it is filled; entries added in the loop still appear,
            // since the object holds the same array instance.
            requestBodyData.put("properties", propertiesData);
            for (ServiceConfig value : properties) {
                final JSONObject propertyData = new JSONObject();
                propertyData.put("instance_id", appContext.getId());
                if (userId != null) {
                    propertyData.put("user_id", userId.first);
                }
                // A null list element throws NullPointerException here, which is not a
                // JSONException and so escapes unwrapped.
                Objects.requireNonNull(value);
                propertyData.put("name", null);
                propertyData.put("value", null);
                propertiesData.put(propertyData);
            }
            return requestBodyData.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            // JSON errors are wrapped in IOException and then ClientException, so callers see a
            // single failure type.
            throw new ClientException(new IOException(e));
        }
    }

    @Override
    public NotifyUserPropertiesResponse parseResponse(@NonNull String data) {
        return JsonUtils.fromJson(data, NotifyUserPropertiesResponse.class);
    }
}
