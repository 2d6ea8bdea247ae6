package app.lifecycle2

import androidx.lifecycle.ViewModel
import driver.session.ResponseHandler

/**
 * Base class for ViewModel that provides rx disposable binding and standard
 * response handling.
 */
public abstract class BaseViewModel : ViewModel() {
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    public lateinit var responseManager: ResponseHandler
    @JvmField val compositeDisposable: nj.a_2 = nj.a_2()

    /**
     * Releases the composite that addDisposable fills.
     */
    override fun onCleared() {
        compositeDisposable.b()
    }

    /**
     * Returns the same disposable so callers can keep a reference while it stays bound here.
     */
    public fun addDisposable(disposable: nj.b_2): nj.b_2 {
        compositeDisposable.c(disposable)
        return disposable
    }
}
