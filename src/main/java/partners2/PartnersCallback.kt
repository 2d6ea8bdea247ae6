package partners2

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * The partner selection request's start and success (ClickDispatcher2 1): kind 0 on subscribe shows
 * the list as loading, as loadPartners does; kind 1 on completion posts Dismiss, which ends the
 * confirm step (SwitchObserver 4).
 */
class PartnersCallback(private val viewModel: PartnersViewModel, val kind: Int) : Consumer<Disposable>, Action {

    override fun accept(disposable: Disposable) {
        viewModel.listState.value = ListState.Loading
    }

    override fun run() {
        viewModel.eventLive.value = ViewEvent.Dismiss
    }
}
