package info

/**
 * The app's side of the device info: language, package, version and build, and the driver's token
 * and device id (as AppInfoProvider fills it).
 */
data class DeviceInfo(
    val language: String,
    val packageName: String,
    val appVersion: String,
    val appBuild: String,
    val authToken: String?,
    val deviceID: String?
)
