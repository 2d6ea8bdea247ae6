package accountstatus

import accountupdate.AccountUpdate
import schedulers.SchedulerProvider

/**
 * Applies the account status updates it is handed (errorlog.CallbackDispatcher kind 8): applier
 * applies one status, on schedulers' background thread.
 */
class AccountStatusHandler(
    @JvmField val applier: StatusApplier,
    @JvmField val schedulers: SchedulerProvider
) {
    fun interface StatusApplier {
        fun apply(status: AccountUpdate.Status)
    }
}
