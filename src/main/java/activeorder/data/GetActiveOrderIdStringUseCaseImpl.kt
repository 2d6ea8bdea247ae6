package activeorder.data

import activeorder.usecase.GetActiveOrderDataUseCase
import api.contract.NameApi
import app.common.Optional
import app.mapper.common.ResultMapper
import lj.o_2 as Observable

class GetActiveOrderIdStringUseCaseImpl(
    private val getActiveOrderUseCase: GetActiveOrderDataUseCase
) : NameApi {

    override fun fetchName(): Observable<Optional<String>> {
        // Maps each active order emission to an Optional string (the order's id) through
        // ResultMapper.optionalOrderId, with no filtering.
        @Suppress("UNCHECKED_CAST")
        return Observable.of(getActiveOrderUseCase.getActiveOrderObservable().map(ResultMapper.optionalOrderId)
            as io.reactivex.Observable<Optional<String>>)
    }
}
