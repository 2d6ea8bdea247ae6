/*
 * Applies values delivered through d to a shared DriverSessionController, and the kind chosen at
 * construction decides how each value is cast and where it goes. In the working-mode branch,
 * ONLINE starts GpsPackService, cancels the offline-location work and sets location on. Any other
 * mode stops the service, sets location offline, and either schedules or cancels periodic
 * SendOfflineLocationWorker runs. That choice reads currentState, which a kind 0 instance writes,
 * so the order state must already be stored for the scheduling path to be taken.
 */
package app.driver.main;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import appmode.AppWorkingMode;

import app.driver.GpsPackIntentFunction;

import java.util.concurrent.TimeUnit;

import location.model.LocationStatus;

import logging.Logger2;

import offline.location.OfflineLocationCanceller;

import oj.f_2;

import app.driver.profile2.ActiveOrderData;

import ru.zennomex.driver.gps.pack.GpsPackService;
import ru.zennomex.driver.service.work.SendOfflineLocationWorker;

import wk.j_2;

/**
 * Kind 0 stores the order state, kind 1 reacts to the working mode, and any other kind stores its
 * value in lastKnownFlag.
 */
public final class AppStateObserver implements f_2 {
    /**
     * Fixed per instance; any value other than 0 or 1 falls through to default and is treated as a
     * Boolean flag.
     */
    public final int kind;
    public final DriverSessionController owner;

    public AppStateObserver(DriverSessionController driverSessionController, int i) {
        this.kind = i;
        this.owner = driverSessionController;
    }

    /**
     * obj must match the kind: ActiveOrderData for 0, AppWorkingMode for 1 and Boolean otherwise,
     * or the cast throws ClassCastException.
     */
    @Override
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                this.owner.currentState = (ActiveOrderData) obj;
                return;
            default:
                this.owner.lastKnownFlag = (Boolean) obj;
                return;
            case 1:
                DriverSessionController driverSessionController = this.owner;
                AppWorkingMode appWorkingMode = (AppWorkingMode) obj;
                Logger2.ErrorCallback logger2 = Logger2.callback;
                logger2.loadDriverData(j_2.j("appWorkingMode: ", appWorkingMode));
                if (appWorkingMode == AppWorkingMode.ONLINE) {
                    logger2.loadDriverData("goOnline");
                    logger2.loadDriverData("Starting GpsPackService");
                    Context context = driverSessionController.context;
                    GpsPackService.Companion.start(context, GpsPackIntentFunction.INSTANCE);
                    driverSessionController.workScheduler.cancel();
                    driverSessionController.gpsManager.updateState(LocationStatus.LOCATION_ON);
                    return;
                }
                logger2.loadDriverData("Stopping services");
                Context context2 = driverSessionController.context;
                GpsPackService.Companion.stop(context2);
                // Going offline schedules uploads only when the stored order state is DRIVER; any
                // other state, including null, just cancels them.
                if (driverSessionController.currentState != ActiveOrderData.DRIVER) {
                    driverSessionController.workScheduler.cancel();
                } else {
                    OfflineLocationCanceller offlineLocationCanceller = driverSessionController.workScheduler;
                    Constraints.Builder constraintsBuilder = new Constraints.Builder();
                    constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                    Constraints constraints = constraintsBuilder.build();
                    // 900000 ms is a 15-minute repeat interval, and the CONNECTED constraint holds
                    // each run until a network is available.
                    WorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(SendOfflineLocationWorker.class, 900000L,
                            TimeUnit.MILLISECONDS);
                    requestBuilder.setConstraints(constraints);
                    String tag = OfflineLocationCanceller.TAG;
                    // The tag also names the unique work, and KEEP leaves an already-enqueued
                    // request of that name untouched, so repeated offline transitions do not reset
                    // its schedule.
                    WorkRequest request = ((PeriodicWorkRequest.Builder) requestBuilder.addTag(tag)).build();
                    // Enqueue as unique periodic work under the tag.
                    WorkManager.getInstance(offlineLocationCanceller.context).enqueueUniquePeriodicWork(tag, ExistingPeriodicWorkPolicy.KEEP, (PeriodicWorkRequest) request);
                }
                driverSessionController.gpsManager.updateState(LocationStatus.LOCATION_OFFLINE);
                return;
        }
    }
}
