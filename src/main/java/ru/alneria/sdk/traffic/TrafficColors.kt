package ru.alneria.sdk.traffic

import ru.alneria.sdk.R

/** The colour of a traffic score in points (0 to 10): free up to 3, busy up to 6, jammed above; no score is plain. */
internal fun Int?.toTrafficColor(): Int = when {
    this == null -> R.color.dgis_map_control_background_normal
    this <= 3 -> R.color.dgis_traffic_free
    this <= 6 -> R.color.dgis_traffic_busy
    else -> R.color.dgis_traffic_jammed
}
