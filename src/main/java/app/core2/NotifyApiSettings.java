/*
 * Keeps the notification SDK's server-driven settings, pending values and timestamps as key-value
 * entries in Preferences, and drives their refresh. start subscribes to bus events, schedules four
 * repeating alarms and triggers an initial update when one is needed. handleMessage reacts to
 * those events, and scheduleSettingsUpdate throttles and sends the instance request. The
 * SERVER_ACTION_RESULT branch writes the response back into storage, moving pending referrer, push
 * token and instance secret values to their sent state. Time values are moved between the local
 * and server clocks through the stored "notify_server_diff" offset.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.camera.core.c0_2;

import app.chat.model.ActionTarget;
import app.device2.DeviceInfoProvider;
import app.device2.Preferences;
import app.notify.UserStorage;
import app.notify.support.ErrorLogger;
import api.DeviceInfo2;
import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageHandler;
import di.providers.MessageType;
import dagger.Lazy;
import network.Log2;
import appinfo.AppInfo;
import network.RequestFailure;
import notify.core.worker.AlarmReceiverHolder;
import notify.core.worker.NotifyDispatcher;
import inject.DoubleCheckProvider;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import ru.pelraro.libnotify.requests.InstanceRequestData;
import ru.pelraro.libnotify.requests.response.InstanceApiResponse;
import ru.pelraro.libnotify.requests.response.NotifyApiResponseBase;
import ru.pelraro.notify.core.requests.response.ResponseBase;
import ru.pelraro.notify.core.utils.AlarmReceiver;
import ru.pelraro.notify.core.utils.ServerException;

/**
 * Хранит настройки SDK как key-value в {@link Preferences}.
 */
public final class NotifyApiSettings implements MessageHandler, UserStorage {

    /**
     * HOUR_MILLIS is the default banner fetch timeout in isEnabled; TWO_DAYS_MILLIS is the default
     * banner force-fetch interval scheduled in start.
     */
    public static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1L);
    public static final long TWO_DAYS_MILLIS = TimeUnit.DAYS.toMillis(2L);

    /**
     * Monotonic base for the first-update throttle in scheduleSettingsUpdate; System.nanoTime is
     * unaffected by wall-clock changes, so the 30 second window cannot be skewed by a date change.
     */
    public final long startNanos = System.nanoTime();

    public final EventBus eventBus;
    public final NotifyDispatcher settingsHost;
    public final Lazy<EventStore> analyticsProvider;
    public final Lazy<DeviceInfoProvider> pushSenderProvider;
    public final Lazy<ActionTarget> pushTokenSourceProvider;
    public final Lazy<AlarmReceiverHolder> alarmSchedulerProvider;
    public final Lazy<AppInfo> errorLoggerProvider;
    public final Lazy<DeviceInfo2> deviceInfoProvider;
    public final Lazy<Preferences> settingsStorageProvider;
    public final Lazy<Context> contextProvider;

    /**
     * Built at most once, on first use, over the same Preferences as the other settings; every
     * feature-flag write and the flag reset in API_RESET go through it.
     */
    public final Lazy<NotifyDefaults> features = DoubleCheckProvider.lazy(new Provider<NotifyDefaults>() {
        @Override
        public NotifyDefaults get() {
            return new NotifyDefaults(settingsStorageProvider.get());
        }
    });

    /**
     * Per-instance guard for trackFirstLaunch, so the persistent first-launch check runs at most
     * once for each object even though both start and every activity start call it.
     */
    public boolean firstLaunchTracked = false;

    /**
     * Only stores the references; no Lazy is resolved here, so storage, context and the other
     * dependencies are first touched in start or in a handler.
     */
    public NotifyApiSettings(
            EventBus eventBus,
            NotifyDispatcher notifyDispatcher,
            Lazy<EventStore> analyticsProvider,
            Lazy<DeviceInfoProvider> pushSenderProvider,
            Lazy<AlarmReceiverHolder> alarmScheduler,
            Lazy<AppInfo> errorLogger,
            Lazy<DeviceInfo2> deviceInfoProvider,
            Lazy<Preferences> settingsStorage,
            Lazy<Context> contextProvider,
            Lazy<ActionTarget> pushTokenSourceProvider) {
        this.eventBus = eventBus;
        this.settingsHost = notifyDispatcher;
        this.analyticsProvider = analyticsProvider;
        this.pushSenderProvider = pushSenderProvider;
        this.errorLoggerProvider = errorLogger;
        this.deviceInfoProvider = deviceInfoProvider;
        this.settingsStorageProvider = settingsStorage;
        this.alarmSchedulerProvider = alarmScheduler;
        this.pushTokenSourceProvider = pushTokenSourceProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Must run before events are delivered: it registers this object on the bus, (re)schedules the
     * periodic alarms, decides on an immediate settings update, runs the first-launch check and
     * records the stored version value.
     */
    @Override
    public void start() {
        // Every type listed here is handled in handleMessage;
        // NOTIFY_API_SETTINGS_UPDATE_FIRST_TIME_THROTTLED also arrives through the dispatcher's
        // handler when scheduleSettingsUpdate postpones an early update.
        eventBus.subscribe(Arrays.asList(
                MessageType.APP_STATE_TRACKER_STATE_CHANGED,
                MessageType.APP_STATE_TRACKER_ACTIVITY_STARTED,
                MessageType.API_DATE_TIME_CHANGED,
                MessageType.API_TIME_ZONE_CHANGED,
                MessageType.INSTALL_REFERRER_RECEIVED,
                MessageType.NOTIFY_API_SETTINGS_PERIODIC_UPDATE,
                MessageType.NOTIFY_API_SETTINGS_UPDATE_NOW,
                MessageType.NOTIFY_API_SETTINGS_UPDATE_FIRST_TIME_THROTTLED,
                MessageType.SERVER_ACTION_RESULT,
                MessageType.SERVER_ACTION_FAILURE,
                MessageType.GCM_TOKEN_UPDATED,
                MessageType.GCM_TOKEN_UPDATE_FAILED,
                MessageType.GCM_NO_GOOGLE_PLAY_SERVICES_INSTALLED,
                MessageType.API_RESET
        ), this);

        // Периодическое обновление настроек
        AlarmReceiver.AlarmBuilder updateSettingsScheduler = alarmSchedulerProvider.get().getAlarmReceiver();
        // The intent action identifies the alarm; API_RESET cancels it and the
        // SERVER_ACTION_RESULT branch reschedules it using this same action string.
        updateSettingsScheduler.intent.setAction(MessageType.NOTIFY_API_SETTINGS_PERIODIC_UPDATE.name());
        updateSettingsScheduler.repeating = true;
        Long delayMillis = settingsStorageProvider.get().getLong("notify_settings_timeout", null);
        // A missing or non-positive stored timeout falls back to one day (86,400,000 ms), used as
        // the repeat interval as is.
        if (delayMillis == null || delayMillis <= 0) {
            // таймаут не задан, обновляем настройки через 1 день
            delayMillis = 86400000L;
        } else {
            // возьмем таймаут из настроек за вычетом времени с последнего обновления
            Long settingsAge = getSettingsAge();
            // The remaining time is used only when the settings age is known, positive and shorter
            // than the timeout, then floored at 12 hours. Example: timeout 259,200,000 (3 days),
            // age 237,600,000 gives 21,600,000, raised to 43,200,000. If the age already exceeds
            // the timeout, the full timeout is kept.
            if (settingsAge != null && settingsAge > 0 && delayMillis > settingsAge) {
                delayMillis -= settingsAge;
                // однако, обновление настроек не должно произойти раньше, чем через 12 часов
                if (delayMillis <= 43200000L) {
                    delayMillis = 43200000L;
                }
            }
        }
        // The interval is passed as a single value, so the computed delay also becomes the repeat
        // interval for later firings.
        updateSettingsScheduler.setInterval(delayMillis);
        updateSettingsScheduler.schedule();


        AlarmReceiver.AlarmBuilder pushTokenScheduler = alarmSchedulerProvider.get().getAlarmReceiver();
        pushTokenScheduler.intent.setAction(MessageType.GCM_REFRESH_TOKEN.name());
        pushTokenScheduler.putExtra("gcm_token_check_type", c0_2.n0(2));
        pushTokenScheduler.repeating = true;
        // The push-token refresh interval defaults to 43,200,000 ms (12 hours) until the server
        // sends refresh_push_token_timeout.
        pushTokenScheduler.setInterval(settingsStorageProvider.get().getInteger("notify_refresh_push_token_timeout", 43200000).intValue());
        pushTokenScheduler.schedule();


        AlarmReceiver.AlarmBuilder inAppFetcher = alarmSchedulerProvider.get().getAlarmReceiver();
        inAppFetcher.intent.setAction(MessageType.NOTIFY_INAPP_FETCH_DATA.name());
        inAppFetcher.repeating = true;
        // The forced in-app fetch defaults to 172,800,000 ms (2 days) until the server sends
        // inapp_force_fetch_timeout.
        inAppFetcher.setInterval(settingsStorageProvider.get().getLong("notify_inapp_force_fetch_timeout", 172800000L));
        inAppFetcher.schedule();

        AlarmReceiver.AlarmBuilder slideBarBannerFetcher = alarmSchedulerProvider.get().getAlarmReceiver();
        slideBarBannerFetcher.intent.setAction(MessageType.NOTIFY_BANNER_FETCH_DATA.name());
        slideBarBannerFetcher.repeating = true;
        // The banner force-fetch key is never written in this class; API_RESET removes it, after
        // which the two-day default applies.
        slideBarBannerFetcher.setInterval(settingsStorageProvider.get().getLong("notify_banner_force_fetch_timeout", TWO_DAYS_MILLIS));
        slideBarBannerFetcher.schedule();

        // Нужно ли обновление настроек: настройки просрочены, нужно отправить push-token,
        // instance secret или install referrer
        Pair<String, Long> referrerData = getUserIdWithTime();
        // Evaluation order matters: when the settings are stale, the || stops early, so
        // syncPushToken and its broadcast, pending-token write and analytics do not run here.
        boolean shouldUpdate = isSettingsStale() || syncPushToken() || isTrackingAllowed() || referrerData != null;

        // Even when an update is needed, it is sent only if the push token source reports enabled
        // or an install referrer or install time is still pending.
        if (shouldUpdate && (pushTokenSourceProvider.get().isEnabled() || referrerData != null)) {
            scheduleSettingsUpdate();
        }

        // Runs after the update decision, so the pending install time it stores is not yet part of
        // referrerData during this start.
        trackFirstLaunch();

        // Отлавливаем изменения кода версии приложения
        Preferences storage = settingsStorageProvider.get();
        // An empty stored value means no version value was recorded yet: the new value is stored
        // without an analytics event. A differing value sends "AppVersionChanged" with the old
        // value and then overwrites it.
        String existVersionCode = storage.getValue("notify_last_app_version");
        String newVersionCode = String.valueOf(ru.pelraro.notify.core.utils.d_2.a(contextProvider.get()));

        boolean changeVersion = false;
        if (!TextUtils.isEmpty(existVersionCode)) {
            if (!TextUtils.equals(existVersionCode, newVersionCode)) {
                analyticsProvider.get().sendMessage("AppVersionChanged", existVersionCode, null, null, 1);
                changeVersion = true;
            }
        } else {
            changeVersion = true;
        }
        if (changeVersion) {
            storage.putString("notify_last_app_version", newVersionCode).apply();
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returns true when the message was consumed; several branches return false to report that
        // nothing was done, such as an empty referrer, fresh settings on a date change, or a
        // non-instance response.
        switch (EventFactory.getMessageType(message, "NotifyApiSettings", 2)) {
            case APP_STATE_TRACKER_ACTIVITY_STARTED:
                // аналитика первого запуска приложения
                trackFirstLaunch();
                return true;

            case APP_STATE_TRACKER_STATE_CHANGED:
                // The payload must be an AppSession; only a foreground transition records
                // activity, and the time is stored on the server clock through getCounterValue.
                AppSession session = (AppSession) EventFactory.getPayload(message);
                if (session.foreground) {
                    // сохраняем время последней активности пользователя
                    settingsStorageProvider.get().
                            putLong("notify_user_active_time",
                                    getCounterValue(System.currentTimeMillis())).
                            apply();
                }
                return true;

            case INSTALL_REFERRER_RECEIVED:
                Bundle bundle = (Bundle) EventFactory.getPayload(message);

                // Both values come from the Bundle; the properties map is cast unchecked and may
                // be null, in which case it is forwarded as is.
                String referrer = bundle.getString("install_referrer");
                //noinspection unchecked
                HashMap<String, String> params = (HashMap<String, String>) bundle.getSerializable("install_referrer_properties");

                // The referrer event is sent even when the referrer is empty.
                analyticsProvider.get().sendMessage("InstallReferrer", referrer, params, null, 1);

                boolean updateSettings = false;
                // A non-empty referrer stays under "notify_pending_referrer" until a successful
                // instance response echoes the same value.
                if (!TextUtils.isEmpty(referrer)) {
                    // referrer отправится на сервер при обновлении настроек
                    settingsStorageProvider.get().putString("notify_pending_referrer", referrer).clear();
                    scheduleSettingsUpdate();
                    updateSettings = true;
                }
                return updateSettings;

            case API_DATE_TIME_CHANGED:
                // если настройки устарели, обновляем их
                if (isSettingsStale()) {
                    scheduleSettingsUpdate();
                    return true;
                }
                return false;

            // These three cases update unconditionally; the throttled case re-enters
            // scheduleSettingsUpdate, which by then is past its 30 second window unless the
            // settings time is still missing and elapsed is 0.
            case API_TIME_ZONE_CHANGED:
            case NOTIFY_API_SETTINGS_UPDATE_FIRST_TIME_THROTTLED:
            case NOTIFY_API_SETTINGS_UPDATE_NOW:
                scheduleSettingsUpdate();
                return true;

            case NOTIFY_API_SETTINGS_PERIODIC_UPDATE:
                // The periodic alarm may fire before a full day passes, for example after the 12
                // hour floor in start, so staleness is checked again here.
                if (isSettingsStale()) {
                    scheduleSettingsUpdate();
                }
                return true;

            case GCM_TOKEN_UPDATED:
                // если push token отличается от отправленного на сервер,
                // его нужно отправить в рамках обновления настроек
                if (syncPushToken()) {
                    // syncPushToken returns true both for a newly seen token and for one already
                    // pending, so a pending token is re-sent on every token update until
                    // confirmed.
                    scheduleSettingsUpdate();
                }
                return true;

            case SERVER_ACTION_RESULT:
                // Only an InstanceApiResponse is applied to storage; other successful responses
                // return false without touching settings.
                ResponseBase responseBase = (ResponseBase) EventFactory.getPayload(message);
                if (responseBase.isSuccessful()) {
                    responseBase.response.getTypeName();

                    if (!(responseBase instanceof InstanceApiResponse)) {
                        return false;
                    }

                    InstanceApiResponse response = (InstanceApiResponse) responseBase;
                    Preferences storage = settingsStorageProvider.get();

                    // The raw server time is kept under "notify_config_server_timestamp", which
                    // getFirstLaunchTime returns.
                    if (response.server_time != null) {
                        storage.putLong("notify_config_server_timestamp", response.server_time);
                    }

                    // Если отправленные referrer и время установки совпадают с ожидающими отправки,
                    // удаляем их из настроек
                    InstanceRequestData requestData = (InstanceRequestData) ((ru.pelraro.libnotify.requests.InstanceRequest) response.response).requestData;
                    // The referrer and install time are cleared only when the values sent match
                    // the stored ones, so a value that arrived while the request was in flight
                    // stays pending for the next update.
                    Pair<String, Long> referrerData;
                    if (requestData.installTimestamp == null && requestData.referrer == null) {
                        referrerData = null;
                    } else {
                        referrerData = new Pair<>(requestData.referrer, requestData.installTimestamp);
                    }
                    if (referrerData != null) {
                        String rfr = storage.getValue("notify_pending_referrer");
                        if (referrerData.first != null && rfr != null && TextUtils.equals(referrerData.first, rfr)) {
                            storage.remove("notify_pending_referrer");
                        }
                        Long installTimestamp = storage.getLong("notify_pending_install_time", null);
                        if (installTimestamp != null && referrerData.second != null
                                && installTimestamp.longValue() == referrerData.second.longValue()) {
                            storage.remove("notify_pending_install_time");
                        }
                    }

                    // помечаем отправленный push token
                    String gcmTokenToSend = ((InstanceRequestData) ((ru.pelraro.libnotify.requests.InstanceRequest) response.response).requestData).pushToken;
                    // A confirmed token moves from pending to last sent, which makes syncPushToken
                    // return false for it from now on.
                    if (!TextUtils.isEmpty(gcmTokenToSend)) {
                        storage.
                                putString("notify_last_sent_push_token", gcmTokenToSend).
                                remove("notify_pending_push_token");
                    }

                    // если всё ок, то считаем, что настройки обновлены
                    storage.putLong("notify_settings_time", System.currentTimeMillis());

                    // The sent secret becomes "notify_instance_secret", which makes
                    // isTrackingAllowed return false until generateInstanceSecret removes it
                    // again.
                    String instanceSecretToSend = ((InstanceRequestData) ((ru.pelraro.libnotify.requests.InstanceRequest) response.response).requestData).instanceSecret;
                    if (!TextUtils.isEmpty(instanceSecretToSend)) {
                        // если instance-secret менялся - то помечаем, что отправляли
                        storage.putString("notify_instance_secret", instanceSecretToSend).remove("notify_pending_instance_secret");
                    }

                    InstanceApiResponse.Config config = response.config;
                    Long newTimeoutMs = config != null ? config.update_timeout : null;
                    // Only a positive timeout replaces the periodic schedule; it is stored so that
                    // start derives its first delay from the same value on the next launch.
                    if (newTimeoutMs != null && newTimeoutMs > 0) {
                        // переопределяем расписание обновления настроек
                        AlarmReceiver.AlarmBuilder updateSettingsScheduler = alarmSchedulerProvider.get().getAlarmReceiver();
                        updateSettingsScheduler.intent.setAction(MessageType.NOTIFY_API_SETTINGS_PERIODIC_UPDATE.name());
                        updateSettingsScheduler.repeating = true;
                        updateSettingsScheduler.setInterval(newTimeoutMs);
                        updateSettingsScheduler.schedule();
                        // ну и запишем новое.
                        storage.putLong("notify_settings_timeout", newTimeoutMs);
                    }

                    // These two integers are stored without a range check, unlike the
                    // positive-only values further down.
                    Integer gcmRegistrationDelay = config != null ? config.gcm_delay_after_signout : null;
                    if (gcmRegistrationDelay != null) {
                        storage.putInt("notify_gcm_registration_delay_after_userid_drop", gcmRegistrationDelay);
                    }

                    Integer refreshPushTokenTimeout = config != null ? config.refresh_push_token_timeout : null;
                    if (refreshPushTokenTimeout != null) {
                        storage.putInt("notify_refresh_push_token_timeout", refreshPushTokenTimeout);
                    }

                    // разница между серверным и локальным временем
                    if (response.server_time != null) {
                        long serverTime = response.server_time;
                        long currentTime = System.currentTimeMillis();
                        // The offset is server minus local time. Example: server 1,000,500 and
                        // local 1,000,000 store 500, which getCounterValue adds and
                        // isWithinInterval subtracts.
                        if (serverTime > 0) {
                            settingsStorageProvider.get().putLong("notify_server_diff", serverTime - currentTime);
                        }
                    }

                    Integer timeout = config != null ? config.notify_content_timeout : null;
                    if (timeout != null) {
                        storage.putInt("notify_content_timeout", timeout);
                    }

                    // Each flag follows one rule: a field equal to 1 stores true, any other number
                    // false, and a missing field or config writes null instead of keeping the
                    // earlier value.
                    Integer uploadEvent = config != null ? config.upload_events : null;
                    if (uploadEvent != null) {
                        features.get().putBoolean("notify_upload_events", uploadEvent == 1);
                    } else {
                        features.get().putBoolean("notify_upload_events", null);
                    }

                    Integer saveEvents = config != null ? config.save_permanent_events : null;
                    if (saveEvents != null) {
                        features.get().putBoolean("notify_save_events", saveEvents == 1);
                    } else {
                        features.get().putBoolean("notify_save_events", null);
                    }

                    Integer useAggregation = config != null ? config.use_aggregation : null;
                    if (useAggregation != null) {
                        features.get().putBoolean("notify_use_aggregation", useAggregation == 1);
                    } else {
                        features.get().putBoolean("notify_use_aggregation", null);
                    }

                    Integer useToast = config != null ? config.use_keep_toast : null;
                    if (useToast != null) {
                        features.get().putBoolean("notify_keep_toast", useToast == 1);
                    } else {
                        features.get().putBoolean("notify_keep_toast", null);
                    }

                    Integer useActivity = config != null ? config.use_keep_activity : null;
                    if (useActivity != null) {
                        features.get().putBoolean("notify_keep_activity", useActivity == 1);
                    } else {
                        features.get().putBoolean("notify_keep_activity", null);
                    }

                    Integer restoreContent = config != null ? config.use_restore_content : null;
                    if (restoreContent != null) {
                        features.get().putBoolean("notify_restore_content", restoreContent == 1);
                    } else {
                        features.get().putBoolean("notify_restore_content", null);
                    }

                    Integer inApp = config != null ? config.use_inapp : null;
                    if (inApp != null) {
                        features.get().putBoolean("notify_use_inapp", inApp == 1);
                    } else {
                        features.get().putBoolean("notify_use_inapp", null);
                    }

                    Integer banner = config != null ? config.use_banner : null;
                    if (banner != null) {
                        features.get().putBoolean("notify_use_banner", banner == 1);
                    } else {
                        features.get().putBoolean("notify_use_banner", null);
                    }

                    Integer enableBatteryOptimization = config != null ? config.restrict_background_optimization : null;
                    if (enableBatteryOptimization != null) {
                        features.get().putBoolean("notify_restrict_background_optimization", enableBatteryOptimization == 1);
                    } else {
                        features.get().putBoolean("notify_restrict_background_optimization", null);
                    }

                    // Unlike the flags, these limits are written only when present and positive;
                    // zero, negative or missing values leave the stored value untouched.
                    Long newUploadEventsTimeout = config != null ? config.upload_events_timeout : null;
                    if (newUploadEventsTimeout != null && newUploadEventsTimeout > 0) {
                        storage.putLong("notify_upload_events_timeout", newUploadEventsTimeout);
                    }

                    Integer newMaxEventsPerUpload = config != null ? config.max_events_per_upload : null;
                    if (newMaxEventsPerUpload != null && newMaxEventsPerUpload > 0) {
                        storage.putInt("notify_max_events_per_upload", newMaxEventsPerUpload);
                    }

                    Long newEventSplitInterval = config != null ? config.events_split_interval : null;
                    if (newEventSplitInterval != null && newEventSplitInterval > 0) {
                        storage.putLong("notify_event_split_interval", newEventSplitInterval);
                    }

                    Long inappGlobalShowTimeout = config != null ? config.inapp_global_show_timeout : null;
                    if (inappGlobalShowTimeout != null && inappGlobalShowTimeout > 0) {
                        storage.putLong("notify_inapp_global_show_timeout", inappGlobalShowTimeout);
                    }

                    Long inappFetchTimeout = config != null ? config.inapp_fetch_timeout : null;
                    if (inappFetchTimeout != null && inappFetchTimeout > 0) {
                        storage.putLong("notify_inapp_fetch_timeout", inappFetchTimeout);
                    }

                    Long inappForceFetchTimeout = config != null ? config.inapp_force_fetch_timeout : null;
                    if (inappForceFetchTimeout != null && inappForceFetchTimeout > 0) {
                        storage.putLong("notify_inapp_force_fetch_timeout", inappForceFetchTimeout);
                    }

                    storage.clear();
                } else {
                    responseBase.response.getTypeName();

                    if (responseBase instanceof NotifyApiResponseBase) {
                        NotifyApiResponseBase response = (NotifyApiResponseBase) responseBase;

                        // Error handling covers only NotifyApiResponseBase responses; other
                        // unsuccessful responses are consumed without any action.
                        boolean shouldUpdateSettings =
                                response.status == NotifyApiResponseBase.Status2.ERROR
                                        && response.detail_status == NotifyApiResponseBase.DetailStatus.UNDEFINED_APPLICATION;

                        // При ошибке UNDEFINED_APPLICATION обновляем настройки
                        if (shouldUpdateSettings) {
                            scheduleSettingsUpdate();
                        }

                        // При неверной подписи генерируем новый instance secret
                        if (response.getStatus() == NotifyApiResponseBase.Status2.ERROR && response.getDetailStatus() == NotifyApiResponseBase.DetailStatus.INCORRECT_SIGNATURE) {
                            // Order: the event is posted first, then a new pending secret is
                            // stored, and only then is the update sent, so the request can carry
                            // the new secret.
                            eventBus.post(EventFactory.create(MessageType.NOTIFY_INCORRECT_SIGNATURE, null));
                            generateInstanceSecret();
                            scheduleSettingsUpdate();
                        }

                        // отправляем ошибку ответа в аналитику
                        String errorDetailType = String.format(Locale.US, "%s_%s_%s",
                                ((ru.pelraro.libnotify.requests.ApiRequest) response.response).getTypeName(), response.getStatus(), response.getDetailStatus());
                        // The detail string is the request type name, status and detail status
                        // joined by underscores, sent for every error response, including the two
                        // handled above.
                        analyticsProvider.get().sendMessage("ResponseError", errorDetailType, null, null, 5);
                    }
                }
                return true;

            case SERVER_ACTION_FAILURE:
                RequestFailure action = (RequestFailure) EventFactory.getPayloadAt(message, 0);
                Throwable error = (Throwable) EventFactory.getPayloadAt(message, 1);

                // Only these two request kinds are reported; failures of any other request return
                // false.
                boolean apiOrPlainRequest = false;
                if (action instanceof ru.pelraro.libnotify.requests.ApiRequest ||
                        action instanceof ru.pelraro.libnotify.requests.ConstantDataRequest) {
                    apiOrPlainRequest = true;
                }

                if (apiOrPlainRequest) {
                    if (error instanceof IOException) {
                        // сетевые ошибки в аналитику не отправляем
                    } else if (error instanceof ServerException) {
                        // Example: a ServerException with code 500 on a request whose type name is
                        // T yields "T_500".
                        int responseCode = ((ServerException) error).responseCode;
                        String detailError = String.format(Locale.US, "%s_%d", action.getTypeName(), responseCode);
                        analyticsProvider.get().sendMessage("ResponseHttpError", detailError, null, null, 1);
                    } else {
                        // Other throwables are added through their string form, so the message
                        // text becomes part of the detail string.
                        String detailError = String.format(Locale.US, "%s_%s", action.getTypeName(), error);
                        analyticsProvider.get().sendMessage("ResponseFailure", detailError, null, null, 1);
                    }
                }
                return apiOrPlainRequest;

            case GCM_TOKEN_UPDATE_FAILED:
                // Payload slot 1 must hold a non-null Boolean, because it is unboxed straight into
                // lastAttempt.
                Exception reason = (Exception) EventFactory.getPayloadAt(message, 0);
                boolean lastAttempt = (Boolean) EventFactory.getPayloadAt(message, 1);

                analyticsProvider.get().sendMessage("GcmTokenFailure", reason, null, null, 1);
                if (lastAttempt) {
                    analyticsProvider.get().sendMessage("GcmTokenFailureMaxAttempt", null, null, null, 1);
                }
                return true;

            case GCM_NO_GOOGLE_PLAY_SERVICES_INSTALLED:
                String errorTypeName = (String) message.obj;
                Preferences storage = settingsStorageProvider.get();
                // The stored timestamp makes this a one-time report; API_RESET does not remove
                // this key, so a reset does not repeat it.
                if (storage.getValue("notify_no_gcm_service_sent") == null) {
                    analyticsProvider.get().sendMessage("GpServicesNotAvailable", errorTypeName, null, null, 1);
                    storage.putLong("notify_no_gcm_service_sent", System.currentTimeMillis()).apply();
                }
                return true;

            // Clears server-derived settings, user id and push token state, but keeps pending
            // referrer, install time, instance secrets and the recorded version value.
            case API_RESET:
                // Сбрасываем сохраненные настройки
                settingsStorageProvider.get()
                        .remove("notify_pending_push_token")
                        .remove("notify_last_sent_push_token")
                        .remove("notify_settings_time")
                        .remove("notify_settings_timeout")
                        .remove("notify_server_diff")
                        .remove("notify_upload_events_timeout")
                        .remove("notify_max_events_per_upload")
                        .remove("notify_event_split_interval")
                        .remove("notify_config_server_timestamp")
                        .remove("notify_user_id")
                        .remove("notify_user_active_time")
                        .remove("notify_user_login_time")
                        .remove("notify_content_timeout")
                        .remove("notify_inapp_global_show_timeout")
                        .remove("notify_inapp_fetch_timeout")
                        .remove("notify_inapp_force_fetch_timeout")
                        .remove("notify_banner_fetch_timeout")
                        .remove("notify_banner_force_fetch_timeout")
                        .clear();

                // Отменяем запланированные задачи
                AlarmReceiver.AlarmBuilder updateSettingsScheduler = alarmSchedulerProvider.get().getAlarmReceiver();
                // A fresh builder with the same action is enough to cancel, because the alarms are
                // matched by action.
                updateSettingsScheduler.intent.setAction(MessageType.NOTIFY_API_SETTINGS_PERIODIC_UPDATE.name());
                updateSettingsScheduler.cancel();

                AlarmReceiver.AlarmBuilder pushTokenScheduler = alarmSchedulerProvider.get().getAlarmReceiver();
                pushTokenScheduler.intent.setAction(MessageType.GCM_REFRESH_TOKEN.name());
                pushTokenScheduler.cancel();

                AlarmReceiver.AlarmBuilder inAppFetcher = alarmSchedulerProvider.get().getAlarmReceiver();
                inAppFetcher.intent.setAction(MessageType.NOTIFY_INAPP_FETCH_DATA.name());
                inAppFetcher.cancel();

                AlarmReceiver.AlarmBuilder slideBarBannerFetcher = alarmSchedulerProvider.get().getAlarmReceiver();
                slideBarBannerFetcher.intent.setAction(MessageType.NOTIFY_BANNER_FETCH_DATA.name());
                slideBarBannerFetcher.cancel();

                // Сбрасываем все сохраненные фич-флаги
                NotifyDefaults defaults = features.get();
                // Flags are cleared by iterating the defaultFlags keys, so a flag added to defaultFlags is
                // reset here without changes to this method.
                for (Map.Entry<String, Boolean> entry : NotifyDefaults.defaultFlags.entrySet()) {
                    defaults.storage.remove(entry.getKey());
                }
                return true;

            default:
                return false;
        }
    }

    @Override
    public void setUserId(@Nullable String newUserId) {
        // Identical ids, including both null, return early: no event, alarm or update.
        Preferences storage = settingsStorageProvider.get();
        String oldUserId = storage.getValue("notify_user_id");

        if (TextUtils.equals(oldUserId, newUserId)) {
            return;
        }

        // Locks on this object like getUserIdPair, so a reader never sees a new id paired with the
        // old login time or the other way round.
        synchronized (this) {
            if (TextUtils.isEmpty(newUserId)) {
                storage.remove("notify_user_id"). // Сбрасываем userId
                        remove("notify_user_login_time"); // Сбрасываем время смены userId
            } else {
                storage.putString("notify_user_id", newUserId).
                        putLong("notify_user_login_time", getCounterValue(System.currentTimeMillis())); // Сохраняем время смены userId

            }
        }

        // Задержка перерегистрации push-токена после смены userId
        Integer registrationWaitTimeout = settingsStorageProvider.get().getInteger("notify_gcm_registration_delay_after_userid_drop", null);
        // The wait defaults to 30,000 ms until the server sends gcm_delay_after_signout.
        if (registrationWaitTimeout == null) {
            registrationWaitTimeout = 30000;
        }

        // Listeners get both the old and new id; either can be null or empty.
        eventBus.post(EventFactory.createWith(MessageType.NOTIFY_API_CHANGE_USER_ID, oldUserId, newUserId));
        // После смены userId перерегистрируем push-токен
        AlarmReceiver.AlarmBuilder refreshTokenScheduler = alarmSchedulerProvider.get().getAlarmReceiver();
        refreshTokenScheduler.intent.setAction(MessageType.GCM_REFRESH_TOKEN.name());
        // Unlike the repeating alarm from start, repeating is not set here and wakeUp is false;
        // the extra comes from c0_2.n0(1) instead of c0_2.n0(2).
        refreshTokenScheduler.putExtra("gcm_token_check_type", c0_2.n0(1));
        refreshTokenScheduler.setInterval(registrationWaitTimeout.intValue());
        refreshTokenScheduler.wakeUp = false;
        refreshTokenScheduler.schedule();

        storage.clear();

        // Срочно обновляем настройки
        scheduleSettingsUpdate();
    }

    @Override
    public boolean hasKey(String key) {
        NotifyDefaults defaults = features.get();
        Boolean defaultValue = NotifyDefaults.defaultFlags.get(key);
        // Keys missing from defaultFlags throw IllegalArgumentException. Stored values count as true
        // only when they equal 1, and the default applies when nothing is stored.
        if (defaultValue == null) {
            throw new IllegalArgumentException(String.format(Locale.US, "Feature %s is not defined", key));
        }
        Integer value = defaults.storage.getInteger(key, null);
        if (value == null) {
            return defaultValue;
        }
        return value.intValue() == 1;
    }

    /**
     * Returns the raw server time stored from the last instance response, or null before any.
     */
    @Override
    public Long getFirstLaunchTime() {
        Preferences storage = settingsStorageProvider.get();
        Long firstLaunchTime = storage.getLong("notify_config_server_timestamp", null);
        return firstLaunchTime;
    }

    /**
     * Returns the stored "notify_upload_events_timeout" value, which is written only from a
     * positive upload_events_timeout.
     */
    @Override
    public Long getLastLaunchTime() {
        Preferences storage = settingsStorageProvider.get();
        Long lastLaunchTime = storage.getLong("notify_upload_events_timeout", null);
        return lastLaunchTime;
    }

    /**
     * True while no confirmed instance secret is stored, including after generateInstanceSecret
     * has removed it pending confirmation.
     */
    @Override
    public boolean isTrackingAllowed() {
        return settingsStorageProvider.get().getValue("notify_instance_secret") == null;
    }

    @Override
    public Pair<String, Long> getUserIdWithTime() {
        Preferences storage = settingsStorageProvider.get();
        String referrer = storage.getValue("notify_pending_referrer");
        Long timeStamp = storage.getLong("notify_pending_install_time", null);

        if (referrer == null && timeStamp == null) {
            return null;
        } else {
            return new Pair<String, Long>(referrer, timeStamp);
        }
    }

    /**
     * True when the last in-app fetch (0 if never) is older than the fetch timeout, 1 hour by
     * default, or lies in the future. Example: timeout 3,600,000 and a fetch 4,000,000 ms ago
     * gives true.
     */
    @Override
    public boolean isFirstSession() {
        boolean sessionIsExhausted = false;
        Preferences storage = settingsStorageProvider.get();
        Long sessionDelay = storage.getLong("notify_inapp_fetch_timeout", 3600000L);
        Long lastSessionTime = storage.getLong("notify_inapp_last_fetch", 0L);
        long delta = System.currentTimeMillis() - lastSessionTime;
        if (delta < 0 || delta > sessionDelay) {
            sessionIsExhausted = true;
        }
        return sessionIsExhausted;
    }

    /**
     * Same rule for banners: true after the banner fetch timeout (HOUR_MILLIS by default) or if
     * the last fetch lies in the future; flushPending records that time.
     */
    @Override
    public boolean isEnabled() {
        boolean canPull = false;
        Preferences storage = settingsStorageProvider.get();
        Long pullTimeout = storage.getLong("notify_banner_fetch_timeout", HOUR_MILLIS);
        Long lastPull = storage.getLong("notify_banner_last_fetch", 0L);
        long delta = System.currentTimeMillis() - lastPull;
        if (delta < 0 || delta > pullTimeout) {
            canPull = true;
        }
        return canPull;
    }

    /**
     * Stores the flag through NotifyDefaults, then calls clear() on the main storage and reports
     * the new value to analytics.
     */
    @Override
    public void setTrackingAllowed(boolean enable) {
        features.get().putBoolean("notify_device_id_tracking", enable);
        settingsStorageProvider.get().clear();
        analyticsProvider.get().sendMessage("DeviceTracking", enable, null, null, 3);
    }

    /**
     * Reads "notify_is_sent_install_referrer_info"; a null or empty value gives false, otherwise
     * Boolean.parseBoolean decides, so only "true" in any letter case yields true.
     */
    @Override
    public boolean isDebugMode() {
        String enableDebug = settingsStorageProvider.get().getValue("notify_is_sent_install_referrer_info");
        return TextUtils.isEmpty(enableDebug) ? false : Boolean.parseBoolean(enableDebug);
    }

    /**
     * Returns the max events per upload sent by the server, or null before one was received.
     */
    @Override
    public Integer getPriority() {
        return settingsStorageProvider.get().getInteger("notify_max_events_per_upload", null);
    }

    /**
     * Negative arguments give false and a zero argument gives true. Otherwise the server timestamp
     * is moved to the local clock and its age compared with the interval. Example: diff 5,000,
     * timeStamp 1,000,000, now 1,010,000: age 15,000, so interval 20,000 gives true.
     */
    @Override
    public boolean isWithinInterval(long timeStamp, long interval) {
        if (timeStamp < 0 || interval < 0) return false;
        if (timeStamp == 0 || interval == 0) return true;
        long currentTimestamp = System.currentTimeMillis();
        Long lastUserAction = null;
        if (timeStamp > 0) {
            // приводим серверное время к локальному
            Preferences storage = settingsStorageProvider.get();
            Long serverDiff = storage.getLong("notify_server_diff", null);
            lastUserAction = currentTimestamp - (serverDiff != null ? timeStamp - serverDiff : timeStamp);
        }
        return lastUserAction != null && lastUserAction < interval;
    }

    /**
     * Moves a local time to the server clock. Example: offset 500 turns 1,000,000 into 1,000,500;
     * without a stored offset the time is returned unchanged.
     */
    @Override
    public long getCounterValue(long localTime) {
        Preferences storage = settingsStorageProvider.get();
        Long serverDiff = storage.getLong("notify_server_diff", null);
        return serverDiff == null ? localTime : localTime + serverDiff;
    }

    /**
     * Returns the in-app global show timeout, 300,000 ms (5 minutes) by default.
     */
    @Nullable
    @Override
    public Long getLastUpdateTime() {
        return settingsStorageProvider.get().getLong("notify_inapp_global_show_timeout", 300000L);
    }

    /**
     * Returns the event split interval sent by the server, or null before one was received.
     */
    @Override
    public Long getLastSyncTime() {
        return settingsStorageProvider.get().getLong("notify_event_split_interval", null);
    }

    /**
     * Возвращает userId и время его установки.
     */
    @Override
    @Nullable
    public Pair<String, Long> getUserIdPair() {
        // An empty or missing id gives null; the login time may itself be null if it was never
        // stored.
        synchronized (this) {
            Preferences storage = settingsStorageProvider.get();
            String userId = storage.getValue("notify_user_id");
            if (TextUtils.isEmpty(userId)) {
                return null;
            } else {
                Long loginTime = settingsStorageProvider.get().getLong("notify_user_login_time", null);
                return new Pair<String, Long>(userId, loginTime);
            }
        }
    }

    /**
     * Запускает обновление настроек. Пока настройки ни разу не были получены,
     * обновление откладывается до 30 секунд после создания объекта.
     */
    public final void scheduleSettingsUpdate() {
        // The throttle applies only while no successful update was stored under
        // "notify_settings_time"; afterwards every call sends at once.
        Preferences storage = settingsStorageProvider.get();
        Long settingsTime = storage.getLong("notify_settings_time", null);

        if (settingsTime == null) {
            long elapsedMillis = (System.nanoTime() - startNanos) / 1000000L;
            // Example: 12,000 ms after construction the message is posted with an 18,000 ms delay.
            // Earlier copies are removed first, so many early calls send only one request, on the
            // throttled message, when this method runs again.
            if (elapsedMillis > 0L && elapsedMillis <= 30000L) {
                Handler handler = settingsHost.getHandler();
                handler.removeMessages(MessageType.NOTIFY_API_SETTINGS_UPDATE_FIRST_TIME_THROTTLED.ordinal());
                handler.sendEmptyMessageDelayed(
                        MessageType.NOTIFY_API_SETTINGS_UPDATE_FIRST_TIME_THROTTLED.ordinal(),
                        30000L - elapsedMillis);
                return;
            }
        }

        // Builds a new instance request from DeviceInfo2 and hands it to Log2.execute with the app
        // info.
        Log2.execute(
                "NotifyApiSettings",
                errorLoggerProvider.get(),
                deviceInfoProvider.get().createInstanceRequest());
    }

    public final String generateInstanceSecret() {
        Preferences storage = settingsStorageProvider.get();
        storage.getValue("notify_instance_secret");
        String newInstanceSecret = UUID.randomUUID().toString();
        // The old confirmed secret is removed and the new one stored as pending, so getDeviceId
        // returns it and it stays pending until a successful response confirms it.
        settingsStorageProvider.get().remove("notify_instance_secret").putString("notify_pending_instance_secret", newInstanceSecret).apply();
        analyticsProvider.get().sendMessage("NotifyInstanceSecretGenerate", null, null, null, 1);
        return newInstanceSecret;
    }

    /**
     * Stale means never updated, clock moved backwards (age null), or at least 86,400,000 ms (one
     * day) since the last successful update.
     */
    public final boolean isSettingsStale() {
        Long settingsAge = getSettingsAge();
        return settingsAge == null || settingsAge >= 86400000L;
    }

    /**
     * Определяем, надо ли отправить push-токен на сервер.
     */
    public final boolean syncPushToken() {
        // An empty current token is reported as "Drop" and returns false. A token equal to the
        // last sent one returns false. Any other token returns true, pending or not.
        boolean tokenChanged = false;
        // последний отправленный на сервер push token
        Preferences storage = settingsStorageProvider.get();
        String lastPushToken = storage.getValue("notify_last_sent_push_token");
        String currentPushToken = pushTokenSourceProvider.get().getLabel();

        if (TextUtils.isEmpty(currentPushToken)) {
            analyticsProvider.get().sendMessage("PushTokenChanged", "Drop", null, null, 1);
            return false;
        }

        // токен уже отправлен на сервер
        String countedPushToken = currentPushToken;
        if (TextUtils.equals(lastPushToken, countedPushToken)) {
            return false;
        }

        String pendingPushToken = settingsStorageProvider.get().getValue("notify_pending_push_token");
        // The broadcast, pending write and analytics happen only the first time a token is seen,
        // so repeated checks of the same pending token do not rebroadcast it.
        if (!TextUtils.equals(pendingPushToken, countedPushToken)) {
            // новый токен, ещё не ожидающий отправки
            HashMap<String, String> map = new HashMap<>();
            map.put("push_token", pushTokenSourceProvider.get().getLabel());
            pushSenderProvider.get().sendBroadcast("ru.pelraro.libnotify.push_token", map);
            settingsStorageProvider.get().putString("notify_pending_push_token", countedPushToken).apply();

            String pushState = TextUtils.isEmpty(lastPushToken) ? "New" : "Change";
            analyticsProvider.get().sendMessage("PushTokenChanged", pushState, null, null, 1);
        }
        tokenChanged = true;
        return tokenChanged;
    }

    @Nullable
    public final Long getSettingsAge() {
        Long settingsTime = settingsStorageProvider.get().getLong("notify_settings_time", null);
        if (settingsTime == null) {
            return null;
        }
        long settingsAge = System.currentTimeMillis() - settingsTime;
        // A stored time in the future, after a clock change, gives null instead of a negative age,
        // which isSettingsStale treats as stale.
        return settingsAge < 0L ? null : settingsAge;
    }

    /**
     * Returns the last foreground time on the server clock, or null if the app was never in the
     * foreground.
     */
    @Override
    public Long getEndTime() {
        Preferences storage = settingsStorageProvider.get();
        return storage.getLong("notify_user_active_time", null);
    }

    /**
     * Returns the last in-app show time written by resetSession, or 0 if none.
     */
    @Override
    public Long getStartTime() {
        Preferences storage = settingsStorageProvider.get();
        return storage.getLong("notify_inapp_last_show", 0L);
    }

    /**
     * The pending secret wins over the confirmed one, since it is the one expected to be sent
     * next; if neither exists, a new one is generated and stored as pending.
     */
    @Override
    public String getDeviceId() {
        String instanceSecret = settingsStorageProvider.get().getValue("notify_pending_instance_secret");
        if (instanceSecret == null) {
            instanceSecret = settingsStorageProvider.get().getValue("notify_instance_secret");
        }

        if (instanceSecret == null) {
            instanceSecret = generateInstanceSecret();
        }

        return instanceSecret;
    }

    /**
     * Records the last in-app fetch time that isFirstSession measures against.
     */
    @Override
    public void clearAll() {
        Preferences storage = settingsStorageProvider.get();
        storage.
                putLong("notify_inapp_last_fetch", System.currentTimeMillis());
    }

    @Override
    public void flushPending() {
        Preferences storage = settingsStorageProvider.get();
        storage.
                putLong("notify_banner_last_fetch", System.currentTimeMillis());
    }

    /**
     * Records the last in-app show time that getStartTime returns.
     */
    @Override
    public void resetSession() {
        Preferences storage = settingsStorageProvider.get();
        storage.
                putLong("notify_inapp_last_show", System.currentTimeMillis());
    }

    /**
     * Always returns true; only the first call on an instance with no stored active time sends
     * "AppFirstLaunch" and writes the timestamps.
     */
    public final boolean trackFirstLaunch() {
        if (firstLaunchTracked) {
            // Проверку первого запуска выполняем только один раз
            return true;
        }

        firstLaunchTracked = true;

        Preferences storage = settingsStorageProvider.get();
        Long activeTs = storage.getLong("notify_user_active_time", null);
        // A stored active time means an earlier run already got this far or the app was in the
        // foreground, so no first-launch event is sent.
        if (activeTs != null) {
            // Приложение уже запускалось
            return true;
        }

        long nowTs = System.currentTimeMillis();
        Context context = contextProvider.get();
        ru.pelraro.notify.core.utils.CacheKey timestamps;
        // Any throwable from d_2.g falls back to DEFAULT_TIME with the current time, so a failure
        // there still sends the event.
        try {
            timestamps = ru.pelraro.notify.core.utils.d_2.g(context, nowTs);
        } catch (Throwable analyticsError) {
            timestamps = new ru.pelraro.notify.core.utils.CacheKey(ru.pelraro.notify.core.utils.CacheKey.TimeSource.DEFAULT_TIME, nowTs);
        }
        EventStore eventStore = analyticsProvider.get();
        // Only EventManager can send with an explicit timestamp, converted to the server clock;
        // other stores send without it and an error is logged.
        if (eventStore instanceof EventManager) {
            EventManager defaultEventStore = (EventManager) eventStore;
            defaultEventStore.sendEventInternal("AppFirstLaunch", timestamps.timeSource, null, null,
                    defaultEventStore.timeSourceProvider.get().getCounterValue(timestamps.timestamp), 1);
        } else {
            eventStore.sendMessage("AppFirstLaunch", timestamps.timeSource, null, null, 1);
            ErrorLogger.logError("NotifyApiSettings", new RuntimeException(),
                    "Not support custom event manager for send event with timestamp");
        }
        // The install time is stored on the server clock as pending, and stays until a successful
        // instance response echoes the same value.
        storage.
                putLong("notify_user_active_time", getCounterValue(System.currentTimeMillis())).
                putLong("notify_pending_install_time", getCounterValue(timestamps.timestamp)).
                apply();
        return true;
    }

    /** UserStorage's name for the content timeout (WaitingForContentState reads it as a timeout). */
    @Override
    public Integer getAppVersionCode() {
        return getContentTimeout();
    }

    /**
     * Defaults to 3,600,000 ms (one hour); the null check also returns the default if the storage
     * returns null despite the default argument.
     */
    public Integer getContentTimeout() {
        Integer defaultTimeout = 3600000;
        Integer timeout = settingsStorageProvider.get().getInteger("notify_content_timeout", defaultTimeout);
        return timeout == null ? defaultTimeout : timeout;
    }
}
