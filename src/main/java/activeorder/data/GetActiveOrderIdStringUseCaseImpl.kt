package activeorder.data

import activeorder.domain.GetActiveOrderDataUseCase
import api.contract.NameApi
import app.common.Optional
import app.mapper.common.ResultMapper
import lj.o_2 as Observable

class GetActiveOrderIdStringUseCaseImpl(
    private val getActiveOrderUseCase: GetActiveOrderDataUseCase
) : NameApi {

    override fun fetchName(): Observable<Optional<String>> {
        // Maps each active order emission to an Optional string through
        // ResultMapper.activeOrderStatus, with no filtering.
        return getActiveOrderUseCase.execute().map(ResultMapper.activeOrderStatus)
    }
}
