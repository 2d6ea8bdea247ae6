/*
 * Implements OfferSource for personal goals: whether the offer is enabled depends on the goal ids
 * saved in the LoyaltyProgramStore, and the offer state comes from the repository's progress state
 * handed to DispatchFunction.
 */
package app.loyalty

import app.features4.FeatureFlags
import app.map.visibility.DispatchFunction
import app.offer.source.OfferSource
import lj.a_2
import lj.o_2
import loyalty.LoyaltyProgramRepository
import loyalty.LoyaltyProgramStore
import oj.i_2

class PersonalGoalsInteractor(
        @JvmField val loyaltyProgramRepository: LoyaltyProgramRepository,
        @JvmField val dormeTixRepository: LoyaltyProgramStore,
        @JvmField val features: FeatureFlags
) : OfferSource {

    /**
     * Enabled is true only when at least one goal id is saved, because NonEmptySetMapper turns the
     * set into that Boolean and an empty set yields false.
     */
    override fun observeEnabled(): o_2<Boolean> {
        return dormeTixRepository.getSavedGoalIds()
                .R(NonEmptySetMapper)
                .u()
    }

    /**
     * DispatchFunction receives this interactor and is cast to an RxJava Function from Instant to
     * CompletableSource before being passed to m.
     */
    override fun getOfferState(): a_2 {
        return loyaltyProgramRepository.getProgressState()
                .m(DispatchFunction(this) as io.reactivex.functions.Function<org.threeten.bp.Instant, io.reactivex.CompletableSource>)
    }

    private object NonEmptySetMapper : i_2<Set<*>, Boolean> {
        override fun apply(set: Set<*>): Boolean {
            return set.isNotEmpty()
        }
    }

}
