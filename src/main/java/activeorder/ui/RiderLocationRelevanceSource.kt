package activeorder.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * For each order id of ActiveOrderViewModel2, whether the rider's location is fresh, in a new
 * LiveData: each new rider point gives true, and false follows once the relevance delay passes
 * with no newer point (the rider marker's freshness flag).
 */
class RiderLocationRelevanceSource(private val viewModel: ActiveOrderViewModel2) : (String) -> LiveData<Boolean> {
    override fun invoke(orderId: String): LiveData<Boolean> {
        val relevant = MutableLiveData<Boolean>()
        val delayMs = viewModel.getRiderLocationRelevanceDelayUseCase.execute()
        val disposable = viewModel.getRiderMapGeoPointObservableUseCase.execute(orderId)
            .filter { it.value != null }
            .switchMap { Observable.timer(delayMs, TimeUnit.MILLISECONDS).map { false }.startWith(true) }
            .distinctUntilChanged()
            .subscribeOn(viewModel.schedulerProvider.io())
            .observeOn(viewModel.schedulerProvider.ui())
            .subscribe(relevant::setValue, viewModel::onError)
        viewModel.addDisposable(disposable)
        return relevant
    }
}
