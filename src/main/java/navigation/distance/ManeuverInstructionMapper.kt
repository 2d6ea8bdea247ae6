/*
 * Converts a navigation SDK InstructionInfo into the app's NavigatorManeuverInstruction. The
 * instruction's route point distance, in meters and truncated to Int, is kept as a raw number and
 * also formatted by DistanceFormatter into text and a unit. The maneuver that NavigationGlobal
 * reports for the instruction's extra info selects a light drawable, and the road name is copied
 * unchanged.
 */
package navigation.distance

import driver.navigation.NavigatorManeuverInstruction
import ru.zennomex.driver.R
import ru.alneria.sdk.navigation.InstructionInfo
import ru.alneria.sdk.navigation.InstructionManeuver
import ru.alneria.sdk.navigation.NavigationGlobal
import ru.alneria.sdk.routing.meters

internal class ManeuverInstructionMapper(
    private val maneuverInstructionDistanceAndUnitMapper: DistanceFormatter
) : Function1<InstructionInfo, NavigatorManeuverInstruction> {
    
    override fun invoke(instructionInfo: InstructionInfo): NavigatorManeuverInstruction {
        // toInt drops the fraction, so 247.9 m becomes 247, which formats as 250 m.
        val distance = instructionInfo.routePosition.routePoint.distance.meters.toInt()
        // Calls formatDistance directly; invoke on the formatter returns the same Pair.
        val distanceString = maneuverInstructionDistanceAndUnitMapper.formatDistance(distance)
        // Any maneuver without a case here leaves iconID null, so the result may carry no icon.
        val iconID = when (NavigationGlobal.getInstructionManeuver(instructionInfo.instruction.extraInstructionInfo)) {
            InstructionManeuver.START -> R.drawable.wilhelm_ic_maneuver_start_light
            InstructionManeuver.FINISH -> R.drawable.wilhelm_ic_maneuver_finish_light
            InstructionManeuver.CROSSROAD_STRAIGHT -> R.drawable.wilhelm_ic_maneuver_crossroad_straight_light
            InstructionManeuver.CROSSROAD_SLIGHTLY_LEFT -> R.drawable.wilhelm_ic_maneuver_crossroad_slightly_left_light
            // CROSSROAD_KEEP_LEFT reuses the plain left-turn icon, while CROSSROAD_KEEP_RIGHT has
            // a drawable of its own.
            InstructionManeuver.CROSSROAD_LEFT, InstructionManeuver.CROSSROAD_KEEP_LEFT ->
                R.drawable.wilhelm_ic_maneuver_crossroad_left_light
            InstructionManeuver.CROSSROAD_SHARPLY_LEFT -> R.drawable.wilhelm_ic_maneuver_crossroad_sharply_left_light
            InstructionManeuver.CROSSROAD_SLIGHTLY_RIGHT -> R.drawable.wilhelm_ic_maneuver_crossroad_slightly_right_light
            InstructionManeuver.CROSSROAD_RIGHT -> R.drawable.wilhelm_ic_maneuver_crossroad_right_light
            InstructionManeuver.CROSSROAD_SHARPLY_RIGHT ->
                R.drawable.wilhelm_ic_maneuver_crossroad_sharply_right_light
            InstructionManeuver.CROSSROAD_KEEP_RIGHT -> R.drawable.wilhelm_ic_maneuver_crossroad_keep_right_light
            InstructionManeuver.CROSSROAD_UTURN -> R.drawable.wilhelm_ic_maneuver_crossroad_uturn_light
            InstructionManeuver.ROUNDABOUT_FORWARD -> R.drawable.wilhelm_ic_maneuver_roundabout_forward_light
            InstructionManeuver.ROUNDABOUT_LEFT_45 -> R.drawable.wilhelm_ic_maneuver_roundabout_left_45_light
            InstructionManeuver.ROUNDABOUT_LEFT_90 -> R.drawable.wilhelm_ic_maneuver_roundabout_left_90_light
            InstructionManeuver.ROUNDABOUT_LEFT_135 -> R.drawable.wilhelm_ic_maneuver_roundabout_left_135_light
            InstructionManeuver.ROUNDABOUT_RIGHT_45 -> R.drawable.wilhelm_ic_maneuver_roundabout_right_45_light
            InstructionManeuver.ROUNDABOUT_RIGHT_90 -> R.drawable.wilhelm_ic_maneuver_roundabout_right_90_light
            InstructionManeuver.ROUNDABOUT_RIGHT_135 -> R.drawable.wilhelm_ic_maneuver_roundabout_right_135_light
            InstructionManeuver.ROUNDABOUT_BACKWARD -> R.drawable.wilhelm_ic_maneuver_roundabout_backward_light
            InstructionManeuver.ROUNDABOUT_EXIT -> R.drawable.wilhelm_ic_maneuver_roundabout_exit_light
            InstructionManeuver.UTURN -> R.drawable.wilhelm_ic_maneuver_uturn_light
            else -> null
        }
        // Arguments are positional: icon, a null second value, raw meters, formatted number text,
        // unit text and road name.
        return NavigatorManeuverInstruction(
            iconID,
            null,
            distance,
            distanceString.first,
            distanceString.second,
            instructionInfo.instruction.roadName
        )
    }
}
