/*
 * Wraps a Context from which SettingsCheckEmitter queries location services and providers.
 */
package app.devicestatus

import android.content.Context

class LocationServicesChecker(val context: Context)
