/*
 * Android implementation of AppEnvironment that reports Play Services availability,
 * runtime-permission state and the package name, each read through the application context rather
 * than the passed context.
 */
package app.environment

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import orderfilter.ColorResources

class AndroidAppEnvironment(val context: Context) : AppEnvironment {

    override fun isPlayServicesAvailable(): Boolean {
        return ColorResources.isPlayServicesAvailable(context.applicationContext)
    }

    override fun isPermissionGranted(permission: String): Boolean {
        // Only PERMISSION_GRANTED gives true; every other result gives false.
        return ContextCompat.checkSelfPermission(context.applicationContext, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun getPackageName(): String {
        return context.applicationContext.packageName
    }
}
