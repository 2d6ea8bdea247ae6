/*
 * Wraps the content resolver that DeviceIdProvider reads the ANDROID_ID setting from.
 */
package app.device.identity

import android.content.ContentResolver

class ResolverHolder(
    val resolver: ContentResolver,
)
