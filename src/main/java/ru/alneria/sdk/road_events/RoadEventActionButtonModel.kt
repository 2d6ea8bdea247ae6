package ru.alneria.sdk.road_events

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.alneria.sdk.Future
import ru.alneria.sdk.MutableChannel
import ru.alneria.sdk.R
import ru.alneria.sdk.await
import ru.alneria.sdk.coordinates.GeoPoint
import java.util.EnumSet

/** A button on the road event card: its caption and what pressing it does. */
interface RoadEventActionButtonModel {
    val title: String
    fun onClicked()
}

/** Runs the event's [action] and reports it with its result to [completed]. */
internal class RoadEventActionButtonModelImpl(
    private val action: RoadEventAction,
    private val scope: CoroutineScope,
    private val completed: MutableChannel<Pair<RoadEventAction, ActionResult>>,
) : RoadEventActionButtonModel {
    override val title: String get() = action.title

    override fun onClicked() {
        scope.launch { completed.send(action to action.execute().await()) }
    }
}

/** Removes the user's own event and reports the result to [completed]. */
internal class RemoveRoadEventActionButtonModel(
    context: Context,
    private val remover: Remover,
    private val scope: CoroutineScope,
    private val completed: MutableChannel<ActionResult>,
) : RoadEventActionButtonModel {
    override val title: String = context.getString(R.string.dgis_road_event_remove)

    override fun onClicked() {
        scope.launch { completed.send(remover.remove().await()) }
    }
}

/** Creates the event of [type] at [point]; lanes are sent only with the types that have them. */
internal fun sendEvent(
    manager: RoadEventManager,
    type: RoadEventType,
    point: GeoPoint,
    lanes: EnumSet<Lane>,
    description: String,
): Future<AddEventResult> = when (type) {
    RoadEventType.ACCIDENT -> manager.createAccident(point, lanes, description)
    RoadEventType.ROAD_WORKS -> manager.createRoadWorks(point, lanes, description)
    RoadEventType.OTHER -> manager.createOther(point, lanes, description)
    RoadEventType.CAMERA -> manager.createCamera(point, description)
    RoadEventType.COMMENT -> manager.createComment(point, description)
    RoadEventType.ROAD_RESTRICTION -> manager.createRoadRestriction(point, description)
}
