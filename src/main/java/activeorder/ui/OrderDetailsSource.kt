package activeorder.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.activeorder.mapping.buildBottomSheetModel
import app.model2.OrderDetailsBottomSheetModel
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/**
 * On each reset of ActiveOrderViewModel2, follows the current order and builds its details sheet
 * model into a new LiveData (each model built against the one before). The subscription of the
 * previous reset, kept in [disposableRef], is dropped first. With no order id set yet the LiveData
 * stays empty.
 */
class OrderDetailsSource(
    private val viewModel: ActiveOrderViewModel2,
    private val disposableRef: Ref.ObjectRef<Disposable>
) : (Unit?) -> LiveData<OrderDetailsBottomSheetModel> {
    override fun invoke(event: Unit?): LiveData<OrderDetailsBottomSheetModel> {
        val model = MutableLiveData<OrderDetailsBottomSheetModel>()
        disposableRef.element?.dispose()
        val orderId = viewModel.orderIdLiveData.value ?: return model
        val resources = viewModel.activeOrderToOrderDetailsBottomSheetModelMapper.resources
        val disposable = viewModel.getActiveOrderObservableUseCase.execute(orderId)
            .subscribeOn(viewModel.schedulerProvider.io())
            .observeOn(viewModel.schedulerProvider.ui())
            .subscribe({ model.value = buildBottomSheetModel(it, model.value, resources) }, viewModel::onError)
        viewModel.addDisposable(disposable)
        disposableRef.element = disposable
        return model
    }
}
