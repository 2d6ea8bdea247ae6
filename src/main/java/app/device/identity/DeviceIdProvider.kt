/*
 * Reads the platform ANDROID_ID secure setting through the held content resolver each time it is
 * invoked.
 */
package app.device.identity

import android.provider.Settings

class DeviceIdProvider(
    private val holder: ResolverHolder,
) : () -> String {

    override fun invoke(): String = Settings.Secure.getString(
        holder.resolver,
        Settings.Secure.ANDROID_ID
    )
}
