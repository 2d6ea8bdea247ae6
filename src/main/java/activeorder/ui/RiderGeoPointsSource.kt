package activeorder.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.zennomex.driver.api.data.GeoPoint

/**
 * For each new order id of ActiveOrderViewModel2, follows the rider's point on the map in a new
 * LiveData as a pair of the previous point and the new one (the first point pairs with itself),
 * so the marker can move from one to the other. An absent point posts nothing.
 */
class RiderGeoPointsSource(private val viewModel: ActiveOrderViewModel2) : (String) -> LiveData<Pair<GeoPoint, GeoPoint>> {
    override fun invoke(orderId: String): LiveData<Pair<GeoPoint, GeoPoint>> {
        val points = MutableLiveData<Pair<GeoPoint, GeoPoint>>()
        var previous: GeoPoint? = null
        val disposable = viewModel.getRiderMapGeoPointObservableUseCase.execute(orderId)
            .subscribeOn(viewModel.schedulerProvider.io())
            .observeOn(viewModel.schedulerProvider.ui())
            .subscribe({ optionalPoint ->
                val point = optionalPoint.value ?: return@subscribe
                points.value = (previous ?: point) to point
                previous = point
            }, viewModel::onError)
        viewModel.addDisposable(disposable)
        return points
    }
}
