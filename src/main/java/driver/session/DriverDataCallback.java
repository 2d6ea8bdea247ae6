/*
 * Reacts to values from the driver session's streams on behalf of DriverSessionManager, with the
 * constructor's mode choosing the handler. A blocked-state value can trigger a reload and server
 * errors raise the retry count. Initial data responses update stored data and listeners, profile
 * data and profile states are forwarded to the manager, and new-message counts may post a
 * notification. The handlers read and write manager fields directly, such as retryCount,
 * shouldRefresh and the stored message count.
 */
package driver.session;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.camera.core.c0_2;

import app.common.Optional;
import app.driver.profile2.DriverInitialData;
import app.driver.profile2.ActiveOrderData;
import app.driver.profile2.DriverInfoData;
import app.driver.profiles.DriverProfilesData;
import app.events.DriverNotifier;
import app.network.errors2.NetworkErrors;
import app.prefs.KeyValueStorage;
import app.profile.model.ProfileState;
import intents.PendingIntentFactory;

import kotlin.text.StringsKt;
import ru.zennomex.driver.R;

public final class DriverDataCallback implements oj.f_2 {
    public final DriverSessionManager driver;
    public final int mode;

    public DriverDataCallback(DriverSessionManager driver, int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.driver = driver;
                return;
        }
    }

    @Override
    public final void d(Object value) {
        switch (mode) {
            case 0: {
                DriverSessionManager manager = driver;
                Boolean isBlocked = (Boolean) value;
                t11.a_2.a.a("isBlocked: %b", isBlocked);
                // With a blank auth token, the blocked flag is ignored. Otherwise a null status
                // compares unequal and also triggers a reload. For example, isBlocked true while
                // the status is DRIVER compares true with false and reloads.
                if (!StringsKt.isBlank(manager.getAuthToken())) {
                    ActiveOrderData status = manager.getDriverStatus();
                    // reload only when the blocked state differs from the known status
                    if (!isBlocked.equals(status != null ? Boolean.valueOf(status == ActiveOrderData.BLOCKED) : null)) {
                        manager.refreshDriverInitialData(false);
                    }
                }
                break;
            }
            case 1: {
                DriverSessionManager manager = driver;
                Throwable throwable = (Throwable) value;
                // Only server errors raise retryCount; other failures leave it unchanged.
                if (NetworkErrors.isServerError(throwable)) {
                    manager.retryCount++;
                }
                break;
            }
            case 2: {
                DriverSessionManager manager = driver;
                DriverInitialData data = (DriverInitialData) value;
                // shouldRefresh is set before the response is checked, so it becomes true even for
                // an error response.
                manager.shouldRefresh = true;
                t11.a_2.a.i("handleDriverInitialDataWithTimer driverInitialData : %s", data);
                ResponseHandler handler = manager.responseManager;
                // Both the response handler's check and success == 1 must pass. Otherwise the full
                // response JSON goes to the Crashlytics log.
                if (handler.handleErrorResponse(data, handler.toastConsumer) && data.getSuccess() == 1) {
                    // Only a DRIVER status is acted on. Entering DRIVER from another status runs
                    // the full handleDriverInitialDataResponse. Staying DRIVER only saves the data
                    // and notifies listeners, and only when a profile with a non-empty id is
                    // already known. Any other new status changes nothing.
                    ActiveOrderData newStatus = data.getStatus();
                    ActiveOrderData currentStatus = manager.getDriverStatus();
                    ActiveOrderData driverStatus = ActiveOrderData.DRIVER;
                    if (currentStatus != driverStatus && newStatus == driverStatus) {
                        manager.handleDriverInitialDataResponse(data, false);
                    } else if (newStatus == driverStatus) {
                        DriverInfoData profile = manager.getDriverData();
                        if (profile != null && !TextUtils.isEmpty(profile.getId())) {
                            manager.saveDriverInitialData(data);
                            manager.listeners.updateDriverInitialData(data);
                            manager.listeners.updateDriverInfoData(data.getDriverInfo());
                        }
                    }
                } else {
                    manager.crashlytics.log("JSON from getDriverInitialData response: \n" + manager.gson.toJson(data));
                    Exception exception = new Exception("Error in getDriverInitialData response");
                    t11.a_2.a.e(new Exception(exception));
                }
                break;
            }
            case 3: {
                DriverSessionManager manager = driver;
                DriverProfilesData profilesData = (DriverProfilesData) value;
                t11.a_2.a.a("Driver profiles data received [%s]", profilesData);
                manager.driverStatusRepository.consumeState(profilesData);
                break;
            }
            case 4: {
                // Mode 4 only logs the error and never touches the manager.
                Throwable throwable = (Throwable) value;
                Exception exception = new Exception(throwable);
                t11.a_2.a.e(exception);
                break;
            }
            case 5: {
                DriverSessionManager manager = driver;
                Integer count = (Integer) value;
                // Both comparisons read the stored count before it is overwritten after them, and
                // the count is stored on every call. Example: stored 2 and count 3 calls
                // onChanged(3), posts a notification and stores 3. A later count 1 calls
                // onChanged(1), posts nothing and stores 1. A repeated 1 does neither.
                if (count.intValue() != ((KeyValueStorage) manager.authStorage.preferences).getInt("new_email_count", 0)) {
                    manager.obneVo.onChanged(count);
                }
                // notify only when the number of new messages has grown
                if (count.intValue() > ((KeyValueStorage) manager.authStorage.preferences).getInt("new_email_count", 0)) {
                    DriverNotifier notifier = manager.driverInitialDataProvider.get();
                    Context context = manager.context;
                    String message = context.getString(R.string.str_new_message);
                    String appName = manager.context.getString(R.string.app_name);
                    Intent intent = notifier.createStartIntent(context, bundle -> bundle.putBoolean("extra_new_message", true));
                    int notificationId = c0_2.Z(7);
                    PendingIntent pendingIntent = PendingIntentFactory.create(context, notificationId, intent, 134217728);
                    k3.m_2 builder = notifier.createBuilder(DriverNotifier.ChannelType.MESSAGES);
                    builder.h(16, true);
                    builder.g = pendingIntent;
                    builder.f(message);
                    builder.e(appName);
                    builder.B.icon = R.drawable.ic_notification;
                    builder.i(notifier.loadAppIconBitmap(context));
                    builder.k(notifier.getSoundUri());
                    Notification notification = builder.b();
                    notifier.notificationManager.notify(notificationId, notification);
                }
                ((KeyValueStorage) manager.authStorage.preferences).putInt("new_email_count", count.intValue());
                break;
            }
            default: {
                DriverSessionManager manager = driver;
                Optional optional = (Optional) value;
                Object state = optional.value;
                // An empty Optional is ignored; otherwise the current profile data is handled with
                // the flag false.
                if (state != null) {
                    manager.handleDriverInitialDataResponse(((ProfileState) state).getCurrentProfileData(), false);
                }
                break;
            }
        }
    }
}
