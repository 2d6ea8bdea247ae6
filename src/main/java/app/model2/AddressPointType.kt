/*
 * Maps each address point kind to a numeric id and the drawable shown for it. DEFAULT, ABSENT and
 * PICKED_UP_MANUALLY share the plain dot icon, and the ids jump from 4 to 50.
 */
package app.model2

import androidx.annotation.DrawableRes
import ru.zennomex.driver.R

enum class AddressPointType(val id: Int, @DrawableRes val drawableResId: Int) {
    DEFAULT(0, R.drawable.wilhelm_point_dot),
    CITY(1, R.drawable.wilhelm_point_city),
    STATION(2, R.drawable.wilhelm_point_railway),
    AIRPORT(3, R.drawable.wilhelm_plane),
    OUTSIDE(4, R.drawable.wilhelm_tree),
    ABSENT(50, R.drawable.wilhelm_point_dot),
    PICKED_UP_MANUALLY(51, R.drawable.wilhelm_point_dot)
}
