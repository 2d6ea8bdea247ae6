/*
 * Labels order options for analytics through a function object.
 */
package app.offer.analytics

import ru.zennomex.api.offers.v1.model.OfferRequired.OrderOptionsEnum

class OrderOptionLabeler(
    private val orderOptions: List<OrderOptionsEnum>
) : (OrderOptionsEnum) -> String {

    /**
     * Gives value:membership, so an option whose value is x gives "x:true" when it is in
     * orderOptions.
     */
    override fun invoke(option: OrderOptionsEnum): String = "${option.value}:${option in orderOptions}"
}
