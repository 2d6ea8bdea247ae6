/*
 * Builds the instance request, a JSON report of app, user, device, location, SIM, permission and
 * push environment details, sent to a path keyed by the device info's id. One constructor
 * assembles fresh request data from user storage and the action target; the other rebuilds it from
 * a saved IdValue. On its first call, getBody runs the put helpers in a fixed order into one
 * JSONObject and caches the UTF-8 bytes. Later calls return those bytes. Several fields are added
 * only while user storage holds the "notify_device_id_tracking" key.
 */
package ru.pelraro.libnotify.requests;

import android.Manifest;
import android.location.Location;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core2.ThreadPool;
import app.device2.DeviceInfoKey;
import app.device2.DeviceInfoProvider;
import app.device2.LocationSource2;
import app.notify.items.NotificationItemList;
import app.notify.items.NotificationItemsProvider;
import json.JsonUtils;
import dagger.Lazy;
import app.chat.model.ActionTarget;
import notify.ConfigurableModule;
import notify.NotifyComponent;
import app.request2.IdValue;
import ru.pelraro.libnotify.requests.response.InstanceApiResponse;
import ru.pelraro.notify.core.requests.response.ResponseBase;
import ru.pelraro.notify.core.utils.ClientException;
import ru.pelraro.notify.core.utils.CoreUtils;
import ru.pelraro.notify.core.utils.Utils;
import app.notify.ProviderService;
import app.notify.UserStorage;

public class InstanceRequest extends ApiRequest {

    /**
     * Resolved with get() only inside putLocation, so the location source is not obtained until a
     * body is built.
     */
    @NonNull
    public final Lazy<LocationSource2> locationProvider;
    /**
     * Supplies the item list that putSimInfo reads. Like the location source, it is resolved only
     * when the body is built.
     */
    @NonNull
    public final Lazy<NotificationItemsProvider> simInfoProvider;
    @NonNull
    public final UserStorage userData;
    @NonNull
    public final ProviderService pushProvider;
    /**
     * Holds the application name, id and secret that putBaseParams reads; prepare() is called
     * before each of those fields is read.
     */
    @NonNull
    public final ThreadPool appInfo;
    @NonNull
    public final Lock2 lock;
    /**
     * Cached encoded body. It stays null until a getBody call completes, so a call that throws
     * leaves it null and the next call builds again.
     */
    public byte[] body;

    public InstanceRequest(@NonNull final ConfigurableModule client,
                           @NonNull final ThreadPool appInfo,
                           @NonNull final DeviceInfoProvider deviceInfo,
                           @NonNull final Lazy<LocationSource2> locationProvider,
                           @NonNull final Lazy<NotificationItemsProvider> simInfoProvider,
                           @NonNull final ActionTarget actionTarget,
                           @NonNull final UserStorage userData,
                           @NonNull final ProviderService pushProvider,
                           @NonNull final NotifyComponent.Settings2 settings) {
        // The last argument is the device id only when user storage allows tracking; otherwise it
        // is null, and putOptional leaves null fields out of the body.
        super(deviceInfo, client, settings, new InstanceRequestData(
                userData.getUserIdWithTime(),
                userData.getUserIdPair(),
                actionTarget.getLabel(),
                userData.isTrackingAllowed() ? userData.getDeviceId() : null
        ));
        this.appInfo = appInfo;
        this.locationProvider = locationProvider;
        this.simInfoProvider = simInfoProvider;
        this.userData = userData;
        this.pushProvider = pushProvider;
        this.lock = new Lock2();
    }

    public InstanceRequest(@NonNull final ConfigurableModule client,
                           @NonNull final ThreadPool appInfo,
                           @NonNull final DeviceInfoProvider deviceInfo,
                           @NonNull final Lazy<LocationSource2> locationProvider,
                           @NonNull final Lazy<NotificationItemsProvider> simInfoProvider,
                           @NonNull final UserStorage userData,
                           @NonNull final NotifyComponent.Settings2 settings,
                           @NonNull final ProviderService pushProvider,
                           @NonNull final IdValue info) {
        // Restores the request data from the JSON that getRequestInfo produced, so the values
        // captured when the request was first created are reused instead of read again.
        super(deviceInfo, client, settings, JsonUtils.fromJson(info.value, InstanceRequestData.class));
        this.appInfo = appInfo;
        this.locationProvider = locationProvider;
        this.simInfoProvider = simInfoProvider;
        this.userData = userData;
        this.pushProvider = pushProvider;
        this.lock = new Lock2();
    }

    @NonNull
    @Override
    public String getTypeName() {
        return "instance";
    }

    @Override
    public int getRetryCount() {
        return 4;
    }

    @NonNull
    @Override
    public String getUrlPath() {
        // With getUrl this becomes "api/instance/<id>", where the id comes from the device info
        // provider.
        return String.format(Locale.US, "%s/%s", "instance", appContext.getId());
    }

    @NonNull
    @Override
    public byte[] getBody() throws ClientException {
        // Later calls return the cached bytes, so the device, location and permission state read
        // on the first call is not read again.
        if (body == null) {
            final InstanceRequestData reqData = (InstanceRequestData) requestData;

            JSONObject data = new JSONObject();
            try {
                // When debug is off the key is absent, rather than sent as 0.
                if (settings.debug) {
                    data.put("debug_mode", 1);
                }

                // Any putRequired in these helpers that meets a null throws
                // IllegalArgumentException. These catch blocks do not handle it, so body stays
                // null and the next call starts over.
                putBaseParams(data, appContext, userData, appInfo);
                putDeviceInfo(data, reqData);
                // Always a single-item array, ["signature"].
                ApiRequest.putRequired(data, "capabilities", new JSONArray(Collections.singletonList("signature")));
                putLocation(data);
                putSimInfo(data, userData);
                putPermissions(data);
                putEnvironment(data);

                body = data.toString().getBytes("UTF-8");
            } catch (final JSONException error) {
                throw new ClientException(error);
            } catch (final UnsupportedEncodingException error) {
                throw new ClientException(error.toString(), 1);
            }
        }
        return body;
    }

    @NonNull
    @Override
    public ResponseBase parseResponse(@NonNull final String response) {
        return JsonUtils.fromJson(response, InstanceApiResponse.class);
    }

    public static void putBaseParams(@NonNull final JSONObject data,
                                     @NonNull final DeviceInfoProvider deviceInfo,
                                     @NonNull final UserStorage userData,
                                     @NonNull final ThreadPool appInfo) throws JSONException {
        // With no stored user, last_user_id is sent as an empty string and no login time is sent.
        // With a user, a null id or time is left out.
        final Pair<String, Long> id = userData.getUserIdPair();
        if (id != null) {
            ApiRequest.putOptional(data, "last_user_id", id.first);
            ApiRequest.putOptional(data, "last_user_login_time", id.second);
        } else {
            ApiRequest.putOptional(data, "last_user_id", "");
        }

        // system_id becomes required only while the tracking key is present; a null system id then
        // throws.
        if (userData.hasKey("notify_device_id_tracking")) {
            ApiRequest.putRequired(data, "system_id", deviceInfo.getInfo(DeviceInfoKey.SYSTEM_ID));
        }

        appInfo.prepare();
        // Either the name or the id and secret must be present. With an empty name, the id and
        // secret become required; otherwise the name is required and the other two are optional.
        // For example, a null appName with a null appId throws at application_id. An empty but
        // non-null name is still written as "".
        if (TextUtils.isEmpty(appInfo.appName)) {
            appInfo.prepare();
            ApiRequest.putOptional(data, "application", appInfo.appName);
            appInfo.prepare();
            ApiRequest.putRequired(data, "application_id", appInfo.appId);
            appInfo.prepare();
            ApiRequest.putRequired(data, "secret", appInfo.secret);
        } else {
            appInfo.prepare();
            ApiRequest.putRequired(data, "application", appInfo.appName);
            appInfo.prepare();
            ApiRequest.putOptional(data, "application_id", appInfo.appId);
            appInfo.prepare();
            ApiRequest.putOptional(data, "secret", appInfo.secret);
        }

        // These three values come from the device info and must be non-null; the platform below is
        // fixed.
        ApiRequest.putRequired(data, "os_version", deviceInfo.getInfo(DeviceInfoKey.OS_VERSION));
        ApiRequest.putRequired(data, "application_version", deviceInfo.getInfo(DeviceInfoKey.APP_VERSION));
        ApiRequest.putRequired(data, "language", deviceInfo.getLocale().getLanguage());
        ApiRequest.putRequired(data, "platform", "android");
    }

    public final void putEnvironment(final @NonNull JSONObject data) throws JSONException {
        final String env;
        // Only "huawei" maps to "hms"; "firebase", "unknown" and any other name map to "gps". A
        // null name would throw NullPointerException from the string switch.
        switch (pushProvider.getName()) {
            case "huawei":
                env = "hms";
                break;
            case "firebase":
            case "unknown":
            default:
                env = "gps";
                break;
        }
        ApiRequest.putRequired(data, "env", env);
    }

    public final void putSimInfo(@NonNull final JSONObject data,
                                 @NonNull final UserStorage userData) throws JSONException {
        // SIM details are gated by the same tracking key as system_id and wifi.
        if (userData.hasKey("notify_device_id_tracking")) {
            final NotificationItemList items = simInfoProvider.get().getItems();
            // A null or empty item list adds nothing. Each joined field is optional, so a null
            // join result is also left out.
            if (items != null && !items.isEmpty()) {
                ApiRequest.putOptional(data, "sim_operator_name", items.joinField(5));
                ApiRequest.putOptional(data, "sim_country_code", items.joinField(9));
                ApiRequest.putOptional(data, "cellular_network_operator", items.joinField(6));
            }
        }
    }

    public final void putLocation(final @NonNull JSONObject data) throws JSONException {
        // If no location is known, all three keys are left out. When a location is present, all
        // three are written, since the boxed primitives are never null.
        final Location location = locationProvider.get().getLocation();
        if (location != null) {
            ApiRequest.putOptional(data, "latitude", location.getLatitude());
            ApiRequest.putOptional(data, "longitude", location.getLongitude());
            ApiRequest.putOptional(data, "accuracy", location.getAccuracy());
        }
    }

    public final void putDeviceInfo(final @NonNull JSONObject data,
                                    final @NonNull InstanceRequestData requestData) throws JSONException {
        // Each optional field below is dropped when null, so a restored request without a referrer
        // or push token still builds.
        ApiRequest.putOptional(data, "install_referrer", requestData.referrer);
        ApiRequest.putOptional(data, "install_time", requestData.installTimestamp);
        ApiRequest.putOptional(data, "instance_secret", requestData.instanceSecret);
        ApiRequest.putOptional(data, "push_token", requestData.pushToken);
        ApiRequest.putOptional(data, "last_user_active_time", userData.getEndTime());
        ApiRequest.putOptional(data, "config_time", userData.getFirstLaunchTime());
        ApiRequest.putOptional(data, "adv_id", appContext.getInfo(DeviceInfoKey.ADVERTISING_ID));
        ApiRequest.putOptional(data, "device_core_count", appContext.getIntInfo(DeviceInfoKey.CORE_COUNT));
        ApiRequest.putOptional(data, "device_ram_size", appContext.getIntInfo(DeviceInfoKey.RAM_SIZE));
        ApiRequest.putOptional(data, "device_screen_width", appContext.getIntInfo(DeviceInfoKey.SCREEN_WIDTH));
        ApiRequest.putOptional(data, "device_screen_height", appContext.getIntInfo(DeviceInfoKey.SCREEN_HEIGHT));
        if (userData.hasKey("notify_device_id_tracking")) {
            // Wifi info is read from the client only while the tracking key is present.
            ApiRequest.putOptional(data, "wifi", client.getWifiInfo());
        }
        // From here on, each value must be non-null or the whole body build fails.
        ApiRequest.putRequired(data, "device_type", appContext.getInfo(DeviceInfoKey.DEVICE_TYPE));
        ApiRequest.putRequired(data, "notify_sdk_version", "0.2.11");
        ApiRequest.putRequired(data, "device_model", appContext.getInfo(DeviceInfoKey.DEVICE_NAME));
        ApiRequest.putRequired(data, "device_vendor", appContext.getInfo(DeviceInfoKey.DEVICE_VENDOR));
        ApiRequest.putRequired(data, "timezone", appContext.getInfo(DeviceInfoKey.TIME_ZONE));
        ApiRequest.putRequired(data, "locale", Utils.getLocaleString(appContext.getLocale()));
    }

    public final void putPermissions(final @NonNull JSONObject data) throws JSONException {
        final JSONArray permissions = new JSONArray();
        // Each category is listed when any one of its permissions is granted. For example,
        // granting only CAMERA and ACCESS_FINE_LOCATION gives ["camera","location"], in the order
        // of these checks.
        if (CoreUtils.hasPermission(context, Manifest.permission.READ_CALENDAR) ||
                CoreUtils.hasPermission(context, Manifest.permission.WRITE_CALENDAR)) {
            permissions.put("calendar");
        }
        if (CoreUtils.hasPermission(context, Manifest.permission.CAMERA)) {
            permissions.put("camera");
        }
        if (CoreUtils.hasPermission(context, Manifest.permission.READ_CONTACTS) ||
                CoreUtils.hasPermission(context, Manifest.permission.WRITE_CONTACTS)) {
            permissions.put("contacts");
        }
        if (CoreUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                CoreUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissions.put("location");
        }
        if (CoreUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
            permissions.put("microphone");
        }
        if (CoreUtils.hasPermission(context, Manifest.permission.CALL_PHONE) ||
                CoreUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            permissions.put("phone");
        }
        if (CoreUtils.hasPermission(context, Manifest.permission.READ_SMS) ||
                CoreUtils.hasPermission(context, Manifest.permission.RECEIVE_SMS)) {
            permissions.put("sms");
        }
        if (CoreUtils.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                CoreUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissions.put("storage");
        }
        // With nothing granted, the has_permissions key is omitted rather than sent as an empty
        // array.
        if (permissions.length() != 0) {
            ApiRequest.putRequired(data, "has_permissions", permissions);
        }
    }

    /**
     * An empty type with no state; the constructors give each request its own instance.
     */
    public static class Lock2 {
    }
}
