package ru.alneria.sdk.road_events

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.alneria.sdk.Channel
import ru.alneria.sdk.MutableChannel
import ru.alneria.sdk.MutableStatefulChannel
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.StatefulChannel

/**
 * Модель события на дороге для UI.
 * @property name Название.
 * @property description Описание или null, если описание не задано.
 * @property lanes Полосы.
 * @property schedule Время в эфире.
 * @property creationTime Время создания.
 * @property author Автор.
 * @property photoChannel Либо null, если фото события еще не загружено, либо null, если фото события не задано.
 * @property actionCompletedChannel Канал, извещающий о завершении выполнения действия.
 * @property removeCompletedChannel Канал, извещающий об удалении события.
 * @property actions Доступные действия.
 */
class RoadEventCardModel(
    event: RoadEvent,
    photoSize: StatefulChannel<ScreenSize>,
    context: Context
) : AutoCloseable {
    val name: String = event.name
    val description: String? = event.description.ifEmpty { null }
    val lanes: String? = event.lanes.toUiString(context)
    val schedule: String? = event.schedule?.toUiString(context)
    val creationTime: String? = event.timestamp?.toUiString(context)
    val author: String? = event.author.toUiString().ifEmpty { null }

    private val _photoChannel = MutableStatefulChannel<Bitmap?>(null)

    /**
     * Превью для показа в UI. Если загрузка не началась, то null.
     */
    val photoChannel: StatefulChannel<Bitmap?> = _photoChannel
    private val _actionCompletedChannel =
        MutableChannel<Pair<RoadEventAction, ActionResult>>()

    val actionCompletedChannel: Channel<Pair<RoadEventAction, ActionResult>> =
        _actionCompletedChannel

    private val _removeCompletedChannel = MutableChannel<ActionResult>()
    val removeCompletedChannel: Channel<ActionResult> = _removeCompletedChannel

    /**
     * Must be declared before actions and the init block, which add to it while the object is
     * being built.
     */
    private val closeables: MutableList<AutoCloseable> = mutableListOf()
    /**
     * SupervisorJob keeps one failed child, such as a photo load or an action, from cancelling the
     * others. Dispatchers.Main runs them on the UI thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var photoLoadingJob: Job? = null

    /**
     * An event with a remover gets only the remove button, and its other actions are not offered.
     * Every remover or action added here is closed by close().
     */
    val actions: List<RoadEventActionButtonModel> = event.remover.let { remover ->
        if (remover != null) {
            closeables.add(remover)
            listOf(
                RemoveRoadEventActionButtonModel(
                    context,
                    remover,
                    coroutineScope,
                    _removeCompletedChannel
                )
            )
        } else {
            event.availableActions.map {
                closeables.add(it)
                RoadEventActionButtonModelImpl(it, coroutineScope, _actionCompletedChannel)
            }
        }
    }

    init {
        // Each emitted size starts a new load. Closing this connection stops further reloads.
        closeables.add(photoSize.connect { loadPhoto(event, it) })
    }

    private fun loadPhoto(event: RoadEvent, size: ScreenSize) {
        // Cancels the previous load so a result for an older size cannot overwrite a newer one.
        photoLoadingJob?.cancel()
        photoLoadingJob = coroutineScope.launch {
            try {
                // A null URL, from a non-positive size or no photos, leaves the current photo
                // unchanged.
                val url = event.getPreviewUrl(size) ?: return@launch
                val bitmap = loadBitmap(url)
                _photoChannel.value = bitmap
            } catch (ex: Throwable) {
                // A download or decode failure is only logged, and the photo channel keeps its
                // previous value.
                Log.w("dgis", "Failed to load RoadEvent photo:", ex)
            }
        }
    }

    override fun close() {
        // The scope is cancelled before the actions are closed, so no running coroutine keeps
        // using an action after it is closed.
        coroutineScope.cancel()
        closeables.forEach { it.close() }
        closeables.clear()
    }
}
