/*
 * Callbacks, by kind, for TrackerLocationControllerImpl. Kind 0 calls connectTracker(false). Kind
 * 1 stores the robot autoget value and starts or stops the driver-status subscription depending on
 * isDeliveryLocationNeeded. Kind 2 handles the tracker connection result and resends the last
 * location. Kind 3 marks a delivery problem, and any other kind reports a driver-status error.
 * These branches share the owner's fields with LocationStatusConsumer. For example,
 * isLocationReceived is cleared there on a Dimensions message and set here.
 */
package app.tracker.handlers;

import android.location.Location;

import io.reactivex.functions.Action;
import lj.o_2;

import app.messages.Result;
import location2.LocationStatus;
import app.network.errors2.NetworkErrors;
import app.location.LocationUtils;
import app.retry.RetryPoliciesKt;
import app.utils.CoordinatesUtils;

import driver.logging.EventLogger;

import ru.zennomex.driver.R;
import ru.zennomex.driver.domain.ErrorReport;

import tracking.log.TrackerLogType;

import wk.j_2;

import xj.z0_2;
import io.reactivex.internal.functions.Functions;

public final class TrackerInfoConsumer implements oj.f_2 {
    /**
     * Kinds 0 to 3 have their own cases, and any other value takes the error-reporting default.
     */
    public final int kind;
    public final TrackerLocationControllerImpl owner;

    @Override
    public final void d(Object obj) {
        boolean shouldSend = false;
        boolean hasCoordinates = true;
        switch (this.kind) {
            case 0:
                TrackerLocationControllerImpl trackerLocationControllerImpl = this.owner;
                nj.b_2 disposable = (nj.b_2) obj;
                j_2.e(trackerLocationControllerImpl, "this$0");
                // UnitMapFunction kind 0 attaches this to connectedSubject. It passes false where
                // LocationStatusConsumer kind 0 passes true.
                trackerLocationControllerImpl.connectTracker(false);
                return;
            case 1:
                TrackerLocationControllerImpl trackerLocationControllerImpl2 = this.owner;
                Integer num = (Integer) obj;
                j_2.e(trackerLocationControllerImpl2, "this$0");
                j_2.d(num, "value");
                // Stored first. It is later the third argument of sendLocationToTracker in both
                // classes.
                trackerLocationControllerImpl2.robotAutogetValue = num.intValue();
                t11.a_2.a_3 logger = t11.a_2.a;
                StringBuilder sb = new StringBuilder("observeRobotAutogetValue: ");
                sb.append(trackerLocationControllerImpl2.robotAutogetValue);
                logger.a(sb.toString());
                if (trackerLocationControllerImpl2.isDeliveryLocationNeeded()) {
                    StringBuilder sb2 = new StringBuilder("isTrackerDriverStatusUpdating: ");
                    sb2.append(trackerLocationControllerImpl2.isStatusSubscribed);
                    logger.a(sb2.toString());
                    // isStatusSubscribed stops a second subscription. While it is true, further
                    // values only log.
                    if (!trackerLocationControllerImpl2.isStatusSubscribed) {
                        trackerLocationControllerImpl2.isStatusSubscribed = true;
                        trackerLocationControllerImpl2.supportLogRepository.logMessage(R.string.log_tracker_info_update_start, CoordinatesUtils.currentCoordinates());
                        // b() is called on any previous handle before the new chain is stored in
                        // locationUpdatesDisposable.
                        nj.b_2 disposable2 = trackerLocationControllerImpl2.locationUpdatesDisposable;
                        if (disposable2 != null) {
                            disposable2.b();
                        }
                        o_2 statusObservable = trackerLocationControllerImpl2.trackerDriverStatusUseCase.observeProfiles().m0(trackerLocationControllerImpl2.schedulerProvider.newThread());
                        oj.f_2 statusConsumer = new LocationStatusConsumer(trackerLocationControllerImpl2, 4);
                        oj.f_2<Object> consumer = qj.a_2.d;
                        Action action = qj.a_2.c;
                        // Driver statuses go to LocationStatusConsumer kind 4, and the second z
                        // slot gets this class's kind 4, which is handled by the default case. The
                        // chain is wrapped with the createBackoffRetryWithCalculator policy, and
                        // LOG_PROFILE_ERROR is passed to k0.
                        trackerLocationControllerImpl2.locationUpdatesDisposable = new z0_2<>(statusObservable.z(statusConsumer, consumer, action, action).z(consumer, new TrackerInfoConsumer(trackerLocationControllerImpl2, 4), action, action), RetryPoliciesKt.createBackoffRetryWithCalculator()).k0(app.settings4.ErrorConsumer.LOG_PROFILE_ERROR, Functions.ON_ERROR_MISSING, action, consumer);
                        return;
                    }
                    return;
                }
                // This path runs for every value while delivery is not needed, not only on a
                // change. Clearing isStatusSubscribed lets a later value subscribe again.
                nj.b_2 disposable3 = trackerLocationControllerImpl2.locationUpdatesDisposable;
                if (disposable3 != null) {
                    disposable3.b();
                }
                trackerLocationControllerImpl2.isStatusSubscribed = false;
                trackerLocationControllerImpl2.statusSubject.f(LocationStatus.LOCATION_ON);
                trackerLocationControllerImpl2.supportLogRepository.logMessage(R.string.log_tracker_info_update_end, CoordinatesUtils.currentCoordinates());
                trackerLocationControllerImpl2.isDeliveryLocationTimerStarted = true;
                nj.b_2 disposable4 = trackerLocationControllerImpl2.deliveryLocationDisposable;
                if (disposable4 != null) {
                    disposable4.b();
                    return;
                }
                return;
            case 2:
                TrackerLocationControllerImpl trackerLocationControllerImpl3 = this.owner;
                Result result = (Result) obj;
                j_2.e(trackerLocationControllerImpl3, "this$0");
                j_2.d(result, "event");
                // Any result other than Success only clears robotValue and sends nothing.
                if (result instanceof Result.Success) {
                    trackerLocationControllerImpl3.robotValue = ((Result.Success) result).getValue();
                    trackerLocationControllerImpl3.supportLogRepository.logMessage(R.string.log_connect_to_tracker_success, CoordinatesUtils.currentCoordinates());
                    // LocationStatusConsumer kind 3 measures its 30-second window from this time.
                    trackerLocationControllerImpl3.lastLocationTime = System.currentTimeMillis();
                    Location location = trackerLocationControllerImpl3.lastLocation;
                    if (location != null) {
                        // Resends only when a last location exists and both coordinates pass
                        // LocationUtils.isValidCoordinate; otherwise nothing is sent and no timer starts.
                        if (!(LocationUtils.isValidCoordinate(location.getLatitude()) && LocationUtils.isValidCoordinate(location.getLongitude()))) {
                            hasCoordinates = false;
                        }
                        shouldSend = hasCoordinates;
                    }
                    if (shouldSend) {
                        Location location2 = trackerLocationControllerImpl3.lastLocation;
                        if (location2 != null) {
                            boolean sendLocationToTracker = trackerLocationControllerImpl3.sendLocationToTracker(location2, trackerLocationControllerImpl3.forceLocationOn, trackerLocationControllerImpl3.robotAutogetValue);
                            StringBuilder sb3 = new StringBuilder("Location sent to tracker after connection open, isSent: ");
                            sb3.append(sendLocationToTracker);
                            t11.a_2.a.a(sb3.toString());
                            // Unlike LocationStatusConsumer kind 1, this starts the delivery timer
                            // even when isSent is false.
                            trackerLocationControllerImpl3.startDeliveryLocationTimer();
                            return;
                        }
                        return;
                    }
                    return;
                }
                trackerLocationControllerImpl3.robotValue = null;
                return;
            case 3:
                TrackerLocationControllerImpl trackerLocationControllerImpl4 = this.owner;
                Long l = (Long) obj;
                j_2.e(trackerLocationControllerImpl4, "this$0");
                t11.a_2.a.a("handleDeliveryError");
                // Pairs with the Dimensions branch of LocationStatusConsumer kind 3. Here
                // logProblem gets true and the flag is set, while there it gets false and the flag
                // is cleared.
                trackerLocationControllerImpl4.trackerWsManagerLogger.logProblem(trackerLocationControllerImpl4.lastLocation, true, trackerLocationControllerImpl4.isLocationReceived, TrackerLogType.LOCATION_DELIVERY_PROBLEM_BEGIN, TrackerLogType.LOCATION_DELIVERY_PROBLEM_END);
                trackerLocationControllerImpl4.isLocationReceived = true;
                return;
            default:
                TrackerLocationControllerImpl trackerLocationControllerImpl5 = this.owner;
                Throwable error = (Throwable) obj;
                j_2.e(trackerLocationControllerImpl5, "this$0");
                // Reached for kind 4, which is the error slot of kind 1's chain, and for any
                // unlisted kind. NetworkErrors.messageOrEmpty(error) supplies the text sent with
                // the server-error callback.
                t11.a_2.a.f(new Exception(error), "startTrackerInfoUpdate");
                EventLogger eventLogger = trackerLocationControllerImpl5.supportLogRepository;
                j_2.d(error, "error");
                eventLogger.sendCallback(R.string.log_tracker_info_update_error, NetworkErrors.messageOrEmpty(error), ErrorReport.ErrorSource.SERVER_ERROR);
                return;
        }
    }

    public TrackerInfoConsumer(TrackerLocationControllerImpl trackerLocationControllerImpl, int i) {
        this.kind = i;
        this.owner = trackerLocationControllerImpl;
    }
}
