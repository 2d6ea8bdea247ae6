package activeorder.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.map.marker.DestinationMarker
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/**
 * On each reset of ActiveOrderViewModel2, loads the destination markers of the current order
 * into a new LiveData. The subscription of the previous reset, kept in [disposableRef], is
 * dropped first. With no order id set yet the LiveData stays empty.
 */
class DestinationMarkersSource(
    private val viewModel: ActiveOrderViewModel2,
    private val disposableRef: Ref.ObjectRef<Disposable>
) : (Unit?) -> LiveData<List<DestinationMarker>> {
    override fun invoke(event: Unit?): LiveData<List<DestinationMarker>> {
        val markers = MutableLiveData<List<DestinationMarker>>()
        disposableRef.element?.dispose()
        val orderId = viewModel.orderIdLiveData.value ?: return markers
        val disposable = viewModel.getActiveDestinationMarkersUseCase.execute(orderId)
            .subscribeOn(viewModel.schedulerProvider.io())
            .observeOn(viewModel.schedulerProvider.ui())
            .subscribe(markers::setValue, viewModel::onError)
        viewModel.addDisposable(disposable)
        disposableRef.element = disposable
        return markers
    }
}
