package session

/**
 * The device's type as the driver's session reports it to the server (the CM-DeviceType header).
 */
interface AuthSession {
    val deviceType: String
}
