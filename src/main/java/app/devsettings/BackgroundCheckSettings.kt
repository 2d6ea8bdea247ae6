/*
 * Immutable background check settings: off by default, two retries, 60-second interval, 10-second
 * timeout.
 */
package app.devsettings

class BackgroundCheckSettings(
    val enabled: Boolean = false,
    val notificationsEnabled: Boolean = true,
    val retryCount: Int = 2,
    val intervalSeconds: Int = 60,
    val timeoutSeconds: Int = 10
)
