package location.provider

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import location.LocationProvider2
import location.launcher.LocationProviderLauncher
import ru.zennomex.driver.gps.online.GpsOnlineService

/**
 * Starts location updates once the fine location permission is granted, and the location service (GpsOnlineService,
 * whose presenter keeps the updates on while a screen is shown or the driver is online, and filters each fix for the
 * tracker); without the permission the provider stays as it is.
 */
class LocationProviderLauncherImpl(private val locationProvider: LocationProvider2) : LocationProviderLauncher {

    override fun launch(activity: Activity) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            locationProvider.startLocationUpdates()
            activity.startService(Intent(activity, GpsOnlineService::class.java))
        }
    }
}
