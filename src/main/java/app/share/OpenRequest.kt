/*
 * Sealed request kinds: a titled URL with an optional Snapshot, a titled type and path with a
 * required Snapshot, or a ShareTarget.
 */
package app.share

import app.snapshot.Snapshot

sealed class OpenRequest {
    class OpenUrl(
        val title: String,
        val url: String,
        val payload: Snapshot?
    ) : OpenRequest()

    class OpenType(
        val title: String,
        val type: Int,
        val path: String,
        val payload: Snapshot
    ) : OpenRequest()

    class OpenSource(val source: ShareTarget) : OpenRequest()
}
