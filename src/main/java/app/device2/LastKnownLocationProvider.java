/*
 * Returns a device location from the last fixes the LocationManager already holds, without
 * requesting new ones. getLocation reuses the previous result for up to ten minutes. After that it
 * asks every provider from the list built in the constructor and keeps the last one with the
 * largest accuracy value. All cache fields are read and written inside the synchronized
 * getLocation.
 */
package app.device2;

import android.Manifest;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.SystemClock;

import java.util.List;

import ru.pelraro.notify.core.utils.CoreUtils;

public final class LastKnownLocationProvider implements LocationSource2 {

    /**
     * Ten minutes in milliseconds, the age up to which getLocation returns the cached location.
     */
    private static final long MIN_TIME = 1000 * 60 * 10;

    public final Context context;

    public final LocationManager locationManager;

    public final List<String> providers;

    public int bestAccuracy = -1;

    public Location lastLocation;

    public long lastFixTime;

    public LastKnownLocationProvider(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = new Criteria();
        criteria.setCostAllowed(false);

        // enabledOnly is false, so disabled providers are listed too. The list is taken once here
        // and stays null when there is no location service.
        this.providers = locationManager == null
                ? null
                : locationManager.getProviders(criteria, false);
    }

    @Override
    public synchronized Location getLocation() {
        if (lastLocation != null) {
            long delta = SystemClock.elapsedRealtime() - lastFixTime;
            // Both bounds must hold; any delta outside 0 to MIN_TIME falls through to a fresh
            // query.
            if (delta >= 0 && delta <= MIN_TIME) {
                return lastLocation;
            }
        }

        Location lastLocation = null;
        // Without the service, any provider or the coarse-location permission, the local stays
        // null and the cache is cleared below.
        if (locationManager != null
                && providers != null
                && providers.size() != 0 &&
                CoreUtils.hasPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION))
            try {
                String bestProvider = null;
                this.bestAccuracy = -1;
                for (String provider : providers) {
                    Location newLocation = locationManager.getLastKnownLocation(provider);
                    LocationProvider locationProvider = locationManager.getProvider(provider);

                    if (newLocation != null && locationProvider != null) {
                        int newAccuracy = locationProvider.getAccuracy();
                        // bestAccuracy is reset on each refresh, so a refresh takes providers
                        // whose accuracy value is at least the largest seen in that refresh.
                        if (bestAccuracy <= newAccuracy) {
                            // Because the test is <=, a later provider with equal accuracy
                            // replaces an earlier one: for values 1, 2, 2 the third provider wins.
                            this.bestAccuracy = newAccuracy;

                            // This marks when this query ran, not the location's own fix time, so
                            // the cache age counts from the query.
                            lastFixTime = SystemClock.elapsedRealtime();

                            lastLocation = newLocation;

                            bestProvider = provider;
                        }
                    }
                }
                if (bestProvider == null) {
                    lastLocation = null;
                }
            } catch (Exception ignore) {
                lastLocation = null;
            }
        // Stores the result, null included, so a failed refresh also drops the old cached
        // location.
        this.lastLocation = lastLocation;
        return lastLocation;
    }
}
