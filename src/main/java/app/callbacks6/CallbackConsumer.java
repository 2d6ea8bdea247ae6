/*
 * Dispatches a single value-taking callback to one of 24 target objects. Each constructor stores a
 * fixed id together with the object it was given, and d later casts both the target and the
 * incoming value according to that id. The type the value must have therefore depends on which
 * constructor built the instance. Most branches hand the value straight to a property or method of
 * the target. Cases 0, 3 and 7 first map one enum or status type onto another. Case 2 delegates to
 * redrawPolygonNew, which edits the map fragment's shared polygon, marker and pending-data maps.
 */
package app.callbacks6;

import android.location.Location;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import app.driver.profile.ProfileViewModel;
import app.driver.profile2.ActiveOrderData;
import app.driver.profile2.DriverInfoData;
import app.driver.profile2.DriverInitialData;
import driver.profiles.ui.ProfilesViewModel;
import app.driver.view.PhotoCheckPresenter;
import app.factory2.DriverSettings;
import app.inject2.ActionLogger;
import app.map.model.TrafficStatus;
import app.map3.GoogleMapFragment;
import app.model2.ExceedingLimitState;
import app.model2.TrafficSignWarningData;
import app.order.changes2.OrderChangeInfoViewModel;
import app.orderchanges.DriverOrderChangesCoordinator;
import app.orders.screen.OrderStateViewModel;
import app.rating.ClientRatePresenter;
import app.rating.RatePresenter;
import app.ui3.ChatNotificationsViewModel;
import app.webview2.WebViewAction;
import app.webview2.WebViewViewModel;
import app.blocking2.BlockState;
import app.base.fragment.BlockingLabelViewModel;
import app.statusinfo2.StatusInfoViewModel;
import kotlin.text.StringsKt;
import polygons.Demand;
import polygons.PolygonInfo;
import driverinfo.DriverInfoLoader;
import location.model.LocationStatus;
import lk.e_2;
import oj.f_2;
import app.orderfilter.OrdersFiltersViewModel;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import scenario.BlockScenario;
import splash.SplashViewModel;
import t11.a_2;
import tracking.source.TrackerLocationSource;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.v1.entity.offer.Order;
import ru.zennomex.driver.model.data.log.OrderLog;
import ru.zennomex.driver.model.data.log.UserLog;
import ru.zennomex.driver.screen.order.offer.OrderOfferViewModel;
import ru.zennomex.driver.service.fcm.CMFirebaseMessagingService;
import ru.zennomex.driver.service.time_sync.TrueTimeSyncService;
import ru.zennomex.driver.splash.SplashActivity;
import ru.zennomex.driver.splash.SplashResult;
import ru.zennomex.driver.type.LocationType;
import ru.zennomex.driver.type.RobotType;
import ru.alneria.sdk.positioning.LocationChangeListener;

/**
 * Shared consumer whose behaviour is selected by {@link #id}; {@link #target} is the object the callback acts on.
 */
public final class CallbackConsumer implements f_2 {
    /**
     * Selects the branch taken in d; it is set once by the constructor, so one instance always
     * handles the same kind of value.
     */
    public final int id;
    /**
     * Held as Object and cast back in d to the type its constructor accepted; the id and this type
     * must stay paired, or the cast in d throws ClassCastException.
     */
    public final Object target;

    /**
     * Each constructor pairs its parameter type with a distinct id from 0 to 23, so adding a
     * target needs a new constructor, an unused id and a matching case in d.
     */
    public CallbackConsumer(OrdersFiltersViewModel target) {
        this.id = 10;
        this.target = target;
    }

    public CallbackConsumer(OrderStateViewModel target) {
        this.id = 11;
        this.target = target;
    }

    public CallbackConsumer(DriverOrderChangesCoordinator target) {
        this.id = 17;
        this.target = target;
    }

    public CallbackConsumer(ProfilesViewModel target) {
        this.id = 4;
        this.target = target;
    }

    public CallbackConsumer(DriverSettings target) {
        this.id = 19;
        this.target = target;
    }

    public CallbackConsumer(WebViewViewModel target) {
        this.id = 23;
        this.target = target;
    }

    public CallbackConsumer(ProfileViewModel target) {
        this.id = 5;
        this.target = target;
    }

    public CallbackConsumer(SplashViewModel target) {
        this.id = 21;
        this.target = target;
    }

    public CallbackConsumer(TrackerLocationSource target) {
        this.id = 1;
        this.target = target;
    }

    public CallbackConsumer(PhotoCheckPresenter target) {
        this.id = 6;
        this.target = target;
    }

    public CallbackConsumer(BlockingLabelViewModel target) {
        this.id = 7;
        this.target = target;
    }

    public CallbackConsumer(GoogleMapFragment target) {
        this.id = 2;
        this.target = target;
    }

    public CallbackConsumer(StatusInfoViewModel target) {
        this.id = 22;
        this.target = target;
    }

    public CallbackConsumer(Order target) {
        this.id = 13;
        this.target = target;
    }

    public CallbackConsumer(OrderOfferViewModel target) {
        this.id = 12;
        this.target = target;
    }

    public CallbackConsumer(CMFirebaseMessagingService target) {
        this.id = 16;
        this.target = target;
    }

    public CallbackConsumer(TrueTimeSyncService target) {
        this.id = 18;
        this.target = target;
    }

    public CallbackConsumer(SplashActivity.SplashHelper target) {
        this.id = 20;
        this.target = target;
    }

    public CallbackConsumer(ChatNotificationsViewModel target) {
        this.id = 8;
        this.target = target;
    }

    public CallbackConsumer(DriverInfoLoader target) {
        this.id = 3;
        this.target = target;
    }

    public CallbackConsumer(ClientRatePresenter target) {
        this.id = 14;
        this.target = target;
    }

    public CallbackConsumer(RatePresenter target) {
        this.id = 15;
        this.target = target;
    }

    public CallbackConsumer(TrafficCameraWarningViewModel target) {
        this.id = 0;
        this.target = target;
    }

    public CallbackConsumer(OrderChangeInfoViewModel target) {
        this.id = 9;
        this.target = target;
    }

    /**
     * The value's type is fixed per case: Boolean for 16 and 17, Throwable for 9 and 11 to 15,
     * LocationStatus for 7 and 22, long[] for 18, List for 10, Location for 1, Demand for 2,
     * DriverInitialData for 3, ActiveOrderData for 19, TrafficStatus for 0 and e_2 for 6; cases 4,
     * 5, 8, 20, 21 and 23 ignore it.
     */
    @Override
    public final void d(Object value) {
        switch (this.id) {
            // The incoming value is ignored; every call passes the same ShowLoading singleton to
            // the actions of the view model.
            case 23:
                ((WebViewViewModel) this.target).getActions().k(WebViewAction.ShowLoading.INSTANCE);
                return;
            case 22: {
                StatusInfoViewModel viewModel = (StatusInfoViewModel) this.target;
                // The status is stored unchanged, unlike case 7, which first maps it to a
                // LocationType.
                LocationStatus status = (LocationStatus) value;
                a_2.a.a("locationType: " + status, new Object[0]);
                viewModel.locationType.setValue(status);
                return;
            }
            // Any value, including null, resets the state to the Loading singleton.
            case 21:
                ((SplashViewModel) this.target).getMutableState().setValue(SplashResult.Loading.INSTANCE);
                return;
            case 20:
                ((SplashActivity.SplashHelper) this.target).setLoaded(true);
                return;
            // Casting null succeeds in Java, so a null value reaches setDriverStatus as null.
            case 19:
                ((DriverSettings) this.target).setDriverStatus((ActiveOrderData) value);
                return;
            case 18: {
                TrueTimeSyncService service = (TrueTimeSyncService) this.target;
                // The array is only formatted into the message by Arrays.toString; the values put
                // in the map below come from the service's TrueTime, not from this array.
                long[] times = (long[]) value;
                a_2.a.o("TrueTime was initialized at " + Arrays.toString(times));
                // A TreeMap keeps the entries sorted by key, so the logger receives them as
                // time_device, time_device_offset, time_synced.
                TreeMap<String, String> map = new TreeMap<>();
                // Device clock read at the moment of this callback, in Date.toString form, so it
                // can be compared with the synced timestamp.
                map.put("time_device", new Date().toString());
                map.put("time_synced", String.valueOf(service.getTrueTime().getTimestamp()));
                // time_device_offset is filled from getOptionalDeadline as it stands; no
                // difference is computed here.
                map.put("time_device_offset", String.valueOf(service.getTrueTime().getOptionalDeadline()));
                ActionLogger.logAppContextResource(R.string.log_time_sync_success, map);
                return;
            }
            // A plain field assignment, so nothing on the coordinator runs at this point; it only
            // records the flag for later reads.
            case 17:
                ((DriverOrderChangesCoordinator) this.target).restartRequested = (Boolean) value;
                return;
            case 16:
                ((CMFirebaseMessagingService) this.target).setAppInForeground((Boolean) value);
                return;
            // Differs from case 14 only in where the order id comes from: the presenter's order
            // may be null, and then the OrderLog is built with a null id.
            case 15: {
                RatePresenter presenter = (RatePresenter) this.target;
                Throwable error = (Throwable) value;
                a_2.a.f(error, "Client rating failed");
                presenter.isSending().k(Boolean.FALSE);
                app.order4.Order order = presenter.getOrder();
                UserLog log = new OrderLog(order != null ? order.getId() : null);
                // The Throwable is attached to the OrderLog, which is typed as UserLog for the
                // logger call.
                log.setAndroidError(error);
                ActionLogger.logServerErrorUserLog(R.string.log_server_rate_client_sent_error, log);
                return;
            }
            case 14: {
                ClientRatePresenter presenter = (ClientRatePresenter) this.target;
                Throwable error = (Throwable) value;
                a_2.a.f(error, "Client rating failed");
                presenter.isSending().k(Boolean.FALSE);
                // Reads the presenter's orderId field directly, with no null check, unlike case
                // 15.
                UserLog log = new OrderLog(presenter.orderId);
                log.setAndroidError(error);
                ActionLogger.logServerErrorUserLog(R.string.log_server_rate_client_sent_error, log);
                return;
            }
            // The target is the order that failed to send; its hash id, not its raw id, goes into
            // the message, and the original error is kept as the cause.
            case 13: {
                Order order = (Order) this.target;
                Throwable error = (Throwable) value;
                a_2.a.e(new Exception("Order with id: " + order.getIdHash() + " sending failed", error));
                return;
            }
            // The Throwable becomes the cause of a new Exception with no message of its own.
            case 12:
                a_2.a.e(new Exception((Throwable) value));
                return;
            case 11:
                ((OrderStateViewModel) this.target).handleError((Throwable) value);
                return;
            // postValue is the LiveData setter that may be called off the main thread; the same
            // list reference is posted, not a copy made here.
            case 10: {
                OrdersFiltersViewModel viewModel = (OrdersFiltersViewModel) this.target;
                List list = (List) value;
                a_2.a.a("Orders filters list changed: " + list);
                viewModel.getFiltersLiveData().postValue(list);
                return;
            }
            case 9:
                ((OrderChangeInfoViewModel) this.target).logChangeInfoFailure((Throwable) value);
                return;
            // Any value switches the state to the ReadyState singleton.
            case 8:
                ((ChatNotificationsViewModel) this.target).stateLiveData.l(ChatNotificationsViewModel.ChatNotificationState.ReadyState.INSTANCE);
                return;
            // Each LocationStatus constant maps to the LocationType constant of the same name, for
            // example LOCATION_FAKE to LocationType.LOCATION_FAKE; any other constant throws
            // NoWhenBranchMatchedException, and a null status throws NullPointerException at the
            // switch.
            case 7: {
                BlockingLabelViewModel viewModel = (BlockingLabelViewModel) this.target;
                LocationStatus status = (LocationStatus) value;
                a_2.a.a("locationType: " + status);
                LocationType type;
                switch (status) {
                    case LOCATION_OFF:
                        type = LocationType.LOCATION_OFF;
                        break;
                    case LOCATION_TIME_PROBLEM:
                        type = LocationType.LOCATION_TIME_PROBLEM;
                        break;
                    case LOCATION_ACCURACY_PROBLEM:
                        type = LocationType.LOCATION_ACCURACY_PROBLEM;
                        break;
                    case LOCATION_FAKE:
                        type = LocationType.LOCATION_FAKE;
                        break;
                    case LOCATION_INTERNET_OFF:
                        type = LocationType.LOCATION_INTERNET_OFF;
                        break;
                    case LOCATION_ON:
                        type = LocationType.LOCATION_ON;
                        break;
                    case LOCATION_OFFLINE:
                        type = LocationType.LOCATION_OFFLINE;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Unlike case 22, this stores the mapped LocationType rather than the raw status.
                viewModel.locationType.setValue(type);
                return;
            }
            // The pair's a field is read as a BlockScenario and forwarded only when its b field is
            // a BlockState.Blocked; any other b, including null, drops the value silently.
            case 6: {
                PhotoCheckPresenter presenter = (PhotoCheckPresenter) this.target;
                e_2 pair = (e_2) value;
                BlockScenario scenario = (BlockScenario) pair.a;
                if (pair.b instanceof BlockState.Blocked) {
                    presenter.blockScenario.k(scenario);
                }
                return;
            }
            // The value is ignored; the event always carries Unit.
            case 5:
                ((ProfileViewModel) this.target).getEvents().k(Unit.INSTANCE);
                return;
            case 4:
                ((ProfilesViewModel) this.target).getCloseEvent().k(Unit.INSTANCE);
                return;
            // A missing driverInfo passes null to fromString; when fromString returns null, the
            // robot update is skipped but the response is still handled below.
            case 3: {
                DriverInfoLoader loader = (DriverInfoLoader) this.target;
                DriverInitialData data = (DriverInitialData) value;
                DriverInfoData driverInfo = data.getDriverInfo();
                RobotType type = RobotType.fromString(loader.getGson(), driverInfo != null ? driverInfo.getRobotType() : null);
                if (type != null) {
                    RobotType2 robotType;
                    // Names map one to one except ROBOT_QUEUE, which becomes PORT_QUEUE; for
                    // example ROBOT_HOME becomes HOME and is sent tagged with CHECK_PHONE_REQUEST
                    // as its source.
                    switch (type) {
                        case ROBOT_REQUIRED:
                            robotType = RobotType2.REQUIRED;
                            break;
                        case ROBOT_OFF:
                            robotType = RobotType2.OFF;
                            break;
                        case ROBOT_OFFLINE:
                            robotType = RobotType2.OFFLINE;
                            break;
                        case ROBOT_QUEUE:
                            robotType = RobotType2.PORT_QUEUE;
                            break;
                        case ROBOT_HOME:
                            robotType = RobotType2.HOME;
                            break;
                        case ROBOT_ALMOST_FINISHING:
                            robotType = RobotType2.ALMOST_FINISHING;
                            break;
                        case ROBOT_DESTINATION:
                            robotType = RobotType2.DESTINATION;
                            break;
                        case ROBOT_HOT_ORDERS:
                            robotType = RobotType2.HOT_ORDERS;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Runs before handleDriverInitialDataResponse, so the mapper already has the
                    // robot type when the response is handled.
                    loader.getMapper().handle(new SourcedRobot(robotType, RobotChangeSource.CHECK_PHONE_REQUEST));
                }
                // The session's response handler receives the data whether or not a robot type was found.
                loader.driverInfoManager.handleDriverInitialDataResponse(data, false);
                return;
            }
            // redrawPolygonNew also consumes the pending polygonData entry for this demand,
            // whether or not anything is drawn.
            case 2:
                redrawPolygonNew((GoogleMapFragment) this.target, (Demand) value);
                return;
            // Without a listener the location is dropped; otherwise it is wrapped in a one-element
            // array, the form onLocationChanged takes.
            case 1: {
                TrackerLocationSource source = (TrackerLocationSource) this.target;
                Location location = (Location) value;
                LocationChangeListener listener = source.getListener();
                if (listener != null) {
                    listener.onLocationChanged(new Location[]{location});
                }
                return;
            }
            // Every branch that does not throw builds exactly one TrafficSignWarningData, which is
            // posted at the end of the case.
            case 0: {
                TrafficCameraWarningViewModel viewModel = (TrafficCameraWarningViewModel) this.target;
                TrafficStatus status = (TrafficStatus) value;
                TrafficSignWarningData data;
                if (Objects.equals(status, TrafficStatus.OutOfZone.INSTANCE)) {
                    // Out of the camera zone, data is still posted, with the visible flag false, progress 0
                    // and empty text.
                    data = new TrafficSignWarningData(false, ExceedingLimitState.NOT_MATTER, 0, "");
                } else if (status instanceof TrafficStatus.DriveUpToCamera) {
                    // Driving up, the distance is shown as text with no progress and no exceeding state.
                    data = new TrafficSignWarningData(true, ExceedingLimitState.NOT_MATTER, 0, String.valueOf(((TrafficStatus.DriveUpToCamera) status).getDistance()));
                } else {
                    // Any TrafficStatus subtype other than OutOfZone, DriveUpToCamera or InCameraZone throws.
                    if (!(status instanceof TrafficStatus.InCameraZone)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ExceedingLimitState state;
                    // Speed types map by name; a speed type outside these three throws
                    // NoWhenBranchMatchedException, and a null one throws NullPointerException at
                    // the switch.
                    switch (status.getSpeedType()) {
                        case NORMAL:
                            state = ExceedingLimitState.NORMAL;
                            break;
                        case EXCEEDING:
                            state = ExceedingLimitState.EXCEEDING;
                            break;
                        case NOT_MATTER:
                            state = ExceedingLimitState.NOT_MATTER;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Progress is scaled by 100 and truncated toward zero, so 0.456 gives 45 and
                    // 0.999 gives 99; nothing here clamps values above 1.
                    int percent = (int) (((TrafficStatus.InCameraZone) status).getProgress() * 100);
                    data = new TrafficSignWarningData(true, state, percent, "");
                }
                viewModel.getCameraStatus().k(data);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Draws a demand's polygon only when the map is initialized and polygonData still holds an
     * entry for that demand; the entry is removed at the end either way, so a second call for the
     * same demand draws nothing until it is queued again.
     */
    private static void redrawPolygonNew(GoogleMapFragment fragment, Demand demand) {

        if (fragment.isMapInitialized() && fragment.polygonData.containsKey(demand)) {
            Polygon polygon = fragment.addPolygon(demand);
            // The new polygon is stored under the demand key, replacing any earlier entry for that
            // demand in polygons.
            fragment.polygons.put(demand, polygon);
            PolygonInfo info = demand.info;
            // A label marker is shown only for a non-blank text
            PolygonInfo polygonInfo = StringsKt.isBlank(info.text) ? null : info;

            // With blank text, polygonMarkers is left untouched, so a label drawn earlier for this
            // demand stays in place.
            if (polygonInfo != null) {

                // The label is placed at the converted result of findConvexVertices for this
                // demand and given the demand's z-index, so it sits at the same depth as its
                // polygon.
                Marker marker = fragment.addTextMarker(fragment.latLngConverter.invoke(fragment.labelHelper.findConvexVertices(demand)), polygonInfo.text, 0.0f, demand.getZIndex(), 0.5f, 0.5f);
                // New markers follow the fragment's current markersVisible flag, so a label added
                // while markers are hidden stays hidden.
                marker.setVisible(fragment.markersVisible);

                // The old label is removed only after the new one exists and then its entry is
                // overwritten, so the earlier marker does not stay on the map beside the new one.
                Marker oldMarker = fragment.polygonMarkers.get(demand);
                if (oldMarker != null) {
                    oldMarker.remove();
                }

                fragment.polygonMarkers.put(demand, marker);
            }
        }

        // Runs even when the map is not initialized, so a demand that arrives before the map is
        // ready is dropped rather than kept for a later draw.
        fragment.polygonData.remove(demand);
    }
}
