package activeorder.data

import event.source.EventChannel
import app.store.EventSource
import io.reactivex.Observable

internal class RepositoryUpdatesObserver(
    private val repository: EventChannel
) : EventSource {

    /**
     * Exposes the event channel's stream unchanged as this EventSource.
     */
    override fun observe(): Observable<Unit> = repository.observe()
}
