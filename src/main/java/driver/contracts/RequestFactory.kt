package driver.contracts

import lj.a_2

/**
 * The location permission interactor (ActiveOrderViewModel2 imports it as RequestLocationPermissionInteractor;
 * app.permission3.LocationPermissionHandler implements it). Every name its callers use hands on to the three
 * members that the handler implements.
 */
interface RequestFactory {

    /**
     * forDrivingOnly defaults to false, so callers may pass just the permission.
     */
    fun request(permission: String, forDrivingOnly: Boolean = false): a_2 = requestForegroundLocation(permission, forDrivingOnly)

    fun isAvailable(): Boolean = isForegroundLocationGranted()

    fun requestAll(): a_2 = requestBackgroundLocation()

    fun isForegroundLocationGranted(): Boolean

    fun requestForegroundLocation(rationaleText: String, showAlwaysRationale: Boolean): a_2

    fun requestBackgroundLocation(): a_2

    fun onLocationPermissionRationale(rationaleText: String): a_2 = request(rationaleText)

    fun requestLocationPermission(): a_2 = requestAll()

}
