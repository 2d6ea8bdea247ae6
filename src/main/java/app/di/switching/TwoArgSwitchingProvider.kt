package app.di.switching

import app.loyaltyprogram.LoyaltyProgramRepositoryImpl
import app.loyaltyprogram.LoyaltyProgramStatusMapper
import app.loyaltyprogram.LoyaltyProgramViewModel
import app.loyaltyprogram.LoyaltyStatusSource
import app.network.api.LoyaltyApi
import javax.inject.Provider
import schedulers.SchedulerProvider

/**
 * A provider built from two others; id picks what get() builds from their values, a new object on
 * each call. 20: the loyalty program repository (API, status mapper); 21: its view model (status
 * source, schedulers).
 */
class TwoArgSwitchingProvider(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val id: Int
) : Provider<Any> {

    override fun get(): Any = when (id) {
        20 -> LoyaltyProgramRepositoryImpl(first.get() as LoyaltyApi, second.get() as LoyaltyProgramStatusMapper)
        21 -> LoyaltyProgramViewModel(first.get() as LoyaltyStatusSource, second.get() as SchedulerProvider)
        else -> throw AssertionError(id)
    }
}
