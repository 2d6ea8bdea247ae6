package di

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import location.LocationProvider2

/**
 * The device's location as the screens and the order requests read it, from Android's LocationManager: the newest
 * last known fix of the enabled providers, then their updates once prepared. The app's own source,
 * location.source2.FusedLocationSource (made by the cycle's app.factory2.ServiceFactory), asks Google Play services'
 * fused provider, which this host does not run. Without the location permission it publishes nothing, as that source does.
 */
internal class DeviceLocationSource(private val context: Context) : LocationProvider2 {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    private val locations = BehaviorSubject.create<Location>()
    private val listener = LocationListener { locations.onNext(it) }
    private var listening = false

    private fun isPermitted() =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    private fun lastKnown(): Location? = locationManager?.takeIf { isPermitted() }
        ?.let { manager -> manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time } }

    /** Every observer shares the latest location; subscribing publishes the last known one. */
    override fun observeLocation(): lj.o_2<Location> = lj.o_2.of(locations.doOnSubscribe { startLocationUpdates() })

    override fun getLastKnownLocation(): lj.w_2<Location> =
        lj.w_2.of(Single.fromCallable { requireNotNull(lastKnown()) { "no location yet" } }.doOnSuccess(locations::onNext))

    override fun startLocationUpdates() {
        lastKnown()?.let(locations::onNext)
    }

    @Synchronized
    @SuppressLint("MissingPermission")
    override fun prepareLocationUpdates() {
        val manager = locationManager ?: return
        if (listening || !isPermitted()) return
        manager.getProviders(true).forEach { manager.requestLocationUpdates(it, 2000L, 0f, listener, Looper.getMainLooper()) }
        listening = true
    }

    @Synchronized
    override fun stopLocationUpdates() {
        if (listening) locationManager?.removeUpdates(listener)
        listening = false
    }
}
