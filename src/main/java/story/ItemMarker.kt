/*
 * Parcelable marker shown with an item: an icon with colors and a URI, a placeholder, or nothing.
 */
package story

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ItemMarker : Parcelable {
    @Parcelize
    data class Icon(
        val backgroundColor: String,
        val iconUri: Uri,
        val iconColor: String?
    ) : ItemMarker()

    @Parcelize
    object Placeholder : ItemMarker()

    @Parcelize
    object Empty : ItemMarker()
}
