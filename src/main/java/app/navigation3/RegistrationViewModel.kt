/*
 * Holds a registration check, the account repository and feature flags as public properties, and
 * exposes a SingleEventLiveData of ScreenState through which a view can observe navigation
 * targets.
 */
package app.navigation3

import account.AccountRepository
import app.features4.FeatureFlags
import app.livedata.SingleEventLiveData
import app.lookup2.Availability as CheckIfNeedToShowRegistrationUseCase
import base.viewmodel.BaseViewModel

class RegistrationViewModel(
    val checkIfNeedToShowRegistrationUseCase: CheckIfNeedToShowRegistrationUseCase,
    val accountRepository: AccountRepository,
    val features: FeatureFlags,
) : BaseViewModel() {

    val screens = SingleEventLiveData<ScreenState>()

}
