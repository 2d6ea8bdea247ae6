package accountstatus

import accountupdate.AccountUpdate
import io.reactivex.functions.Action

/** The end of applying an account update (kind 1: applied); it is logged. */
class AccountStatusCallbacks(
    private val handler: AccountStatusHandler,
    private val update: AccountUpdate,
    private val kind: Int
) : Action {

    override fun run() {
        t11.a_2.a.a("Account status applied: ${update.status.action()}")
    }
}
