package restartoffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the restart offer shows: a title, a text and the label of its restart button.
 */
@Parcelize
data class RestartOfferModel(
    val title: String,
    val text: String,
    val actionText: String,
) : Parcelable
