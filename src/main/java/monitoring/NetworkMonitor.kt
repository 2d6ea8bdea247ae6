package monitoring

/**
 * Watches the device's network connection; the application holds one from its graph. The signed-in
 * driver's id and phone, set by the application as they become known, mark whose connection it is.
 */
class NetworkMonitor {
    var userId: String? = null
    var phone: String? = null
}
