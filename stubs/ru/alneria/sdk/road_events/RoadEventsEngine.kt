// Stand-in for the map SDK's native road events service (not served): the event, its author, the
// actions it offers and the values the engine hands the road event cards.
package ru.alneria.sdk.road_events

import java.util.EnumSet
import ru.alneria.sdk.Future
import ru.alneria.sdk.ReadyFuture
import ru.alneria.sdk.TimePoint

enum class Lane { LEFT, CENTER, RIGHT }
enum class RoadEventType { ACCIDENT, ROAD_WORKS, CAMERA, COMMENT, ROAD_RESTRICTION, OTHER }
enum class AddEventError
enum class ActionResult

class AuthorInfo(val name: String)

/** Something the user may do with an event (confirm it, say it is gone ...). */
interface RoadEventAction : AutoCloseable {
    val title: String
    fun execute(): Future<ActionResult>
}

/** Removes the user's own event or photo. */
interface Remover : AutoCloseable {
    fun remove(): Future<ActionResult>
}

class RoadEvent(
    val name: String,
    val description: String,
    val lanes: EnumSet<Lane>,
    val schedule: Schedule?,
    val timestamp: TimePoint?,
    val author: AuthorInfo,
    val remover: Remover?,
    val availableActions: List<RoadEventAction>,
    private val photos: List<RoadEventPhoto>,
) {
    fun photos(): Future<List<RoadEventPhoto>> = ReadyFuture(photos)
}
