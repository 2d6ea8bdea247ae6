package activeorder.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.map.marker.DrawRouteData
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/**
 * On each reset of ActiveOrderViewModel2 (when the city navigator is off), follows the current
 * order's route as map route data in a new LiveData. The subscription of the previous reset, kept
 * in [disposableRef], is dropped first. A route the mapper gives no data for (absent, or with no
 * points) is not posted. With no order id set yet the LiveData stays empty.
 */
class DrawRouteSource(
    private val viewModel: ActiveOrderViewModel2,
    private val disposableRef: Ref.ObjectRef<Disposable>
) : (Unit?) -> LiveData<DrawRouteData> {
    override fun invoke(event: Unit?): LiveData<DrawRouteData> {
        val route = MutableLiveData<DrawRouteData>()
        disposableRef.element?.dispose()
        val orderId = viewModel.orderIdLiveData.value ?: return route
        val disposable = viewModel.getActiveOrderRouteObservableUseCase.execute(orderId)
            .subscribeOn(viewModel.schedulerProvider.io())
            .observeOn(viewModel.schedulerProvider.ui())
            .subscribe({ optionalRoute ->
                viewModel.optionalRouteToDrawRouteDataMapper.apply(optionalRoute)?.let { route.value = it }
            }, viewModel::onError)
        viewModel.addDisposable(disposable)
        disposableRef.element = disposable
        return route
    }
}
