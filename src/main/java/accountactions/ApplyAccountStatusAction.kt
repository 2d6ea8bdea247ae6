package accountactions

import accountstatus.AccountStatusHandler
import accountupdate.AccountUpdate
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/** Applies one account status when subscribed; completes once it is applied. */
class ApplyAccountStatusAction(
    private val applier: AccountStatusHandler.StatusApplier,
    private val status: AccountUpdate.Status
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            applier.apply(status)
        } catch (e: Exception) {
            emitter.tryOnError(e)
            return
        }
        emitter.onComplete()
    }
}
