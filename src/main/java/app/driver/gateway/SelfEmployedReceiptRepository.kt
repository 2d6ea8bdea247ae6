package app.driver.gateway

import api.logs.SelfEmployedApi
import app.map.demand.DispatchingMapper
import io.reactivex.Single
import javax.inject.Inject
import base.BaseRepository
import ru.zennomex.driver.api.data.selfEmployed.GetSelfEmployedReceiptLinkResponse
import ru.zennomex.driver.api.request.GetSelfEmployedReceiptLinkRequest
import ru.zennomex.driver.type.ResponseType
import schedulers.SchedulerProvider

class SelfEmployedReceiptRepository
@Inject constructor(
    val apiService: SelfEmployedApi,
    val schedulerProvider: SchedulerProvider
) : BaseRepository() {

    fun getSelfEmployedReceiptLink(orderId: String): Single<GetSelfEmployedReceiptLinkResponse> {
        return apiService.getSelfEmployedReceiptLink(GetSelfEmployedReceiptLinkRequest(orderId))
            .r(schedulerProvider.trampoline())
            .map(responseManager.createBodyMapper(ResponseType.GET_SELF_EMPLOYED_RECEIPT_LINK))
            .map(DispatchingMapper(responseManager))
    }
}
