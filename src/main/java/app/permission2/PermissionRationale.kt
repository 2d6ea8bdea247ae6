/*
 * Models permission rationale states as a parcelable sealed hierarchy: three singleton objects,
 * plus Shown, which carries RationaleData and a RationaleType. Shown.DEFAULT has empty text and
 * title, no buttons, and REQUEST_SYSTEM_DIALOG_RATIONALE as its type.
 */
package app.permission2

import android.os.Parcelable
import app.permission2.ParcelableValue.ParcelableText
import kotlinx.parcelize.Parcelize

sealed class PermissionRationale: Parcelable {
    @Parcelize
    object NoRationale : PermissionRationale()
    @Parcelize
    class Shown(val rationaleData: RationaleData, val rationaleType: RationaleType): PermissionRationale() {
        companion object {
            val DEFAULT = Shown(
                RationaleData(
                    text = ParcelableText(""),
                    title = ParcelableText("")
                ),
                RationaleType.REQUEST_SYSTEM_DIALOG_RATIONALE
            )
        }
    }
    @Parcelize
    object Hidden : PermissionRationale()
    @Parcelize
    object Empty : PermissionRationale()
}
