package activeorder.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.order4.ActiveOrder
import uimodel.OrderLoadedState

/**
 * On each reset of ActiveOrderViewModel2, follows the current order in a new LiveData. The order
 * stream of the previous reset (orderStateDisposable) is dropped first. The first order that
 * arrives marks the screen loaded, once per view model. With no order id set yet the LiveData
 * stays empty.
 */
class ActiveOrderSource(private val viewModel: ActiveOrderViewModel2) : (Unit?) -> LiveData<ActiveOrder?> {
    override fun invoke(event: Unit?): LiveData<ActiveOrder?> {
        val activeOrder = MutableLiveData<ActiveOrder?>()
        viewModel.orderStateDisposable?.dispose()
        val orderId = viewModel.orderIdLiveData.value ?: return activeOrder
        val disposable = viewModel.getActiveOrderObservableUseCase.execute(orderId)
            .subscribeOn(viewModel.schedulerProvider.io())
            .observeOn(viewModel.schedulerProvider.ui())
            .subscribe({ order ->
                activeOrder.value = order
                if (!viewModel.orderLoaded) {
                    viewModel.orderLoaded = true
                    viewModel.orderLoadedStateLiveData.value =
                        OrderLoadedState(true, viewModel.isNavigatingLiveData.value == true)
                }
            }, viewModel::onError)
        viewModel.addDisposable(disposable)
        viewModel.orderStateDisposable = disposable
        return activeOrder
    }
}
