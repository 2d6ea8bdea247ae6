package app.preferences

import info.DeviceInfo

interface PreferenceSource {

    /**
     * The single accessor. Implementations decide which DeviceInfo instance is returned.
     */
    val preferences: DeviceInfo
}
