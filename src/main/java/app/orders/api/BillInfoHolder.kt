package app.orders.api

import app.store.ApiClient
import bill.model.TaximeterBillInfo
import dispatch2.TaggedFunction
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import usecase.GetOrderPaymentDataUseCase
import yg.BillInfoHandler

/**
 * Loads an active order's bill through its handler (TaggedFunction 1: the order's taximeter and
 * bill info together): the order comes from the active orders' repository, with its taximeter.
 */
class BillInfoHolder(
    @JvmField val handler: BillInfoHandler,
    private val activeOrderRepository: ApiClient
) : GetOrderPaymentDataUseCase {

    @Suppress("UNCHECKED_CAST")
    override fun execute(orderId: String): lj.w_2<TaximeterBillInfo> =
        activeOrderRepository.watchResult(orderId).l(TaggedFunction(this) as Function<Any?, SingleSource<TaximeterBillInfo>>)
}
