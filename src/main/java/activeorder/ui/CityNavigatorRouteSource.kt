package activeorder.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.geo.GeoPoint2
import app.order.model.Route
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import navmodel.NavigatorRoute

/**
 * On each reset of ActiveOrderViewModel2 (when the city navigator is on), follows the current
 * order's route and its zoom points in a new LiveData of navigator routes. The subscriptions of
 * the previous reset, kept in [routeDisposableRef] and [zoomDisposableRef], are dropped first. An
 * absent route posts nothing; new zoom points post the known route again with them. With no order
 * id set yet the LiveData stays empty.
 */
class CityNavigatorRouteSource(
    private val viewModel: ActiveOrderViewModel2,
    private val routeDisposableRef: Ref.ObjectRef<Disposable>,
    private val zoomDisposableRef: Ref.ObjectRef<Disposable>
) : (Unit?) -> LiveData<NavigatorRoute> {
    override fun invoke(event: Unit?): LiveData<NavigatorRoute> {
        val navigatorRoute = MutableLiveData<NavigatorRoute>()
        routeDisposableRef.element?.dispose()
        zoomDisposableRef.element?.dispose()
        val orderId = viewModel.orderIdLiveData.value ?: return navigatorRoute
        var route: Route? = null
        var zoomPoints: List<GeoPoint2> = emptyList()
        val routeDisposable = viewModel.getActiveOrderRouteObservableUseCase.execute(orderId)
            .subscribeOn(viewModel.schedulerProvider.io())
            .observeOn(viewModel.schedulerProvider.ui())
            .subscribe({ optionalRoute ->
                route = optionalRoute.value ?: return@subscribe
                navigatorRoute.value = NavigatorRoute(route!!, zoomPoints)
            }, viewModel::onError)
        val zoomDisposable = viewModel.getZoomMapGeoPointsObservableUseCase.execute(orderId)
            .subscribeOn(viewModel.schedulerProvider.io())
            .observeOn(viewModel.schedulerProvider.ui())
            .subscribe({ points ->
                zoomPoints = points
                route?.let { navigatorRoute.value = NavigatorRoute(it, points) }
            }, viewModel::onError)
        viewModel.addDisposable(routeDisposable)
        viewModel.addDisposable(zoomDisposable)
        routeDisposableRef.element = routeDisposable
        zoomDisposableRef.element = zoomDisposable
        return navigatorRoute
    }
}
