// Stand-in for the map SDK's native navigator (not served): the navigation state and sound
// categories the engine hands the wrapper, the message MessageControl shows for a state change, the
// maneuver an instruction shows (read off its kind and turn angle) and the lane images a lane sign
// shows (one plain image a lane: prohibited, public transport or no information).
package ru.alneria.sdk.navigation

import ru.alneria.sdk.routing.CarInstructionRoundabout
import ru.alneria.sdk.routing.CarInstructionRoundaboutType
import ru.alneria.sdk.routing.ExtraInstructionInfo
import ru.alneria.sdk.routing.RouteLaneManeuver
import ru.alneria.sdk.routing.RouteLaneSign

enum class State { DISABLED, FREE_ROAM, NAVIGATION, ROUTE_SEARCH, FINISHED }

enum class SoundCategory

internal enum class Message { NONE, ROUTE_RESEARCH, BAD_LOCATION }

/** A route searched again while navigating is a re-search; a lost location is shown while the navigator runs. */
internal fun getMessage(state: State, prevState: State?, badLocation: Boolean): Message = when {
    state == State.ROUTE_SEARCH && prevState == State.NAVIGATION -> Message.ROUTE_RESEARCH
    badLocation && state != State.DISABLED -> Message.BAD_LOCATION
    else -> Message.NONE
}

enum class AudioVolume(val value: Int) { NORMAL(0), LOW(1), LOWEST(2) }

enum class InstructionManeuver {
    NONE, START, FINISH, CROSSROAD_STRAIGHT, CROSSROAD_SLIGHTLY_LEFT, CROSSROAD_LEFT, CROSSROAD_SHARPLY_LEFT,
    CROSSROAD_SLIGHTLY_RIGHT, CROSSROAD_RIGHT, CROSSROAD_SHARPLY_RIGHT, CROSSROAD_KEEP_LEFT, CROSSROAD_KEEP_RIGHT,
    CROSSROAD_UTURN, ROUNDABOUT_FORWARD, ROUNDABOUT_LEFT_45, ROUNDABOUT_LEFT_90, ROUNDABOUT_LEFT_135,
    ROUNDABOUT_RIGHT_45, ROUNDABOUT_RIGHT_90, ROUNDABOUT_RIGHT_135, ROUNDABOUT_BACKWARD, ROUNDABOUT_EXIT, UTURN,
    ROAD_CROSSING,
}

enum class LanesControlImage {
    DOTS_LEFT, DOTS_RIGHT, NON_INFORMATION, SEPARATOR, PROHIBITED_0, PROHIBITED_1, PUBLIC_TRANSPORT_0,
    PUBLIC_TRANSPORT_1, LEFT_0, LEFT_1, LEFT_RIGHT_0_0, LEFT_RIGHT_0_1, LEFT_RIGHT_1_0, LEFT_RIGHT_1_1,
    LEFT_SLIGHTLY_LEFT_0_0, LEFT_SLIGHTLY_LEFT_0_1, LEFT_SLIGHTLY_LEFT_1_0, LEFT_SLIGHTLY_LEFT_1_1,
    LEFT_SLIGHTLY_RIGHT_0_0, LEFT_SLIGHTLY_RIGHT_0_1, LEFT_SLIGHTLY_RIGHT_1_0, LEFT_SLIGHTLY_RIGHT_1_1,
    LEFT_FORWARD_0_0, LEFT_FORWARD_0_1, LEFT_FORWARD_1_0, LEFT_FORWARD_1_1, LEFT_FORWARD_RIGHT_0_0_0,
    LEFT_FORWARD_RIGHT_0_0_1, LEFT_FORWARD_RIGHT_0_1_0, LEFT_FORWARD_RIGHT_1_0_0, LEFT_FORWARD_RIGHT_1_1_1,
    RIGHT_WITH_LEFT_TURN_0, RIGHT_WITH_LEFT_TURN_1, RIGHT_0, RIGHT_1, RIGHT_SHARPLY_RIGHT_0_0,
    RIGHT_SHARPLY_RIGHT_0_1, RIGHT_SHARPLY_RIGHT_1_0, RIGHT_SHARPLY_RIGHT_1_1, SHARPLY_LEFT_0, SHARPLY_LEFT_1,
    SHARPLY_LEFT_LEFT_0_0, SHARPLY_LEFT_LEFT_0_1, SHARPLY_LEFT_LEFT_1_0, SHARPLY_LEFT_LEFT_1_1,
    SHARPLY_LEFT_SLIGHTLY_LEFT_0_0, SHARPLY_LEFT_SLIGHTLY_LEFT_0_1, SHARPLY_LEFT_SLIGHTLY_LEFT_1_0,
    SHARPLY_LEFT_SLIGHTLY_LEFT_1_1, SHARPLY_LEFT_SLIGHTLY_RIGHT_0_0, SHARPLY_LEFT_SLIGHTLY_RIGHT_0_1,
    SHARPLY_LEFT_SLIGHTLY_RIGHT_1_0, SHARPLY_LEFT_SLIGHTLY_RIGHT_1_1, SHARPLY_LEFT_FORWARD_0_0,
    SHARPLY_LEFT_FORWARD_0_1, SHARPLY_LEFT_FORWARD_1_0, SHARPLY_LEFT_FORWARD_1_1, SHARPLY_RIGHT_0,
    SHARPLY_RIGHT_1, SLIGHTLY_LEFT_0, SLIGHTLY_LEFT_1, SLIGHTLY_LEFT_RIGHT_0_0, SLIGHTLY_LEFT_RIGHT_0_1,
    SLIGHTLY_LEFT_RIGHT_1_0, SLIGHTLY_LEFT_RIGHT_1_1, SLIGHTLY_LEFT_SHARPLY_RIGHT_0_0,
    SLIGHTLY_LEFT_SHARPLY_RIGHT_0_1, SLIGHTLY_LEFT_SHARPLY_RIGHT_1_0, SLIGHTLY_LEFT_SHARPLY_RIGHT_1_1,
    SLIGHTLY_LEFT_SLIGHTLY_RIGHT_0_0, SLIGHTLY_LEFT_SLIGHTLY_RIGHT_0_1, SLIGHTLY_LEFT_SLIGHTLY_RIGHT_1_0,
    SLIGHTLY_LEFT_SLIGHTLY_RIGHT_1_1, SLIGHTLY_LEFT_FORWARD_0_0, SLIGHTLY_LEFT_FORWARD_0_1,
    SLIGHTLY_LEFT_FORWARD_1_0, SLIGHTLY_LEFT_FORWARD_1_1, SLIGHTLY_RIGHT_0, SLIGHTLY_RIGHT_1,
    SLIGHTLY_RIGHT_RIGHT_0_0, SLIGHTLY_RIGHT_RIGHT_0_1, SLIGHTLY_RIGHT_RIGHT_1_0, SLIGHTLY_RIGHT_RIGHT_1_1,
    SLIGHTLY_RIGHT_SHARPLY_RIGHT_0_0, SLIGHTLY_RIGHT_SHARPLY_RIGHT_0_1, SLIGHTLY_RIGHT_SHARPLY_RIGHT_1_0,
    SLIGHTLY_RIGHT_SHARPLY_RIGHT_1_1, FORWARD_0, FORWARD_1, FORWARD_RIGHT_WITH_LEFT_TURN_0_0,
    FORWARD_RIGHT_WITH_LEFT_TURN_0_1, FORWARD_RIGHT_WITH_LEFT_TURN_1_0, FORWARD_RIGHT_WITH_LEFT_TURN_1_1,
    FORWARD_RIGHT_0_0, FORWARD_RIGHT_0_1, FORWARD_RIGHT_1_0, FORWARD_RIGHT_1_1, FORWARD_SHARPLY_RIGHT_0_0,
    FORWARD_SHARPLY_RIGHT_0_1, FORWARD_SHARPLY_RIGHT_1_0, FORWARD_SHARPLY_RIGHT_1_1,
    FORWARD_SLIGHTLY_RIGHT_0_0, FORWARD_SLIGHTLY_RIGHT_0_1, FORWARD_SLIGHTLY_RIGHT_1_0,
    FORWARD_SLIGHTLY_RIGHT_1_1, TURNOVER_0, TURNOVER_1,
}

object NavigationGlobal {
    /** Turn angles in degrees, right positive. */
    fun getInstructionManeuver(info: ExtraInstructionInfo): InstructionManeuver = info.match(
        { InstructionManeuver.START }, { InstructionManeuver.FINISH }, { InstructionManeuver.START },
        { InstructionManeuver.FINISH }, { crossroad(it.turnAngle) }, { roundabout(it) }, { InstructionManeuver.UTURN },
        { InstructionManeuver.START }, { InstructionManeuver.FINISH }, { InstructionManeuver.ROAD_CROSSING },
    )

    private fun crossroad(angle: Int) = when {
        angle <= -170 || angle >= 170 -> InstructionManeuver.CROSSROAD_UTURN
        angle <= -120 -> InstructionManeuver.CROSSROAD_SHARPLY_LEFT
        angle <= -60 -> InstructionManeuver.CROSSROAD_LEFT
        angle <= -20 -> InstructionManeuver.CROSSROAD_SLIGHTLY_LEFT
        angle < 20 -> InstructionManeuver.CROSSROAD_STRAIGHT
        angle < 60 -> InstructionManeuver.CROSSROAD_SLIGHTLY_RIGHT
        angle < 120 -> InstructionManeuver.CROSSROAD_RIGHT
        else -> InstructionManeuver.CROSSROAD_SHARPLY_RIGHT
    }

    private fun roundabout(it: CarInstructionRoundabout) = when {
        it.type == CarInstructionRoundaboutType.EXIT -> InstructionManeuver.ROUNDABOUT_EXIT
        it.turnAngle <= -157 || it.turnAngle >= 157 -> InstructionManeuver.ROUNDABOUT_BACKWARD
        it.turnAngle <= -112 -> InstructionManeuver.ROUNDABOUT_LEFT_135
        it.turnAngle <= -67 -> InstructionManeuver.ROUNDABOUT_LEFT_90
        it.turnAngle <= -22 -> InstructionManeuver.ROUNDABOUT_LEFT_45
        it.turnAngle < 22 -> InstructionManeuver.ROUNDABOUT_FORWARD
        it.turnAngle < 67 -> InstructionManeuver.ROUNDABOUT_RIGHT_45
        it.turnAngle < 112 -> InstructionManeuver.ROUNDABOUT_RIGHT_90
        else -> InstructionManeuver.ROUNDABOUT_RIGHT_135
    }

    /** The lane on the route is drawn active (the _1 image) unless [ignoreActiveManeuver]. */
    fun getLanesControlImages(laneSign: RouteLaneSign, maxLanes: Int, ignoreActiveManeuver: Boolean): List<LanesControlImage> =
        laneSign.lanes.take(maxLanes).map {
            val active = !ignoreActiveManeuver && it.routeManeuver != RouteLaneManeuver.UNDEFINED
            when {
                it.prohibited -> if (active) LanesControlImage.PROHIBITED_1 else LanesControlImage.PROHIBITED_0
                it.onlyPublicTransport -> if (active) LanesControlImage.PUBLIC_TRANSPORT_1 else LanesControlImage.PUBLIC_TRANSPORT_0
                else -> LanesControlImage.NON_INFORMATION
            }
        }
}
