package app.rx.functions

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/** Runs actions after a delay under a tag; a tag's pending actions can be cancelled together. */
class ActionScheduler {
    private val tasks = HashMap<String, MutableList<Disposable>>()

    @Synchronized
    fun schedule(tag: String, delayMs: Long, action: () -> Unit) {
        tasks.getOrPut(tag) { ArrayList() } += Completable.timer(delayMs, TimeUnit.MILLISECONDS).subscribe(action)
    }

    @Synchronized
    fun cancelByTag(tag: String) {
        tasks.remove(tag)?.forEach { it.dispose() }
    }
}
