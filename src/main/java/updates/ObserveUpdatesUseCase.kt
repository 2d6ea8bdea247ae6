package updates

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The app updates (new versions) announced to the app, as a stream; [publish] announces one. */
class ObserveUpdatesUseCase {
    private val updates = PublishSubject.create<String>()

    fun publish(version: String) = updates.onNext(version)

    operator fun invoke(): Observable<String> = updates
}
