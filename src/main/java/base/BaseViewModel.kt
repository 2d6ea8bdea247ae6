package base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import logging.AppLogger
import nj.b_2
import schedulers.SchedulerProvider

/**
 * A screen's view model, or a part of one. Made with no arguments it keeps its own subscriptions,
 * disposed when it is cleared, and logs its errors. A part is made with the screen's schedulers and
 * the screen's [onSubscribe] and [onError], so its subscriptions end with the screen's.
 */
abstract class BaseViewModel(
    schedulers: SchedulerProvider?,
    onSubscribe: ((b_2) -> b_2)?,
    onError: ((Throwable) -> Unit)?
) : ViewModel() {

    constructor() : this(null, null, null)

    val disposables = CompositeDisposable()

    private val schedulerProvider = schedulers

    val schedulers: SchedulerProvider
        get() = checkNotNull(schedulerProvider) { "No schedulers given to ${javaClass.name}" }

    val onSubscribe: (b_2) -> b_2 = onSubscribe ?: { addDisposable(it); it }

    private val errorHandler: (Throwable) -> Unit = onError ?: { AppLogger.e(it) }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    open fun onError(throwable: Throwable) = errorHandler(throwable)

    override fun onCleared() {
        disposables.dispose()
    }
}
