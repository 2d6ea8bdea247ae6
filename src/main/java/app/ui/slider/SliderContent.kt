package app.ui.slider

import android.graphics.drawable.Drawable
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

/**
 * ResetIconListener uses primaryIconColor and secondaryIconColor as the start and end tint values.
 */
class SliderContent(
    val primaryIconColor: Int,
    val secondaryIconColor: Int,
    val primaryText: CharSequence,
    val primaryTextColor: TextColor,
    val secondaryText: CharSequence?,
    val secondaryIcon: IconTintController.IconModel?,
    val oldSecondaryIcon: Drawable?,
    val isFrozen: Boolean
)
