/*
 * For each order ID, disposes the receiver's previous orderStateDisposable and builds a t_2. It
 * passes activeOrderLiveData to m with an OrderStateObserver that holds the receiver, the ID and a
 * temporary v_2, then passes that v_2 to m with ForwardingObserver(this, 5).
 */
package activeorder.ui

import androidx.lifecycle.t_2
import androidx.lifecycle.v_2
import app.livedata.ForwardingObserver
import diagnostics3.OrderStateObserver

class OrderFetchMapper(private val receiver: ActiveOrderViewModel2) : (String) -> t_2<Any> {
    override fun invoke(orderId: String): t_2<Any> {
        receiver.orderStateDisposable?.dispose()

        return t_2<Any>().apply {
            val tempResult = v_2<Any>()
            m(receiver.activeOrderLiveData, OrderStateObserver(receiver, orderId, tempResult))
            m(tempResult, ForwardingObserver(this, 5))
        }
    }
}
