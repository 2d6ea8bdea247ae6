/*
 * Backs the loyalty status stream with the network API. The API's status response is converted
 * into the domain model through a DispatchingMapper that wraps the injected
 * LoyaltyProgramStatusMapper.
 */
package app.loyaltyprogram

import app.map.demand.DispatchingMapper
import app.network.api.LoyaltyApi
import io.reactivex.Observable
import io.reactivex.functions.Function
import ru.zennomex.api.v3.model.LoyaltyProgramStatusResponse

class LoyaltyProgramRepositoryImpl(
    private val loyaltyProgramApi: LoyaltyApi,
    private val mapper: LoyaltyProgramStatusMapper
) : LoyaltyProgramRepository {

    /**
     * Each read of this getter builds a new mapped Observable over the API's loyaltyStatus. The
     * cast fixes the mapper's type to response in and status out.
     */
    override val status: Observable<LoyaltyProgramStatus>
        get() = loyaltyProgramApi.loyaltyStatus.map(DispatchingMapper(mapper) as Function<LoyaltyProgramStatusResponse, LoyaltyProgramStatus>)
}
