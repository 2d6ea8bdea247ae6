/*
 * Presenter that checks the driver session on start, then either stops itself or sets up two
 * subscriptions. One pairs the tracker's connected stream with a TaskRunnable that calls onStop
 * here. The other pairs a 60 second timer with OfflineTimeoutAction. Both disposables are stored
 * in fields and registered with the base presenter. onStop disposes the connection manager and
 * then runs BasePresenter's own stop.
 */
package app.task;

import app.fuel.ErrorReporter;

import app.inject2.ActionLogger;

import app.lifecycle2.BasePresenter;
import app.lifecycle2.MvpView;

import app.settings4.ErrorConsumer;

import app.tracker.handlers.TrackerLocationController;

import app.ui.map.ErrorLogger;

import app.websocket.OfflineTimeoutAction;

import driver.session.DriverSessionManager;

import java.util.Objects;
import java.util.concurrent.TimeUnit;


import kotlin.text.StringsKt;
import lj.w_2;

import ru.zennomex.driver.api.data.register.RegisterTypeExtKt;

import yj.g_2;

public class WebsocketSyncController extends BasePresenter<MvpView> implements TariffEventSource {

    /**
     * Timer subscription from the latest successful onStart. It is null before the first one.
     */
    public nj.b_2 timerDisposable;
    /**
     * Subscription on the connected stream, replaced on each successful onStart.
     */
    public nj.b_2 websocketDisposable;
    public final DriverSessionManager sessionStore;
    public final TrackerLocationController connectionManager;

    public WebsocketSyncController(
            DriverSessionManager sessionStore,
            TrackerLocationController connectionManager) {
        this.sessionStore = sessionStore;
        this.connectionManager = connectionManager;
    }

    @Override
    public void onStart() {
        t11.a_2.a.i(" :: onStart", new Object[0]);

        // Breaking out of this labelled block jumps to the inactive-driver path below it. The
        // normal path returns from inside the block.
        driverActive:
        {
            ActionLogger.logMethodCall(WebsocketSyncController.class, String.format("onStart, objectHash: %s", Integer.valueOf(hashCode())));
            if (!RegisterTypeExtKt.isDriverActive(this.sessionStore.getDriverStatus()))
                break driverActive;

            final String authToken = this.sessionStore.getAuthToken();
            final String deviceId = this.sessionStore.getDeviceId();

            // Both credentials are required. A blank token, or a null or blank device id, stops
            // the presenter instead of subscribing.
            if (StringsKt.isBlank(authToken) || deviceId == null || StringsKt.isBlank(deviceId)) {
                t11.a_2.a.a(
                        "Auth token or device id is null"
                );
                onStop();
                return;
            }

            // The previous subscription is passed to removeDisposable before the field is
            // overwritten. On the first start that value is still null.
            removeDisposable(this.websocketDisposable);

            final w_2 connected = this.connectionManager.observeConnected();
            // This is a kind 0 TaskRunnable: when run, it logs and calls onStop on this presenter.
            final TaskRunnable connectedRunnable = new TaskRunnable(this);

            Objects.requireNonNull(connected);
            final g_2 websocketSubscription = new g_2<>(connected, connectedRunnable);
            nj.b_2 websocketDisposable = websocketSubscription.x(ErrorReporter.exceptionReporterI, app.settings4.ErrorReporter.WRAPPED_ERROR_3);

            this.websocketDisposable = websocketDisposable;
            addDisposable(this.websocketDisposable);

            t11.a_2.a.a( "Offline websocket timer started");

            // Same handling as above: the previous timer goes to removeDisposable before a new 60
            // second timer replaces it.
            removeDisposable(this.timerDisposable);

            final w_2 timer = w_2.C(60L, TimeUnit.SECONDS);
            final OfflineTimeoutAction timeoutAction = new OfflineTimeoutAction(this);

            final nj.b_2 timerDisposable = new g_2<>(timer, timeoutAction).x(ErrorLogger.TIMEOUT_LOGGER, ErrorConsumer.LOG_REGISTRATION_ERROR);

            this.timerDisposable = timerDisposable;
            addDisposable(this.timerDisposable);
            return;

        }

        // An inactive driver gets no subscriptions, and the presenter stops.
        t11.a_2.a.a( "Driver is not active");
        onStop();
    }

    @Override
    public void onStop() {
        t11.a_2.a.i(" :: onStop", new Object[0]);

        ActionLogger.logMethodCall(WebsocketSyncController.class, String.format("onStop, objectHash: %s", Integer.valueOf(hashCode())));

        // The connection manager is disposed before the base class's onStop runs.
        connectionManager.dispose();

        super.onStop();
    }
}
