package app.codeinput

import io.reactivex.functions.Consumer
import referralmodel.ReferralResult

/**
 * The sent referral code's answer for [viewModel]: [kind] 1 is the accepted code of the chat's
 * action group (DispatchRunnable kind 27), handed on as the sheet's result.
 */
class ReferralSuccessConsumer(private val viewModel: ReferralCodeViewModel, private val kind: Int) : Consumer<ReferralResult> {
    override fun accept(result: ReferralResult) {
        if (kind == 1) viewModel.resultEvent.value = result
    }
}

/** A failed referral code request of [kind] (as [ReferralSuccessConsumer]): its message is shown, as the code check's is. */
class ReferralErrorConsumer(private val viewModel: ReferralCodeViewModel, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        if (kind == 1) viewModel.errorMessage.value = error.message.orEmpty()
    }
}
