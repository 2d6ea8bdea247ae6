package app.navigation3

import app.account.AccountRepository
import app.features4.FeatureFlags
import app.livedata.SingleEventLiveData
import app.registration.CheckIfNeedToShowRegistrationUseCase
import base.viewmodel.BaseViewModel

class RegistrationViewModel(
    private val checkIfNeedToShowRegistrationUseCase: CheckIfNeedToShowRegistrationUseCase,
    private val accountRepository: AccountRepository,
    private val features: FeatureFlags,
) : BaseViewModel() {

    /**
     * Observers receive ScreenState values from this holder to decide which screen to show.
     */
    val screens = SingleEventLiveData<ScreenState>()

}
