/*
 * Holds the display fields of one address: the optional texts default to null, while the drawable,
 * colour resource and text colour default to app resources, so callers override only what differs.
 */
package app.model2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

data class AddressBlockAddress(
    val landmark: String? = null,
    val name: String? = null,
    val comment: String? = null,
    val entrance: String? = null,
    @DrawableRes val resId: Int = R.drawable.wilhelm_point_dot,
    @ColorRes val colorResId: Int = R.color.wilhelm_texts_primary_1,
    val textColor: TextColor = TextColor.PRIMARY_1
)
