package selection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One row of the navigator picker: its icon, its title, and whether the app is missing. */
data class NavigatorSelectionState(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    val disabled: Boolean,
    val type: Int
)
