package app.orders.errors

import base.viewmodel.BaseViewModel
import io.reactivex.functions.Consumer

/** Hands a failed stream's error to the view model's error handling. */
class ViewModelErrorConsumer(private val viewModel: BaseViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.handleError(error)
    }
}
