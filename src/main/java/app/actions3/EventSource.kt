package app.actions3

import localsettings.DriverSettingsEntity
import lj.w_2

/**
 * Source of the driver's local settings, exposed through observeItems as a w_2 stream.
 */
interface EventSource {
    fun observeItems(): w_2<DriverSettingsEntity>
}
