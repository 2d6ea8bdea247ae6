/*
 * Handles, by kind, values that arrive for TrackerLocationControllerImpl. Kind 0 rebuilds the
 * robot-counter and on-order subscriptions and then connects the tracker. Kind 1 classifies each
 * location as fake or good and sends good ones to the tracker. Kind 2 stores the on-order flag,
 * kind 3 reacts to tracker availability messages, kind 4 forwards a driver status, and any other
 * kind marks a location-receive problem. Every branch reads and writes fields on the shared owner,
 * so those flags carry state from one callback to the next and pair up with TrackerInfoConsumer's
 * branches.
 */
package app.tracker.handlers;

import android.location.Location;

import io.reactivex.functions.Action;
import lj.o_2;

import app.driver.ErrorLogConsumer;
import app.driver.profile2.DriverInfoData;
import api.model.TrackerDriverStatus;
import location2.LocationStatus;
import app.messages.Availability;
import app.profile.model.ProfileState;
import app.retry.RetryPoliciesKt;

import tracking.log.TrackerLogType;

import wk.j_2;

import xj.z0_2;
import io.reactivex.internal.functions.Functions;

public final class LocationStatusConsumer implements oj.f_2 {
    /**
     * Kinds 0 to 4 have their own cases, and every other value takes the default case.
     */
    public final int kind;
    /**
     * The controller whose fields every branch reads and mutates.
     */
    public final TrackerLocationControllerImpl owner;

    @Override
    public final void d(Object obj) {
        boolean isTestDriver;
        Boolean testUser;
        boolean flag = true;
        switch (this.kind) {
            case 0:
                TrackerLocationControllerImpl trackerLocationControllerImpl = this.owner;
                nj.b_2 disposable = (nj.b_2) obj;
                j_2.e(trackerLocationControllerImpl, "this$0");
                // b() is called on any earlier tracker-status handle before the field is
                // overwritten with the new chain.
                nj.b_2 statusDisposable = trackerLocationControllerImpl.trackerStatusDisposable;
                if (statusDisposable != null) {
                    statusDisposable.b();
                }
                // Robot counter values pass through m0 with a newThread scheduler. Each value
                // reaches TrackerInfoConsumer kind 1, which stores it as robotAutogetValue.
                o_2 robotValues = trackerLocationControllerImpl.robotAutogetValueRepository.getCounter().m0(trackerLocationControllerImpl.schedulerProvider.newThread());
                oj.f_2 trackerInfoConsumer = new TrackerInfoConsumer(trackerLocationControllerImpl, 1);
                oj.f_2<Object> consumer = qj.a_2.d;
                Action action = qj.a_2.c;
                // The chain attaches LOG_ORDER_ERROR through the second z call and is wrapped in
                // z0_2 with the createBackoffRetryWithCalculator policy. It ends with k0 taking
                // ErrorConsumer.ignoreInteger, whose index 0 branch does nothing.
                trackerLocationControllerImpl.trackerStatusDisposable = new z0_2<>(robotValues.z(trackerInfoConsumer, consumer, action, action).z(consumer, app.settings4.ErrorConsumer.LOG_ORDER_ERROR, action, action), RetryPoliciesKt.createBackoffRetryWithCalculator()).k0(ErrorConsumer.ignoreInteger, Functions.ON_ERROR_MISSING, action, consumer);
                nj.b_2 checkDisposable = trackerLocationControllerImpl.locationCheckDisposable;
                if (checkDisposable != null) {
                    checkDisposable.b();
                }
                // Uses the same pattern for the on-order flag. Each emitted Boolean reaches kind 2
                // of this class, DECODE_ERROR_LOGGER is attached through z, and j0 ends the chain.
                trackerLocationControllerImpl.locationCheckDisposable = new z0_2<>(trackerLocationControllerImpl.isDriverOnOrderRepository.observeFlag().m0(trackerLocationControllerImpl.schedulerProvider.newThread()).z(new LocationStatusConsumer(trackerLocationControllerImpl, 2), consumer, action, action).z(consumer, ErrorLogConsumer.DECODE_ERROR_LOGGER, action, action), RetryPoliciesKt.createBackoffRetryWithCalculator()).j0();
                // Runs only after both subscriptions have been stored.
                trackerLocationControllerImpl.connectTracker(true);
                return;
            case 1:
                TrackerLocationControllerImpl trackerLocationControllerImpl2 = this.owner;
                Location location = (Location) obj;
                j_2.e(trackerLocationControllerImpl2, "this$0");
                // A null location is reported as a NullPointerException and returns early, so
                // every owner flag stays unchanged.
                if (location == null) {
                    t11.a_2.a.e(new NullPointerException("location is null"));
                    return;
                }
                boolean isFromMockProvider = location.isFromMockProvider();
                ProfileState account = trackerLocationControllerImpl2.accountRepository.getAccount();
                // isTestDriver ends up false when there is no account, no driver info, or
                // isTestUser() returns null.
                DriverInfoData driverInfo = account != null ? account.getCurrentProfileData().getDriverInfo() : null;
                if (driverInfo != null) {
                    testUser = driverInfo.isTestUser();
                } else {
                    testUser = null;
                }
                if (testUser != null) {
                    isTestDriver = testUser.booleanValue();
                } else {
                    isTestDriver = false;
                }
                t11.a_2.a_3 logger = t11.a_2.a;
                logger.o("isLocationFake: %b, isTestDriver: %b", Boolean.valueOf(isFromMockProvider), Boolean.valueOf(isTestDriver));
                // A mocked location counts as fake unless test drivers may bypass the check
                if (!isFromMockProvider || (isTestDriver && (Boolean) trackerLocationControllerImpl2.features.getTestDriverBypassValidations().value)) {
                    flag = false;
                }
                // logProblem gets the new flag and the previous isTrackerConnectionNull value.
                // That previous value is overwritten on the next line, so this call has to come
                // first.
                trackerLocationControllerImpl2.trackerWsManagerLogger.logProblem(location, flag, trackerLocationControllerImpl2.isTrackerConnectionNull, TrackerLogType.RECEIVE_FAKE_LOCATION, TrackerLogType.RECEIVE_GOOD_LOCATION);
                trackerLocationControllerImpl2.isTrackerConnectionNull = flag;
                if (flag) {
                    // Only fake locations emit a status here. A good location emits no status from
                    // this branch.
                    trackerLocationControllerImpl2.statusSubject.f(LocationStatus.LOCATION_FAKE);
                }
                if (!flag) {
                    // Stored even when no tracker connection exists yet, so TrackerInfoConsumer
                    // kind 2 can resend it after a successful connection.
                    trackerLocationControllerImpl2.lastLocation = location;
                    if (trackerLocationControllerImpl2.trackerConnection == null) {
                        logger.d("Connection isn't initialized");
                        return;
                    }
                    // Pairs with the default branch, which calls logProblem with true and the same
                    // log types and then sets isConnectedFlag. Here false is passed and the flag
                    // is cleared.
                    trackerLocationControllerImpl2.trackerWsManagerLogger.logProblem(location, false, trackerLocationControllerImpl2.isConnectedFlag, TrackerLogType.LOCATION_RECEIVE_PROBLEM_BEGIN, TrackerLogType.LOCATION_RECEIVE_PROBLEM_END);
                    trackerLocationControllerImpl2.isConnectedFlag = false;
                    // Runs for every good location while a connection exists, before the send and
                    // whether or not it succeeds.
                    trackerLocationControllerImpl2.startTimeoutTimer();
                    boolean sendLocationToTracker = trackerLocationControllerImpl2.sendLocationToTracker(location, trackerLocationControllerImpl2.forceLocationOn, trackerLocationControllerImpl2.robotAutogetValue);
                    StringBuilder sb = new StringBuilder("Location is sent to tracker, isSent: ");
                    sb.append(sendLocationToTracker);
                    logger.a(sb.toString());
                    // The delivery timer starts only when sendLocationToTracker returns true.
                    if (sendLocationToTracker) {
                        trackerLocationControllerImpl2.startDeliveryLocationTimer();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                TrackerLocationControllerImpl trackerLocationControllerImpl3 = this.owner;
                Boolean onOrder = (Boolean) obj;
                j_2.e(trackerLocationControllerImpl3, "this$0");
                j_2.d(onOrder, "onOrder");
                // Passed later as the second argument of sendLocationToTracker, both in kind 1
                // here and in TrackerInfoConsumer kind 2.
                trackerLocationControllerImpl3.forceLocationOn = onOrder.booleanValue();
                t11.a_2.a.a("isDriverOnOrder: " + trackerLocationControllerImpl3.forceLocationOn);
                return;
            case 3:
                TrackerLocationControllerImpl trackerLocationControllerImpl4 = this.owner;
                Availability availability = (Availability) obj;
                j_2.e(trackerLocationControllerImpl4, "this$0");
                j_2.d(availability, "message");
                // A Dimensions message calls logProblem with false and the previous
                // isLocationReceived, then clears that flag, which TrackerInfoConsumer kind 3
                // sets. It also sets isDeliveryLocationTimerStarted and calls b() on any
                // delivery-location handle.
                if (availability instanceof Availability.Dimensions) {
                    trackerLocationControllerImpl4.trackerWsManagerLogger.logProblem(trackerLocationControllerImpl4.lastLocation, false, trackerLocationControllerImpl4.isLocationReceived, TrackerLogType.LOCATION_DELIVERY_PROBLEM_BEGIN, TrackerLogType.LOCATION_DELIVERY_PROBLEM_END);
                    trackerLocationControllerImpl4.isLocationReceived = false;
                    trackerLocationControllerImpl4.isDeliveryLocationTimerStarted = true;
                    nj.b_2 deliveryDisposable = trackerLocationControllerImpl4.deliveryLocationDisposable;
                    if (deliveryDisposable != null) {
                        deliveryDisposable.b();
                    }
                    t11.a_2.a.a("MessageResponse received: %s", ((Availability.Dimensions) availability).getFirst());
                } else if (availability instanceof Availability.Flags) {
                    t11.a_2.a.a("MessageDriverStatus received");
                    Availability.Flags flags = (Availability.Flags) availability;
                    // Statuses are only applied once 30 seconds have passed since the tracker connection opened
                    if (System.currentTimeMillis() - trackerLocationControllerImpl4.lastLocationTime > 30000) {
                        flag = false;
                    }
                    if (!flag) {
                        // When delivery is not needed, the status becomes LOCATION_ON directly.
                        // Otherwise the message's four flags build a TrackerDriverStatus, always
                        // marked online, which is handed to onTrackerDriverStatus.
                        if (!trackerLocationControllerImpl4.isDeliveryLocationNeeded()) {
                            trackerLocationControllerImpl4.statusSubject.f(LocationStatus.LOCATION_ON);
                        } else {
                            TrackerDriverStatus trackerDriverStatus = new TrackerDriverStatus.Builder().accuracyOk(flags.getFirstFlag()).currentLocationOk(flags.getSecondFlag()).gpsTimeOk(flags.getThirdFlag()).locationOk(flags.getFourthFlag()).online(true).build();
                            j_2.d(trackerDriverStatus, "trackerDriverStatus");
                            trackerLocationControllerImpl4.onTrackerDriverStatus(trackerDriverStatus);
                        }
                    }
                }
                // Runs for every availability message: Dimensions, Flags, any other type, and
                // messages within the first 30 seconds.
                trackerLocationControllerImpl4.connectedSubject.f(Boolean.TRUE);
                return;
            case 4:
                TrackerLocationControllerImpl trackerLocationControllerImpl5 = this.owner;
                TrackerDriverStatus trackerDriverStatus = (TrackerDriverStatus) obj;
                j_2.e(trackerLocationControllerImpl5, "this$0");
                t11.a_2.a.a(j_2.j("item in startTrackerInfoUpdate, ", trackerDriverStatus));
                j_2.d(trackerDriverStatus, "status");
                // This is the same sink as the Flags path of kind 3. TrackerInfoConsumer kind 1
                // attaches kind 4 to the driver-status observable.
                trackerLocationControllerImpl5.onTrackerDriverStatus(trackerDriverStatus);
                return;
            default:
                TrackerLocationControllerImpl trackerLocationControllerImpl6 = this.owner;
                Long l = (Long) obj;
                j_2.e(trackerLocationControllerImpl6, "this$0");
                // Reached for every kind above 4 and below 0. logProblem gets true with the
                // previous isConnectedFlag, then the flag is set, so the next good location in
                // kind 1 passes false against it.
                trackerLocationControllerImpl6.trackerWsManagerLogger.logProblem(trackerLocationControllerImpl6.lastLocation, true, trackerLocationControllerImpl6.isConnectedFlag, TrackerLogType.LOCATION_RECEIVE_PROBLEM_BEGIN, TrackerLogType.LOCATION_RECEIVE_PROBLEM_END);
                trackerLocationControllerImpl6.isConnectedFlag = true;
                return;
        }
    }

    public LocationStatusConsumer(TrackerLocationControllerImpl trackerLocationControllerImpl, int i) {
        this.kind = i;
        this.owner = trackerLocationControllerImpl;
    }
}
