/*
 * Parcelable actions an item can trigger: open a link, hide, or close.
 */
package story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ItemAction : Parcelable {

    @Parcelize
    data class OpenLink(val link: String) : ItemAction()

    @Parcelize
    object Hide : ItemAction()

    @Parcelize
    object Close : ItemAction()
}
