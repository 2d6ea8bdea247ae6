package requesthandler

import app.request2.RequestParams
import io.reactivex.functions.Action
import request.RequestViewModel
import timber.log.Timber

/** Runs when the request of [params] that [viewModel] sent has completed (EventConsumer kind 11). */
class RequestResultHandler(
    private val viewModel: RequestViewModel,
    private val params: RequestParams
) : Action {
    override fun run() {
        Timber.i("Request done: %s", params)
    }
}
