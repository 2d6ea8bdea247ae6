package app.common.rx

import io.reactivex.functions.Action
import selfemployed.smssign.SmsCodeSignViewModel

/**
 * Runs after a sign request ends, whether it succeeded or failed: the SMS code screen leaves its
 * loading state. (The same work as the listed DispatchRunnable's case 21, which stands for it once
 * that file is in.)
 */
class SignFinishedAction(private val viewModel: SmsCodeSignViewModel) : Action {

    override fun run() {
        viewModel.loadingLiveData.k(false)
    }
}
