/*
 * Wraps a Context that SettingsCheckEmitter uses to read background-data restriction status.
 */
package app.devicestatus

import android.content.Context

class BackgroundDataChecker(val context: Context)
