/*
 * Common base for button models, built from background, icon and label resource ids.
 */
package ride.order.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

abstract class ButtonModel(
    @DrawableRes backgroundRes: Int,
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
)
