/*
 * Parcelable list row data holding two text fields and a marker.
 */
package story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentListItem2(
    val mainInfo: String,
    val secondaryInfo: String,
    val itemMarker: ItemMarker
) : Parcelable {
    /**
     * Prints the label ContentListItemData instead of the class name.
     */
    override fun toString(): String =
        "ContentListItemData(mainInfo=$mainInfo, secondaryInfo=$secondaryInfo, itemMarker=$itemMarker)"
}
