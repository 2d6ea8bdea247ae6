package appstate

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** Whether the app is in the foreground; ProcessLifecycleWatcher sets it. */
class AppStateRepository {
    private val foreground = BehaviorSubject.createDefault(false)

    fun setForeground(value: Boolean) = foreground.onNext(value)

    fun observeState(): Observable<Boolean> = foreground.distinctUntilChanged()
}
