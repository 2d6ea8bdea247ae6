package deviceinfo

/**
 * The device properties that the stability items print (AndroidVersionItem, SdkVersionItem ...).
 */
interface DeviceInfo {
    val androidVersion: String
    val sdkVersion: String
    val kernelVersion: String
    val fingerprint: String
    val encryptionStatus: String
    val securityProviders: List<Pair<String, String>>
}
