/*
 * Supplies device locations to subscribers by passing every accepted fix to locationSubject
 * through publishLocation. When locationStore reports itself available, it is used instead of the
 * fused provider: its last known location is published, or publishLocation is subscribed to it
 * under this class's simple name. Otherwise, given fine location permission, the fused client
 * gives a one-shot cached location, and prepareLocationUpdates registers one repeating callback
 * that stopLocationUpdates removes. observeLocation counts observers, and updates stop when that
 * count drops back to zero.
 */
package location.source2

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import app.contracts.LocationSource2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import location.LocationProvider2
import lj.o_2
import lj.w_2
import orderfilter.isPermissionGranted

internal class FusedLocationSource(
    private val context: Context,
    private val locationStore: LocationSource2
) : LocationProvider2 {
    private val fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * All published locations go here; as a JvmField it is exposed to Java callers as a plain
     * field.
     */
    @JvmField val locationSubject = jk.a_2<Location>()

    /**
     * Non-null exactly while a fused request is registered; only the synchronized
     * prepareLocationUpdates and stopLocationUpdates set and clear it.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * Raised in the block given to A and lowered in the block given to x; stopLocationUpdates runs
     * only when a decrement reaches 0.
     */
    private val observerCount = AtomicInteger(0)

    init {
        // Constructing the class already triggers a one-shot location fetch.
        startLocationUpdates()
    }

    @SuppressLint("MissingPermission")
    override fun startLocationUpdates() {
        if (locationStore.isAvailable()) {
            locationStore.lastKnownLocation()?.let { publishLocation(it) }
            return
        }
        if (!context.isPermissionGranted(ACCESS_FINE_LOCATION)) {
            t11.a_2.a.a("Has no permissions")
            return
        }
        // Only the cached location is requested; it may be null, which publishLocation drops.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener(::publishLocation)
    }

    @Synchronized
    @SuppressLint("MissingPermission")
    override fun prepareLocationUpdates() {
        if (locationStore.isAvailable()) {
            locationStore.subscribeTo(
                FusedLocationSource::class.simpleName.orEmpty(),
                ::publishLocation
            )
            return
        }
        if (!context.isPermissionGranted(ACCESS_FINE_LOCATION)) {
            t11.a_2.a.a("Has no permissions")
            return
        }

        // Prevents registering a second callback when prepareLocationUpdates is called twice.
        if (locationCallback != null) {
            t11.a_2.a.a("Location already initialized")
            return
        }
        val request = LocationRequest().apply {
            // Asks for a fix every 3000 ms, never faster than every 2000 ms.
            interval = 3000L
            fastestInterval = 2000L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                t11.a_2.a.a("received location: ${locationResult?.lastLocation}")
                locationResult?.lastLocation?.let(::publishLocation)

            }
        }
        locationCallback = callback

        // Callbacks are delivered on the main looper.
        fusedLocationProviderClient.requestLocationUpdates(request, callback, context.mainLooper)
    }

    override fun observeLocation(): o_2<Location> {
        return locationSubject
            .A { observerCount.incrementAndGet(); startLocationUpdates() }
            .x { if (observerCount.decrementAndGet() == 0) stopLocationUpdates() }
    }

    override fun getLastKnownLocation(): w_2<Location> =
        yj.b_2<Location>({ Tasks.await(fusedLocationProviderClient.lastLocation) }, 1)
            .k { publishLocation(it) }

    // Locations with zero coordinates are treated as invalid and not published.
    fun publishLocation(location: Location?) {
        // Both coordinates must exceed 0.000001 in magnitude, so a fix at latitude 0.0 and
        // longitude 37.6 is dropped, as is null.
        if (location != null && abs(location.latitude) > 0.000001 && abs(location.longitude) > 0.000001) {
            locationSubject.f(location)
        }
    }

    @Synchronized
    override fun stopLocationUpdates() {
        // Uses the same key as prepareLocationUpdates and runs before the callback check, so it
        // happens even when no fused callback exists.
        locationStore.unsubscribeFrom(FusedLocationSource::class.simpleName.orEmpty())

        val callback = locationCallback ?: return

        fusedLocationProviderClient.removeLocationUpdates(callback)

        locationCallback = null
    }
}
