/*
 * Keeps the cancel-reason screen's state in three v_2 holders (close signal, reason list, chosen
 * reason) next to a router and an interactor that are assigned after construction.
 */
package app.driver.cancel

import androidx.lifecycle.v_2
import app.order.cancel.OrderCancelInteractor
import app.order.offer.OrderOffer as OrderOffer2
import base.viewmodel.BaseViewModel
import analytics4.Tracker
import ru.zennomex.driver.api.v1.entity.offer.OrderCancelReason

/**
 * вью модель для экрана выбора причины отмены заказа
 */
class CancelReasonViewModel(
    val analytics: Tracker
) : BaseViewModel() {

    /**
     * Both are lateinit, so reading either one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: OrderOffer2<*>
    lateinit var orderCancelInteractor: OrderCancelInteractor

    val closeEvents = v_2<Unit>()
    val reasons = v_2<List<OrderCancelReason>>()
    val selectedReason = v_2<OrderCancelReason>()
}
