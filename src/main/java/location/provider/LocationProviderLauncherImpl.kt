package location.provider

import android.app.Activity
import android.content.pm.PackageManager
import location.LocationProvider2
import location.launcher.LocationProviderLauncher

/**
 * Starts location updates once the fine location permission is granted; without it the provider
 * stays as it is.
 */
class LocationProviderLauncherImpl(private val locationProvider: LocationProvider2) : LocationProviderLauncher {

    override fun launch(activity: Activity) {
        if (l3.a_2.a(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            locationProvider.startLocationUpdates()
        }
    }
}
