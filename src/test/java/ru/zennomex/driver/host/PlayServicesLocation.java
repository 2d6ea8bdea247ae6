package ru.zennomex.driver.host;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DeviceOrientationListener;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the phone's Google Play services location, which this host lacks (robolectric.properties names these
 * shadows and instruments the classes they shadow). Play services' client libraries (play-services-location 21.3.0,
 * play-services-base) are the real ones; what they would ask of the Play services app is answered here, with the
 * device's own fixes, those of Android's LocationManager (Robolectric's):
 * - LocationServices.getFusedLocationProviderClient gives the fused provider's client (FusedClient): its last location
 *   and its updates;
 * - a GoogleApiClient that GoogleApiClient.Builder builds (ApiClient) connects at once, its callbacks on the main
 *   looper as Play services answers them, and LocationServices.FusedLocationApi (the library's
 *   internal.location.zzbb) requests and removes that client's updates.
 * Nothing else of Play services is served: the other calls throw UnsupportedOperationException.
 */
public final class PlayServicesLocation {
  private static final String NOT_SERVED = "not served by the host's Play services location";

  private PlayServicesLocation() {}

  /** The device's fixes for one client's receivers: every enabled provider's but the passive one's (a repeat). */
  static final class Fixes {
    private final Map<Object, android.location.LocationListener> listening = new ConcurrentHashMap<>();

    private static LocationManager manager() {
      return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known fix of the enabled providers, or null. */
    @SuppressLint("MissingPermission")
    static Location last() {
      LocationManager manager = manager();
      Location newest = null;
      for (String provider : manager.getProviders(true)) {
        Location fix = manager.getLastKnownLocation(provider);
        if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
          newest = fix;
        }
      }
      return newest;
    }

    /**
     * Hands each new fix to the receiver on the looper, at most as often as the request's fastest interval; a
     * receiver's second request replaces its first.
     */
    @SuppressLint("MissingPermission")
    void request(Object receiver, LocationRequest request, Looper looper, Consumer<Location> deliver) {
      remove(receiver);
      android.location.LocationListener listener = deliver::accept;
      listening.put(receiver, listener);
      LocationManager manager = manager();
      for (String provider : manager.getProviders(true)) {
        if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
          manager.requestLocationUpdates(provider, request.getMinUpdateIntervalMillis(), 0f, listener,
              looper != null ? looper : Looper.myLooper());
        }
      }
    }

    void remove(Object receiver) {
      android.location.LocationListener listener = listening.remove(receiver);
      if (listener != null) {
        manager().removeUpdates(listener);
      }
    }
  }

  /** The fused provider's client, as LocationServices.getFusedLocationProviderClient gives it. */
  static final class FusedClient implements FusedLocationProviderClient {
    private final Fixes fixes = new Fixes();

    @Override public Task<Location> getLastLocation() { return Tasks.forResult(Fixes.last()); }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
      fixes.request(callback, request, looper,
          fix -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix))));
      return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
      fixes.remove(callback);
      return Tasks.forResult(null);
    }

    @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public Task<Location> getLastLocation(LastLocationRequest request) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public Task<Location> getCurrentLocation(int priority, CancellationToken token) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public Task<LocationAvailability> getLocationAvailability() { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, android.app.PendingIntent intent) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public Task<Void> removeLocationUpdates(LocationListener listener) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public Task<Void> removeLocationUpdates(android.app.PendingIntent intent) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public Task<Void> flushLocations() { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public Task<Void> setMockMode(boolean mockMode) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public Task<Void> setMockLocation(Location location) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, Executor executor, DeviceOrientationListener listener) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, DeviceOrientationListener listener, Looper looper) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener listener) { throw new UnsupportedOperationException(NOT_SERVED); }
  }

  /** A client of Play services' location API, as GoogleApiClient.Builder builds it: it connects at once. */
  static final class ApiClient extends GoogleApiClient {
    final Fixes fixes = new Fixes();
    private final List<ConnectionCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private final List<OnConnectionFailedListener> failedListeners = new CopyOnWriteArrayList<>();
    private volatile boolean connecting;
    private volatile boolean connected;

    ApiClient(List<ConnectionCallbacks> callbacks) {
      this.callbacks.addAll(callbacks);
    }

    @Override
    public void connect() {
      connecting = true;
      new Handler(Looper.getMainLooper()).post(() -> {
        if (connecting && !connected) {
          connected = true;
          for (ConnectionCallbacks callback : callbacks) {
            callback.onConnected((Bundle) null);
          }
        }
      });
    }

    @Override
    public void disconnect() {
      connecting = false;
      connected = false;
    }

    @Override
    public void reconnect() {
      disconnect();
      connect();
    }

    @Override public boolean isConnected() { return connected; }
    @Override public boolean isConnecting() { return connecting && !connected; }
    @Override public void registerConnectionCallbacks(ConnectionCallbacks callback) { callbacks.add(callback); }
    @Override public void unregisterConnectionCallbacks(ConnectionCallbacks callback) { callbacks.remove(callback); }
    @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callback) { return callbacks.contains(callback); }
    @Override public void registerConnectionFailedListener(OnConnectionFailedListener listener) { failedListeners.add(listener); }
    @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) { failedListeners.remove(listener); }
    @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) { return failedListeners.contains(listener); }
    @Override public ConnectionResult blockingConnect() { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public ConnectionResult blockingConnect(long timeout, TimeUnit unit) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public ConnectionResult getConnectionResult(Api<?> api) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public PendingResult<Status> clearDefaultAccountAndReconnect() { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public boolean hasConnectedApi(Api<?> api) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public void stopAutoManage(FragmentActivity activity) { throw new UnsupportedOperationException(NOT_SERVED); }
    @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { throw new UnsupportedOperationException(NOT_SERVED); }
  }

  /** The fused provider's client comes from the stand-in. */
  @Implements(value = LocationServices.class, isInAndroidSdk = false)
  public static class ShadowLocationServices {
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
      return new FusedClient();
    }
  }

  /** A GoogleApiClient is the stand-in's, with the connection callbacks given to its builder. */
  @Implements(value = GoogleApiClient.Builder.class, isInAndroidSdk = false)
  public static class ShadowApiClientBuilder {
    @RealObject private GoogleApiClient.Builder builder;
    private final List<GoogleApiClient.ConnectionCallbacks> callbacks = new CopyOnWriteArrayList<>();

    @Implementation
    protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callback) {
      callbacks.add(callback);
      return builder;
    }

    @Implementation
    protected GoogleApiClient build() {
      return new ApiClient(callbacks);
    }
  }

  /** LocationServices.FusedLocationApi (the library's internal.location.zzbb): a connected client's updates. */
  @Implements(className = "com.google.android.gms.internal.location.zzbb", isInAndroidSdk = false)
  public static class ShadowFusedLocationApi {
    @Implementation
    protected PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
        LocationListener listener, Looper looper) {
      ((ApiClient) client).fixes.request(listener, request, looper, listener::onLocationChanged);
      return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    @Implementation
    protected PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
      ((ApiClient) client).fixes.remove(listener);
      return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
  }
}
