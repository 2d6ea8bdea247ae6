/*
 * Wraps the content resolver that GservicesAndroidIdProvider queries for the Gservices id.
 */
package app.device.identity

import android.content.ContentResolver

class GservicesResolverHolder(
    val resolver: ContentResolver,
)
