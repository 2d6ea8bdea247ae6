package device

/** The app's version and the device's, in the order VersionInfoProvider passes them. */
data class DeviceInfo2(
    val versionName: String,
    val versionCode: Int,
    val versionSDK: Int,
    val versionOs: String,
    val model: String,
    val manufacturer: String,
    val brand: String
)
