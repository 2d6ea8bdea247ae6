/*
 * Device queries for Play Services, permission state and package name, with no Android types in
 * the signatures.
 */
package app.environment

interface AppEnvironment {
    fun isPlayServicesAvailable(): Boolean

    fun isPermissionGranted(permission: String): Boolean

    fun getPackageName(): String
}
