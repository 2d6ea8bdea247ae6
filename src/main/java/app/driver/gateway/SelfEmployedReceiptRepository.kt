/*
 * Fetches the self-employed receipt link for one order. It wraps the order id in a request, calls
 * the API, and passes the response through two stages built on the shared response handler before
 * the subscriber sees it.
 */
package app.driver.gateway

import api.logs.SelfEmployedApi
import app.map.demand.DispatchingMapper
import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject
import base.BaseRepository
import driver.session.ResponseHandler
import ru.zennomex.driver.api.data.selfEmployed.GetSelfEmployedReceiptLinkResponse
import ru.zennomex.driver.api.request.GetSelfEmployedReceiptLinkRequest
import ru.zennomex.driver.type.ResponseType
import schedulers.SchedulerProvider

class SelfEmployedReceiptRepository
@Inject constructor(
    val apiService: SelfEmployedApi,
    val schedulerProvider: SchedulerProvider
) : BaseRepository() {

    /** The graph sets BaseRepository.handler to the app's ResponseHandler. */
    private val responseManager: ResponseHandler get() = handler as ResponseHandler

    fun getSelfEmployedReceiptLink(orderId: String): Single<GetSelfEmployedReceiptLinkResponse> {
        // Subscription runs on the provider's trampoline scheduler. The first flatMap maps the
        // body for response type GET_SELF_EMPLOYED_RECEIPT_LINK, and the second routes the result
        // through DispatchingMapper with the same handler. responseManager is read while this
        // chain is built, so a handler of another type throws at call time, before any request is
        // made.
        return apiService.getSelfEmployedReceiptLink(GetSelfEmployedReceiptLinkRequest(orderId))
            .subscribeOn(schedulerProvider.trampoline())
            .flatMap(responseManager.createBodyMapper<GetSelfEmployedReceiptLinkResponse>(ResponseType.GET_SELF_EMPLOYED_RECEIPT_LINK))
            .flatMap(DispatchingMapper(responseManager) as io.reactivex.functions.Function<GetSelfEmployedReceiptLinkResponse, SingleSource<GetSelfEmployedReceiptLinkResponse>>)
    }
}
