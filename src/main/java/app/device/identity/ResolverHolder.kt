package app.device.identity

import android.content.ContentResolver

/**
 * Wraps the ContentResolver that DeviceIdProvider reads the ANDROID_ID setting from.
 */
internal class ResolverHolder(
    val resolver: ContentResolver,
)
