package partners2

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * The partner selection request's end and failure (ClickDispatcher2 1): kind 2 when it finishes
 * hides the loading list, as loadPartners does on its end; kind 3 on an error posts ShowError,
 * which gives the confirm button back (SwitchObserver 4).
 */
class PartnersStep(private val viewModel: PartnersViewModel, val kind: Int) : Action, Consumer<Throwable> {

    override fun run() {
        viewModel.listState.value = ListState.Hidden
    }

    override fun accept(error: Throwable) {
        viewModel.eventLive.value = ViewEvent.ShowError
    }
}
