package request

import app.request2.RequestParams
import schedulers.SchedulerProvider

/**
 * Sends a request for each RequestParams it is handed (EventConsumer kind 11): the request in
 * flight, [requestDisposable], is dropped, and the latest one runs on io and reports on ui.
 */
class RequestViewModel(
    @JvmField val repository: Repository,
    @JvmField val schedulers: SchedulerProvider
) {
    @JvmField
    var requestDisposable: app.rx.Disposable? = null

    /** Where the requests go. */
    fun interface Repository {
        fun load(params: RequestParams): lj.a_2
    }
}
