/*
 * Carries the client app's locale, name, version, build, user and device identifiers.
 */
package app.network4

data class ClientAppInfo(
    val locale: String,
    val appName: String,
    val appVersion: String,
    val appBuild: String,
    val userId: String,
    val deviceId: String
)
