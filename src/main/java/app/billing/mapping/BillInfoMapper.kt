/*
 * Maps bill info responses into the BillInfo model, or high surge zones into geo suggestion
 * banners, through the same Function1, choosing by the id given at construction. Block items
 * inside bill details go through mapBlockItem and mapBlockList.
 */
package app.billing.mapping

import bill.model.BillDetails as BillDetails2
import bill.model.BillInfo
import bill.model.PaidWaitTimeCorrection
import app.model2.GeoSuggestionBannerModel
import app.order4.PaymentMethod2
import ru.zennomex.driver.api.data.taximeter.GetBillInfoData
import ru.zennomex.driver.api.v1.entity.offer.PaymentMethod
import ru.zennomex.driver.data.suggest.api.model.HighSurgeZoneModel

/**
 * Маппер инфы по биллу и зон высокого спроса
 */
class BillInfoMapper(private val id: Int) : Function1<Any?, Any?> {
    /**
     * requireNotNull makes a null payment method or null bill details throw
     * IllegalArgumentException.
     */
    fun mapLocal(data: GetBillInfoData): BillInfo {
        val paymentMethod = when (requireNotNull(data.paymentMethod)) {
            PaymentMethod.CASH -> PaymentMethod2.CASH
            PaymentMethod.CARD -> PaymentMethod2.CARD
            PaymentMethod.CORPORATE -> PaymentMethod2.CORPORATE
            PaymentMethod.BONUS -> PaymentMethod2.BONUS
        }

        val pojoDetails = requireNotNull(data.billDetails)
        // Each correction keeps its count and max next to the mapped block item, and a null block
        // becomes an empty list.
        val correctionBlock = pojoDetails.correctionBlock?.map {
            PaidWaitTimeCorrection(it.count, it.max, mapBlockItem(it))
        } ?: emptyList()

        // clientBill passes across unchanged, while mapBlockList turns the null block lists into
        // empty ones.
        val billDetails = with(pojoDetails) {
            BillDetails2(
                paidWaitTimeCorrection = correctionBlock,
                evdeNo = mapBlockList(evdeNo),
                clientBlock = mapBlockList(clientBlock),
                clientBill = clientBill
            )
        }

        return BillInfo(paymentMethod, billDetails)
    }

    // 0 — маппинг инфы по биллу, иначе — маппинг зоны высокого спроса
    override fun invoke(o: Any?): Any? =
        when (id) {
            0 -> mapLocal(o as GetBillInfoData)
            else -> {
                // Any id other than 0 casts the input to HighSurgeZoneModel, so an input of
                // another type throws ClassCastException.
                val suggest = o as HighSurgeZoneModel
                val name = suggest.name
                // Start and end times are joined with an en dash, so 10 and 12 give 10–12.
                val time = "${suggest.startTime}\u2013${suggest.endTime}"
                GeoSuggestionBannerModel(suggest.zoneId, name, time)
            }
        }
}
