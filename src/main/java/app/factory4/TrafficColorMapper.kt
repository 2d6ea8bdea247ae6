package app.factory4

import androidx.annotation.ColorRes
import app.navigator.impl.TrafficSituationModel
import jk.c_2
import jk.f_2
import ru.zennomex.driver.R
import ru.alneria.sdk.routing.TrafficSpeedColor

/**
 * Сопоставляет цвет загруженности дороги с ресурсом цвета
 */
class TrafficColorMapper {
    /** The traffic bar's passed part, in millimeters, at the last position; a drop to 0 adds it to distanceOffset. */
    var lastPassedDistance = 0
    /** What the bar had passed before the route's distance started again from 0, in millimeters. */
    var distanceOffset = 0

    val events: f_2<TrafficSituationModel> = c_2()

    @ColorRes
    fun getColorRes(color: TrafficSpeedColor): Int = when (color) {
        TrafficSpeedColor.UNDEFINED -> R.color.wilhelm_icons_informative
        TrafficSpeedColor.GREEN -> R.color.wilhelm_icons_positive
        TrafficSpeedColor.YELLOW -> R.color.wilhelm_icons_attention
        TrafficSpeedColor.RED -> R.color.wilhelm_icons_warning
        TrafficSpeedColor.DEEP_RED -> R.color.wilhelm_icons_navigator_deep_red
    }
}
