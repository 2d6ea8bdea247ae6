package remoteresources

import android.content.Context

/**
 * Keeps copies of remote resources in the app's cache directory, refreshed when the server's
 * Last-Modified is newer than the copy (SwitchedFunction kind 20).
 */
class RemoteResourceLoader(
    @JvmField val context: Context
)
