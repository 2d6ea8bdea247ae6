package monitoring

/** Watches the device's network connection; the application holds one from its graph. */
class NetworkMonitor
