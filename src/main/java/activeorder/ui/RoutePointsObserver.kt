package activeorder.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import ru.zennomex.driver.api.data.GeoPoint

/**
 * Loads the route points of each order id that arrives and sets them on [target]: the middle
 * points, then the end point; an empty list while the order has none. A new id drops the
 * subscription kept in [disposableRef] for the previous one. ActiveOrderViewModel2 passes kind 0,
 * its only kind.
 */
class RoutePointsObserver(
    private val disposableRef: Ref.ObjectRef<Disposable>,
    private val viewModel: ActiveOrderViewModel2,
    private val target: MutableLiveData<List<GeoPoint>>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : Observer<String> {
    override fun onChanged(value: String) {
        disposableRef.element?.dispose()
        val disposable = viewModel.getActiveOrderRoutePointsObservableUseCase.execute(value)
            .subscribeOn(viewModel.schedulerProvider.io())
            .observeOn(viewModel.schedulerProvider.ui())
            .subscribe(
                { points -> target.value = points.value?.let { it.middlePoints + it.endPoint } ?: emptyList() },
                viewModel::onError
            )
        viewModel.addDisposable(disposable)
        disposableRef.element = disposable
    }
}
