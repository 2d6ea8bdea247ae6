package websocket

import accountstatus.AccountStatusHandler
import accountupdate.AccountUpdate

/** An account update that could not be applied: the error is logged with the update's action. */
class AccountStatusErrorHandler(
    private val handler: AccountStatusHandler,
    private val update: AccountUpdate
) : oj.f_2<Throwable> {

    override fun d(t: Throwable) {
        t11.a_2.a.b(t, "Account status not applied: ${update.status.action()}")
    }
}
