/*
 * Load states that can be written to a Parcel through @Parcelize. Only EditAddress carries data, a
 * flag for showing help.
 */
package ui.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("Detekt.AbstractClassCanBeInterface")
sealed class ParcelableEvent : Parcelable {

    @Parcelize
    object Loading : ParcelableEvent()

    @Parcelize
    object Loaded : ParcelableEvent()

    @Parcelize
    data class EditAddress(val showHelp: Boolean) : ParcelableEvent()

    @Parcelize
    object Failed : ParcelableEvent()

    @Parcelize
    object Empty : ParcelableEvent()
}
