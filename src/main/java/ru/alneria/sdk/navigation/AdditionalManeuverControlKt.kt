/*
 * Maps an instruction's maneuver, as returned by NavigationGlobal.getInstructionManeuver, to the
 * small drawable used by the additional maneuver hint. The when has no else branch and is used as
 * a value, so it must cover every maneuver. Adding a new maneuver value breaks compilation until a
 * case is added here.
 */
@file:JvmName("AdditionalManeuverControlKt")

package ru.alneria.sdk.navigation

import androidx.annotation.DrawableRes
import ru.alneria.sdk.R

/**
 * Returns null only for NONE, and getState hides the hint for NONE before this icon is used.
 */
@DrawableRes
internal fun InstructionInfo.toIcon(): Int? {
    return when (NavigationGlobal.getInstructionManeuver(this.instruction.extraInstructionInfo)) {
        InstructionManeuver.START -> R.drawable.dgis_add_start
        InstructionManeuver.FINISH -> R.drawable.dgis_add_finish
        InstructionManeuver.CROSSROAD_STRAIGHT -> R.drawable.dgis_add_crossroad_straight
        InstructionManeuver.CROSSROAD_SLIGHTLY_LEFT -> R.drawable.dgis_add_crossroad_slightly_left
        InstructionManeuver.CROSSROAD_LEFT -> R.drawable.dgis_add_crossroad_left
        InstructionManeuver.CROSSROAD_SHARPLY_LEFT -> R.drawable.dgis_add_crossroad_sharply_left
        InstructionManeuver.CROSSROAD_SLIGHTLY_RIGHT -> R.drawable.dgis_add_crossroad_slightly_right
        InstructionManeuver.CROSSROAD_RIGHT -> R.drawable.dgis_add_crossroad_right
        InstructionManeuver.CROSSROAD_SHARPLY_RIGHT -> R.drawable.dgis_add_crossroad_sharply_right
        InstructionManeuver.CROSSROAD_KEEP_LEFT -> R.drawable.dgis_add_crossroad_keep_left
        InstructionManeuver.CROSSROAD_KEEP_RIGHT -> R.drawable.dgis_add_crossroad_keep_right
        InstructionManeuver.CROSSROAD_UTURN -> R.drawable.dgis_add_crossroad_uturn
        InstructionManeuver.ROUNDABOUT_FORWARD -> R.drawable.dgis_add_ringroad_forward
        InstructionManeuver.ROUNDABOUT_LEFT_45 -> R.drawable.dgis_add_ringroad_left_45
        InstructionManeuver.ROUNDABOUT_LEFT_90 -> R.drawable.dgis_add_ringroad_left_90
        InstructionManeuver.ROUNDABOUT_LEFT_135 -> R.drawable.dgis_add_ringroad_left_135
        InstructionManeuver.ROUNDABOUT_RIGHT_45 -> R.drawable.dgis_add_ringroad_right_45
        InstructionManeuver.ROUNDABOUT_RIGHT_90 -> R.drawable.dgis_add_ringroad_right_90
        InstructionManeuver.ROUNDABOUT_RIGHT_135 -> R.drawable.dgis_add_ringroad_right_135
        InstructionManeuver.ROUNDABOUT_BACKWARD -> R.drawable.dgis_add_ringroad_backward
        // The same drawable is used directly by getState for the roundabout exit-number hint.
        InstructionManeuver.ROUNDABOUT_EXIT -> R.drawable.dgis_add_ringroad_exit
        // A U-turn outside a crossroad reuses the crossroad U-turn icon.
        InstructionManeuver.UTURN -> R.drawable.dgis_add_crossroad_uturn
        // Road crossings reuse the start icon, since no crossing-specific drawable is mapped.
        InstructionManeuver.ROAD_CROSSING -> R.drawable.dgis_add_start
        InstructionManeuver.NONE -> null
    }
}
