/*
 * Merges three inputs into one t_2 of Optional and returns it mapped through RouteDataUnwrapper.
 * The inputs are rider geo points and a copy of the order-id LiveData, each with an observer
 * holding the result, plus robot request addresses turned into RoutePoints.
 */
package activeorder.ui

import androidx.lifecycle.t_2
import app.common.Optional
import app.lifecycle.filter
import app.livedata.ForwardingObserver as MediatorObserver
import app.livedata.copyLiveData as copy
import app.livedata.mapLiveData as map
import kotlin.jvm.internal.Ref

internal class ActiveOrderStateFactory(private val viewModel: ActiveOrderViewModel2, private val disposable: Ref.ObjectRef<nj.b_2?>, private val drawRouteDisposable: Ref.ObjectRef<nj.b_2?>) :
        () -> Any? {

    override fun invoke(): Any? {
        val result = t_2<Optional<*>>()
        result.addSource(viewModel.riderGeoPointsLiveData, OrderLiveDataObserver(viewModel, result, 2))
        result.addSource(viewModel.orderIdLiveData.copy(), ActiveOrderObserver2(disposable, viewModel, result, drawRouteDisposable))

        // Null addresses are dropped before OptionalToRouteMapper, so this input only forwards
        // points built from a real address.
        result.addSource(viewModel.robotRequestRepository.filter(HasOptionalValueFilter)
                .map(OptionalToRouteMapper), MediatorObserver(result, 4))

        return result.map(RouteDataUnwrapper)
    }

}
