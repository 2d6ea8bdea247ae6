package errors

import androidx.lifecycle.MutableLiveData
import app.dashboard.ui.OrderDetailsState
import app.dashboard.ui.OrderDetailsViewModel
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * A failed load of the recent order's details: the error is logged and the screen goes back to
 * Idle, which RecentOrderDetailsFragment shows as its error view with the retry button.
 */
internal class ErrorConsumer(private val viewModel: OrderDetailsViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
        (viewModel.state as MutableLiveData<OrderDetailsState>).value = OrderDetailsState.Idle
    }
}
