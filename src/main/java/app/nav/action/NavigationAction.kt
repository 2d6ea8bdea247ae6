/*
 * Sealed set of navigation requests: go to coordinates or copy an address, both tagged with id and
 * zoneId; open a license item by URL; or dismiss.
 */
package app.nav.action

sealed class NavigationAction {

    data class NavigateToGeoPointData(
        val id: Long,
        val zoneId: Long,
        val latitude: Double,
        val longitude: Double
    ) : NavigationAction()

    data class CopyAddressData(
        val address: String,
        val id: Long,
        val zoneId: Long
    ) : NavigationAction()

    data class NotLicenseDescriptionData(val url: String) : NavigationAction()

    data class NotLicenseActionData(val url: String) : NavigationAction()

    object DismissNavigation : NavigationAction()

}
