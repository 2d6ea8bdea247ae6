package ui.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A dialog or bottom sheet's content: the id its listener is told, the texts and which buttons
 * show.
 */
@Parcelize
data class DialogModel(
    val id: String,
    val title: String,
    val subtitle: String,
    val positiveText: String,
    val isPositiveVisible: Boolean,
    val negativeText: String?,
    val isNegativeVisible: Boolean,
) : Parcelable
