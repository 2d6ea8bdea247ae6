package app.data.repository

import account.AccountRepository
import app.dashboard.di2.FeatureGate
import app.driver.model.DriverProfile
import app.network.api.ProfileApi
import app.orders.api2.DetailsSource
import app.required.AppRequiredDataProvider
import dashboard.mapper.PriorityLevelMapper
import lj.w_2
import schedulers.SchedulerProvider

internal class DriverProfileRepositoryImpl(
    private val schedulers: SchedulerProvider,
    private val appRequiredDataRepository: AppRequiredDataProvider,
    private val driverProfileApi: ProfileApi,
    @JvmField val driverProfileMapper: PriorityLevelMapper,
    @JvmField val isDriverRegistrationPassedUseCase: FeatureGate,
    @JvmField val accountRepository: AccountRepository,
) : DetailsSource {
    /**
     * Each call requests the profile from ProfileApi anew and converts the response through
     * driverProfileMapper into a DriverProfile, with the registration and current profile flags.
     */
    override fun observe(): w_2<DriverProfile> {
        return driverProfileApi.getProfile()
            .q {
                driverProfileMapper(
                    it,
                    isDriverRegistrationPassedUseCase.isEnabled(),
                    accountRepository.getAccount()?.isCurrentProfileFlagSet() ?: false
                )
            }
    }
}
