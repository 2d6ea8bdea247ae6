package events

import app.mappers.WilhelmActivityWatcher
import io.reactivex.functions.Consumer

/**
 * The main screen's watcher reports here when the robot comes back from offline or a main screen
 * (WilhelmActivity) has started: while a main screen is up, the primary screens' priority manager
 * starts showing what it has queued.
 */
class WilhelmStateConsumer(private val watcher: WilhelmActivityWatcher) : Consumer<Any> {
    override fun accept(event: Any) {
        if (watcher.currentActivity != null) {
            watcher.scheduler.start()
        }
    }
}
