/*
 * Base class for view models that keeps their Rx subscriptions in one shared container and reports
 * errors. addDisposable and its two aliases add a subscription to that container, and onCleared
 * hands the container to its cleanup call. handleError logs every throwable and posts only
 * NetworkException values to networkErrors for the screen to observe.
 */
package base.viewmodel

import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData
import ru.zennomex.driver.core.network.exceptions.NetworkException

abstract class BaseViewModel : ViewModel() {

    val networkErrors = SingleEventLiveData<NetworkException>()
    var disposables = nj.a_2()

    override fun onCleared() {
        disposables.b()
    }

    /**
     * Adds the subscription to the shared container and returns a handle built by nj.b_2.of, which
     * the caller can later pass to removeDisposable.
     */
    fun addDisposable(disposable: io.reactivex.disposables.Disposable): nj.b_2 {
        disposables.c(disposable)
        return nj.b_2.of(disposable)
    }

    /** addDisposable under the name StatusInfoPresenter calls. */
    fun addToDisposables(disposable: io.reactivex.disposables.Disposable): nj.b_2 = addDisposable(disposable)

    /** Keeps the subscription until the view model is cleared. */
    fun io.reactivex.disposables.Disposable.disposeOnClear(): nj.b_2 = addDisposable(this)

    /**
     * Every throwable is logged wrapped in an Exception whose message says whether the user will
     * see it. Only a NetworkException is also posted to networkErrors; subclasses may override
     * this method.
     */
    open fun handleError(throwable: Throwable) {
        if (throwable is NetworkException) {
            t11.a_2.a.e(Exception("User visible throwable", throwable))
            networkErrors.postValue(throwable)
        } else {
            t11.a_2.a.e(Exception("User not visible throwable", throwable))
        }
    }

    /**
     * A null handle is ignored, so callers can pass a field that was never assigned.
     */
    fun removeDisposable(disposable: nj.b_2?) {
        if (disposable != null) {
            disposables.d(disposable)
        }
    }
}
