package activeorder.data

import api.contract.ProfileApi
import api.contract.TokenApi
import app.common.Optional
import dispatch2.TaggedFunction
import app.map.visibility.ModelMapper
import app.order3.OrderStatus2
import app.store.ApiClient
import lj.o_2 as Observable

class GetActiveDestinationMarkersImpl(
    private val getActiveOrderIdUseCase: TokenApi,
    private val activeOrderRepository: ApiClient
) : ProfileApi {

    override fun fetchProfile(): Observable<Optional<OrderStatus2>> {
        // Each new active order id cancels the previous inner stream through switchMap;
        // distinctUntilChanged suppresses repeated extracted values.
        return getActiveOrderIdUseCase.fetchToken()
            .switchMap(TaggedFunction(this))
            .map(ModelMapper.activeOrderValueExtractor)
            .distinctUntilChanged()
    }
}
