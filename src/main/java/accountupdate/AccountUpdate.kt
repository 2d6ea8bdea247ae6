package accountupdate

import accountmodel.AccountAction

/**
 * One account status update; the subscriptions made for it are kept in disposables so that they
 * go with it (errorlog.CallbackDispatcher kind 8).
 */
class AccountUpdate(@JvmField val status: Status) {
    @JvmField
    val disposables = io.reactivex.disposables.CompositeDisposable()

    /** The account status the update carries; action says how it is applied. */
    fun interface Status {
        fun action(): AccountAction
    }
}
