package storage

import localsettings.DriverSettingsEntity

/**
 * Holds the one collaborator it is built with; each user casts source back to the type it gave
 * (DashboardMenuFragment: the Trigger that reports the assigned-orders menu press).
 */
class SettingsStorage(@JvmField val source: Any) {
    /** The newest settings entity at the settings sync's last finished upload; null until one. */
    @JvmField var syncedSettings: DriverSettingsEntity? = null
}
