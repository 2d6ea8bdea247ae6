package app.usecase

import app.dispatch2.ActionForwarder
import app.dispatch2.SubscriptionRegistry
import javax.inject.Provider
import app.order4.Order
import io.reactivex.Single

/** Loads an order by its id: NavigatorViewModel's getOrderSingleUseCase. */
interface RentType2 {
    fun execute(orderId: String): Single<Order>

    /** InitializersComponent's provider of one ActionForwarder of kind 1: a generated binding that shares this name. */
    class NotificationRouter {
        companion object {
            @JvmField
            val INSTANCE: Provider<SubscriptionRegistry> = Provider { ActionForwarder(1) }
        }
    }
}
