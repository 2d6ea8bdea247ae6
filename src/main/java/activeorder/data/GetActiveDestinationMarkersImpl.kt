/*
 * Turns the stream of active order ids into a stream of optional order statuses, wrapped in the lj
 * Observable type.
 */
package activeorder.data

import api.contract.ProfileApi
import api.contract.TokenApi
import app.common.Optional
import dispatch2.TaggedFunction
import app.map.visibility.ModelMapper
import app.order3.OrderStatus2
import app.order4.ActiveOrder
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import app.store.ApiClient
import lj.o_2 as Observable

class GetActiveDestinationMarkersImpl(
    private val getActiveOrderIdUseCase: TokenApi,
    @JvmField val activeOrderRepository: ApiClient
) : ProfileApi {

    /**
     * switchMap passes each new id to a TaggedFunction built with this instance and drops the
     * previous inner stream. ModelMapper.ACTIVE_ORDER_STATUS maps the result, and equal
     * consecutive statuses are suppressed.
     */
    override fun fetchProfile(): Observable<Optional<OrderStatus2>> {
        return Observable.of(getActiveOrderIdUseCase.observeActiveOrderId()
            .switchMap(TaggedFunction(this) as Function<Optional<String>, ObservableSource<Optional<ActiveOrder>>>)
            .map(ModelMapper.ACTIVE_ORDER_STATUS as Function<Optional<ActiveOrder>, Optional<OrderStatus2>>)
            .distinctUntilChanged())
    }
}
