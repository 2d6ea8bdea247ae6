package photocheck.feature

import account.AccountRepository
import app.features4.FeatureFlags
import app.lookup2.Availability
import app.navigation3.RegistrationViewModel
import javax.inject.Provider

/**
 * Builds StartActivity's RegistrationViewModel from the registration check, the account
 * repository and the feature flags; each get() builds a new one.
 */
class RegistrationViewModelFactory(
    private val registrationCheck: Provider<Availability>,
    private val accountRepository: Provider<AccountRepository>,
    private val features: Provider<FeatureFlags>,
    @Suppress("UNUSED_PARAMETER") id: Int
) : Provider<Any> {
    override fun get(): Any =
        RegistrationViewModel(registrationCheck.get(), accountRepository.get(), features.get())
}
