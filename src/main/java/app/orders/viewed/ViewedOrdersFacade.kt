package app.orders.viewed

import app.repository3.ChatRepositoryHolder
import app.repository3.DocumentRepositoryHolder
import app.repository3.OrderRepositoryHolder
import app.repository3.PaymentRepositoryHolder
import app.repository3.ProfileRepositoryHolder
import app.repository3.ReceiptRepositoryHolder
import app.repository3.RouteRepositoryHolder
import app.repository3.SettingsRepositoryHolder
import app.repository3.TariffRepositoryHolder
import nj.a_2
import ru.zennomex.driver.api.v1.entity.offer.Order

/**
 * Фасад для работы с состоянием заказов, уже просмотренных пользователем
 */
public class ViewedOrdersFacade constructor(
    val saveUrgentOrderViewed: PaymentRepositoryHolder,
    val savePreOrderViewed: ReceiptRepositoryHolder,
    val saveDorraTorViewed: SettingsRepositoryHolder,
    private val isUrgentOrderViewed: RouteRepositoryHolder,
    private val isPreOrderViewed: ChatRepositoryHolder,
    private val isDorraTorViewed: DocumentRepositoryHolder,
    @JvmField val deleteUrgentOrders: TariffRepositoryHolder,
    @JvmField val deletePreOrders: ProfileRepositoryHolder,
    @JvmField val deleteQuavaTec: OrderRepositoryHolder
) {

    @JvmField val ordersCache = a_2()

    /**
     * A null idHash counts as not viewed and never reaches the repository.
     */
    public fun isDorraTorViewedById(idHash: String?): Boolean =
        idHash != null && isDorraTorViewed.repository.hasFlag(idHash)

    /**
     * Only a hurry value equal to exactly "Y" is checked as urgent. Any other value, including "y"
     * or null, goes to the pre-order check. Hot orders are never checked here; use
     * isDorraTorViewedById for them.
     */
    public fun isOrderViewed(order: Order): Boolean {
        val idHash = order.idHash
        return if (order.hurry == "Y") {
            isUrgentOrderViewed.repository.isEnabled(idHash)
        } else {
            isPreOrderViewed.repository.isFlagSet(idHash)
        }
    }
}
