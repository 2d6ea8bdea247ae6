/*
 * Data holder of three required flags: global, emulation and speed-limit setting.
 */
package app.devsettings

data class CityNavigatorToggle(
    val isGlobalEnabled: Boolean,
    val isEmulationEnabled: Boolean,
    val isSpeedLimitSettingEnabled: Boolean
)
