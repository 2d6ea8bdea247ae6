package ru.alneria.sdk.road_events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import ru.alneria.sdk.Channel
import ru.alneria.sdk.MutableChannel
import ru.alneria.sdk.MutableStatefulChannel
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.await
import ru.alneria.sdk.map
import ru.alneria.sdk.mapChannels
import ru.alneria.sdk.map.CameraPositionPoint
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.Padding
import ru.alneria.sdk.map.ScreenPoint
import ru.alneria.sdk.platform.DirectUiThreadExecutor

import java.util.EnumSet

/**
 * Модель *AddRoadEventCard*
 *
 * @property eventTypeChannel Выбранный тип события
 * @property lanesChannel Выбранные полосы
 * @property canSelectLanesChannel Возможно ли выбрать полосу
 * @property descriptionChannel Поле "комментарий"
 * @property markerPositionChannel Позиция маркера на карте в экранных координатах
 * @property canSendChannel Можно ли отправить событие
 * @property resultChannel Возвращается результат отправки события
 */
class AddRoadEventCardModel(private val roadEventManager: RoadEventManager, private val map: Map) :
    AutoCloseable {

    private val _eventTypeChannel = MutableStatefulChannel(RoadEventType.ACCIDENT)
    public val eventTypeChannel: StatefulChannel<RoadEventType> = _eventTypeChannel

    private val _lanesChannel = MutableStatefulChannel<EnumSet<Lane>>(EnumSet.noneOf(Lane::class.java))
    public val lanesChannel: StatefulChannel<EnumSet<Lane>> = _lanesChannel

    /**
     * Lanes can be selected only for accidents, road works and other events. lanesChannel is not
     * cleared when the type changes, so a send still passes the last selected lanes.
     */
    public val canSelectLanesChannel: StatefulChannel<Boolean> = eventTypeChannel.map { eventType ->
        eventType == RoadEventType.ACCIDENT
            || eventType == RoadEventType.ROAD_WORKS
            || eventType == RoadEventType.OTHER
    }

    private val _descriptionChannel = MutableStatefulChannel("")
    public val descriptionChannel: StatefulChannel<String> = _descriptionChannel

    private val _markerPositionChannel = MutableStatefulChannel(ScreenPoint(0.0f, 0.0f))
    public val markerPositionChannel: StatefulChannel<ScreenPoint> = _markerPositionChannel

    /**
     * Comment, other and restriction events need a non-empty description. A description of only
     * spaces counts as non-empty.
     */
    public val canSendChannel: StatefulChannel<Boolean> =
        mapChannels(eventTypeChannel, descriptionChannel) { eventType, description ->
            when (eventType) {
                RoadEventType.COMMENT,
                RoadEventType.OTHER,
                RoadEventType.ROAD_RESTRICTION -> description.isNotEmpty()

                else -> true
            }
        }

    private val _resultChannel = MutableChannel<AddEventResult>()
    public val resultChannel: Channel<AddEventResult> = _resultChannel

    /**
     * SupervisorJob keeps one failed send from cancelling later ones. Dispatchers.Main runs every
     * send coroutine on the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val closeables = mutableListOf<AutoCloseable>()

    init {
        val camera = map.camera
        // The camera is closed together with the subscriptions in close().
        closeables.add(camera)

        // Each handler takes the changed value from its channel and reads the other two from the
        // camera, so a change in any of them moves the marker.
        closeables.add(camera.sizeChannel.connect(DirectUiThreadExecutor) {
            updateMarkerPosition(it, camera.positionPoint, camera.padding)
        })

        closeables.add(camera.paddingChannel.connect(DirectUiThreadExecutor) {
            updateMarkerPosition(camera.size, camera.positionPoint, it)
        })

        closeables.add(camera.positionPointChannel.connect(DirectUiThreadExecutor) {
            updateMarkerPosition(camera.size, it, camera.padding)
        })
    }

    /**
     * positionPoint is relative to the padded area. Example: width 1000, left padding 100, right
     * padding 200, x 0.5 gives 100 + 700 * 0.5 = 450.
     */
    private fun updateMarkerPosition(size: ScreenSize, positionPoint: CameraPositionPoint, padding: Padding) {
        // Linear interpolation between min and max by the relative position t
        fun lerp(min: Float, max: Float, t: Float): Float = (max - min) * t + min

        val minX = padding.left
        val maxX = size.width - padding.right
        val x = lerp(minX, maxX, positionPoint.x)

        val minY = padding.top
        val maxY = size.height - padding.bottom
        val y = lerp(minY, maxY, positionPoint.y)

        _markerPositionChannel.value = ScreenPoint(x, y)
    }

    override fun close() {
        // The scope is cancelled first, so no send coroutine can start after the camera is closed.
        coroutineScope.cancel()

        closeables.forEach { it.close() }
        closeables.clear()
    }

    /**
     * Метод для обработки события о выборе типа события
     *
     * @param type Введённый тип события (записывается в модель)
     */
    public fun onEventTypeClicked(type: RoadEventType) {
        _eventTypeChannel.value = type
    }

    /**
     * Метод для обработки события о выборе полосы
     *
     * @param lane Выбранная полоса (записывается в модель)
     */
    public fun onLaneClicked(lane: Lane) {
        // The set is copied so that the channel gets a new instance. Mutating the current set
        // would change the value subscribers already hold.
        val lanes = _lanesChannel.value.clone()
        if (lanes.contains(lane)) {
            lanes.remove(lane)
        } else {
            lanes.add(lane)
        }
        _lanesChannel.value = lanes
    }

    /**
     * Метод для обработки события ввода поля "комментарий"
     *
     * @param description Введённый комментарий (записывается в модель)
     */
    public fun onDescriptionEntered(description: String) {
        _descriptionChannel.value = description
    }

    /**
     * Метод для обработки нажатия на кнопку отправки дорожного события
     */
    public fun onSendClicked() {
        coroutineScope.launch {
            // This camera handle is separate from the one in closeables and is closed right after
            // the point is read.
            val point = map.camera.use { it.position.point }
            // Type, lanes and description are read when the coroutine runs. canSendChannel is
            // checked at the same time.
            if (!canSendChannel.value) return@launch
            val future =
                sendEvent(roadEventManager, eventTypeChannel.value, point, lanesChannel.value, descriptionChannel.value)
            val result = future.await()
            _resultChannel.send(result)
        }
    }
}
