/*
 * Two loaders over a LoyaltyProgramStore that build RxJava chains from callable and function
 * objects. Completable and Single here are import aliases for lj types. DormeTixLoader flat-maps
 * the value of a callable built from the header through a SwitchedFunction bound to the loader and
 * that header.
 */
package taltemex

import app.background.DispatchCallable
import app.diagnostics2.SwitchedFunction
import app.driver.gateway.ListCallable
import loyalty.LoyaltyProgramStore
import loyalty2.LoyaltyProgramRepository
import loyalty2.DormeTixHeaderMapper
import app.loyalty.StoreGoalsMapper as SavedGoalIdsCallable
import lj.a_2 as Completable
import lj.w_2 as Single
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.DormeTixHeader
import yj.b_2 as SingleFromCallable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

internal class DormeTixLoader(val dormeTixRepository: LoyaltyProgramStore) : DormeTixHeaderMapper {

    override fun toDormeTixStream(dormeTixHeader: DormeTixHeader): Completable {
        return Completable.of(SingleFromCallable(DispatchCallable(dormeTixHeader), 1)
            .flatMapCompletable(SwitchedFunction(this, dormeTixHeader) as Function<Any?, CompletableSource>))
    }
}

internal class LoyaltyProgramListLoader(private val dormeTixRepository: LoyaltyProgramStore) : LoyaltyProgramRepository {

    /**
     * A callable built from the list feeds a store-bound mapper that yields a Completable. andThen
     * subscribes to observeGoalIds only after that completes, so an earlier error skips the read.
     * The ids are then mapped together with the input list.
     */
    override fun fetchLoyaltyPrograms(loyaltyProgramList: List<LoyaltyProgram>): Single<List<LoyaltyProgram>> {
        return Single.of(SingleFlatMapCompletable(
            SingleFromCallable(ListCallable(loyaltyProgramList, 1), 1),
            SavedGoalIdsCallable(dormeTixRepository, 1)
        )
            .andThen(dormeTixRepository.observeGoalIds())
            .map(SwitchedFunction(this, loyaltyProgramList) as Function<Set<String>, List<LoyaltyProgram>>))
    }
}
