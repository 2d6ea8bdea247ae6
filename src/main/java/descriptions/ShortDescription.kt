package descriptions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The short label of a blocking or a warning on the driver's account, and which of the two it is. */
@Parcelize
data class ShortDescription(
    @JvmField val text: String,
    @JvmField val type: ShortDescriptionType
) : Parcelable
