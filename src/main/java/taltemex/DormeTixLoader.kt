package taltemex

import app.background.DispatchCallable
import app.diagnostics2.SwitchedFunction
import app.driver.gateway.ListCallable
import loyalty.LoyaltyProgramStore
import loyalty2.LoyaltyProgramRepository
import loyalty2.DormeTixHeaderMapper
import loyaltygoals.SavedGoalIdsCallable
import io.reactivex.Completable
import reactive.Single
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.DormeTixHeader
import singles.CallableSingle
import singles.ChainedSingle

internal class DormeTixLoader(val dormeTixRepository: LoyaltyProgramStore) : DormeTixHeaderMapper {

    override fun toDormeTixStream(dormeTixHeader: DormeTixHeader): Completable {
        // The header is wrapped in a single and then turned into a completable by
        // SwitchedFunction, which gets this loader and the same header.
        return CallableSingle(DispatchCallable(dormeTixHeader), 1)
            .flatMapCompletable(SwitchedFunction(this, dormeTixHeader))
    }
}

internal class LoyaltyProgramListLoader(private val dormeTixRepository: LoyaltyProgramStore) : LoyaltyProgramRepository {

    override fun fetchLoyaltyPrograms(loyaltyProgramList: List<LoyaltyProgram>): Single<List<LoyaltyProgram>> {
        // The given list is chained with the saved goal ids, combined with the store's goal id
        // stream, and mapped by SwitchedFunction with the original list.
        return ChainedSingle(
            CallableSingle(ListCallable(loyaltyProgramList, 1), 1),
            SavedGoalIdsCallable(dormeTixRepository, 1)
        )
            .combineWith(dormeTixRepository.observeGoalIds())
            .map(SwitchedFunction(this, loyaltyProgramList))
    }
}
