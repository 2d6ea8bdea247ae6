package pickupviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.order4.Order

/**
 * The pick-up point's selection (errorlog.CallbackDispatcher kind 24): selecting takes the id of
 * the current active order (orderIds.f), clearing drops the selected id and the stored one
 * (orderIds.g).
 */
class PickupPointViewModel(@JvmField val activeOrder: ActiveOrderSource) : ViewModel() {

    @JvmField
    val selectedOrderId = MutableLiveData<String?>()

    @JvmField
    val orderIds = OrderIds()

    class OrderIds {
        @JvmField
        val f: LiveData<String?> = MutableLiveData()

        @JvmField
        val g: LiveData<String?> = MutableLiveData()
    }

    /** The current active order, null when there is none. */
    fun interface ActiveOrderSource {
        fun getCurrent(): CurrentOrder?
    }

    class CurrentOrder(@JvmField val data: Order)
}
