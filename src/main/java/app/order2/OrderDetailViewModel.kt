package app.order2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lifecycle2.BaseViewModel
import app.order.detail.OrderDetailLoadState
import app.order.detail.OrderDetailStaticContentModel
import app.order.detail.OrderDetailTimeSlot
import app.order.view.CollectionTimeState
import app.order7.DorraTor2
import ru.zennomex.driver.api.data.GeoPoint
import ru.zennomex.driver.api.data.order.AssignOrderData
import ru.zennomex.driver.api.v1.entity.offer.Order

/**
 * The order detail sheet's view model as OrderDetailFragment reads it; PreorderInfoPresenter is
 * the one that does the work. orderType (an OrderType, 0 while unset) says whether order or
 * dorraTor (the hot order) is shown.
 */
internal abstract class OrderDetailViewModel : BaseViewModel() {
    abstract var order: Order?
    abstract var dorraTor: DorraTor2?
    abstract var orderType: Int
    abstract val orderToOrderDetailMapper: OrderToOrderDetailMapper

    abstract val robotState: MutableLiveData<OrderDetailStaticContentModel>
    abstract val timeState: MutableLiveData<OrderDetailTimeSlot>
    abstract val carReclassificationState: LiveData<OrderDetailLoadState>
    abstract val assignedOrder: LiveData<AssignOrderData>
    /** The assigned order's id: the sheet closes and hands it on as the selected order. */
    abstract val closeEvent: LiveData<String>
    /** The comment text to open in full. */
    abstract val titleText: LiveData<String>
    /** The order id to navigate to. */
    abstract val subtitleText: LiveData<String>
    /** The hot order's pickup point to navigate to. */
    abstract val buttonText: LiveData<GeoPoint>
    /** Closes the sheet. */
    abstract val priceState: LiveData<*>
    /** A failed load: the sheet shows an error toast. */
    abstract val loadingState: LiveData<Boolean>

    abstract fun loadEta(state: CollectionTimeState)
    abstract fun retryEtaLoading()
    abstract fun loadDorraTorDetails()
    abstract fun fabClicked()
    abstract fun accept()
    abstract fun onCommentMessageIconClicked()
}
