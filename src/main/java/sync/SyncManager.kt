package sync

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The app's data synchronisation events (the name of what was synced), as a stream. */
class SyncManager {
    private val events = PublishSubject.create<String>()

    fun synced(what: String) = events.onNext(what)

    fun observe(): Observable<String> = events
}
