/*
 * Holds a location and reports location status to a result listener. The constructor stores its
 * collaborators and builds a placeholder GPS Location. It then hands the LocationFeed stream to a
 * CallbackDispatcher bound to this tracker, with the computation and trampoline schedulers and
 * ErrorLogConsumer.WRAP_ERROR_FINAL for errors. latitude and longitude read the placeholder, pass
 * each raw value to Tracker.Companion, and return it only when MapUtils judges the location valid.
 * updateState replaces the given status with LOCATION_OFFLINE whenever the robot is offline.
 */
package app.location3;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.RobotStatusManager;
import app.ErrorLogConsumer;

import app.offers.feed.LocationFeed;

import app.location5.LocationResultListener;
import app.location5.LocationListener;

import camera.CallbackDispatcher;

import analytics4.Tracker;

import app.map.util.MapUtils;

import app.data.TimeSource;

import app.features4.FeatureFlags;

import driver.session.DriverSessionManager;

import location.model.LocationStatus;

import schedulers.SchedulerProvider;

/**
 * Трекер местоположения
 */
public class LocationTracker {

  public final RobotStatusManager gpsState;
  public final DriverSessionManager gateway;
  public final Context context;
  public final LocationListener stateStore;
  public final LocationFeed locationSource;
  public final SchedulerProvider schedulers;
  public final LocationResultListener presenter;
  public final TimeSource settings;
  public final FeatureFlags analytics;

  public String lastAddress;
  public Location lastLocation;
  public Location defaultLocation;

  public boolean isActive;

  public LocationTracker(
      final Context context,
      final RobotStatusManager gpsState,
      final DriverSessionManager gateway,
      final LocationListener stateStore,
      final TimeSource settings,
      final LocationFeed locationSource,
      final SchedulerProvider schedulers,
      final LocationResultListener presenter,
      final FeatureFlags analytics) {

    this.context = context;
    this.locationSource = locationSource;
    this.schedulers = schedulers;
    this.presenter = presenter;

    // The Location is built here, so getLocation has a value from the start, with coordinates 0.0
    // and fix time 0.
    this.defaultLocation = new Location(LocationManager.GPS_PROVIDER);
    this.defaultLocation.setTime(0);
    this.gpsState = gpsState;
    this.gateway = gateway;
    this.stateStore = stateStore;
    this.settings = settings;
    this.analytics = analytics;

    // This runs after every field is assigned, because the tracker passes itself to
    // CallbackDispatcher and the dispatcher may use those fields.
    locationSource.observeLocation()
        .m0(schedulers.computation())
        .W(schedulers.trampoline())
        .k0(new CallbackDispatcher(this), ErrorLogConsumer.WRAP_ERROR_FINAL, qj.a_2.c, qj.a_2.d);

  }

  /** The current location: the placeholder until the first update arrives. */
  public Location getLocation() {
    return defaultLocation;
  }

  /**
   * Широта
   */
  public Double latitude() {
    // The raw latitude goes to Tracker.Companion even when the location is invalid, because the
    // call comes before the check.
    Tracker.Companion.setLatitude(defaultLocation.getLatitude());
    if (MapUtils.isValidLocation(defaultLocation)) {
      return defaultLocation.getLatitude();
    } else {
      // An invalid location yields null rather than 0.0, so callers must handle a missing
      // coordinate.
      return null;
    }
  }

  /**
   * Долгота
   */
  public Double longitude() {
    // As with latitude, the raw value is reported before validation.
    Tracker.Companion.setLongitude(defaultLocation.getLongitude());
    if (MapUtils.isValidLocation(defaultLocation)) {
      return defaultLocation.getLongitude();
    } else {
      return null;
    }
  }

  /**
   * The robot's offline state overrides any incoming status; otherwise value goes to the presenter
   * unchanged, null included.
   */
  public void updateState(final LocationStatus value) {
    final LocationStatus status;
    if (gpsState.isRobotOffline()) {
      status = LocationStatus.LOCATION_OFFLINE;
    } else {
      status = value;
    }
    presenter.handleResult(status);
  }
}
