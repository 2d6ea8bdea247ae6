/*
 * Data holder for a periodic permission check: five-minute interval, ten-second dummy activity
 * start, missing-permission dialog off.
 */
package app.devsettings

data class RunInBackgroundPermissionCheckToggle(
    val checkEnabled: Boolean = true,
    val checkIntervalMinutes: Int = 5,
    val timeToStartDummyActivitySeconds: Int = 10,
    val permissionMissingDialogEnabled: Boolean = false
)
