package app.ui.slider

import android.graphics.drawable.Drawable
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

/**
 * ResetIconListener uses title and subtitle as the start and end tint values.
 */
class SliderContent(
    val title: Int,
    val subtitle: Int,
    val primaryTextNew: CharSequence,
    val primaryTextColor: TextColor,
    val secondaryText: CharSequence?,
    val secondaryIcon: IconTintController.IconModel?,
    val icon: Drawable?,
    val visible: Boolean
)
