/*
 * Maps each RoadEventType to its drawable icon resource and to its localized display name. Neither
 * `when` has an else branch, so every RoadEventType constant needs a branch in both mappings or
 * the code does not compile.
 */
package ru.alneria.sdk.road_events

import android.content.Context

import ru.alneria.sdk.R

/**
 * Returns a drawable resource id, not a Drawable. It still has to be resolved against resources
 * before it can be shown.
 */
internal fun RoadEventType.toIcon(): Int = when (this) {
    RoadEventType.ACCIDENT -> R.drawable.dgis_ic_road_event_type_accident
    RoadEventType.ROAD_WORKS -> R.drawable.dgis_ic_road_event_type_works
    RoadEventType.CAMERA -> R.drawable.dgis_ic_road_event_type_camera
    RoadEventType.COMMENT -> R.drawable.dgis_ic_road_event_type_comment
    RoadEventType.ROAD_RESTRICTION -> R.drawable.dgis_ic_road_event_type_restriction
    RoadEventType.OTHER -> R.drawable.dgis_ic_road_event_type_other
}

/**
 * Each call looks the string up through the given Context, so the result follows that Context's
 * locale and configuration.
 */
internal fun RoadEventType.toUiString(context: Context): String = when (this) {
    RoadEventType.ACCIDENT -> context.getString(R.string.dgis_road_event_type_accident)
    RoadEventType.ROAD_WORKS -> context.getString(R.string.dgis_road_event_type_works)
    RoadEventType.CAMERA -> context.getString(R.string.dgis_road_event_type_camera)
    RoadEventType.COMMENT -> context.getString(R.string.dgis_road_event_type_comment)
    RoadEventType.ROAD_RESTRICTION -> context.getString(R.string.dgis_road_event_type_restriction)
    RoadEventType.OTHER -> context.getString(R.string.dgis_road_event_type_other)
}
