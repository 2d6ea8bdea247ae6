package app.action.delegate

import account.AccountRepository
import app.action.contract.ClearDataOnLogoutUseCase
import lj.a_2
import tj.e_2

/**
 * The registration chat's log-out clearing: the stored sign-in marker, then the loaded account, as
 * the app's own log-out task clears them (TaskCallable 16). The registration graph builds it from
 * its dependencies' account repository.
 */
class ClearDataOnLogoutUseCaseImpl(
    private val accountRepository: AccountRepository
) : ClearDataOnLogoutUseCase {

    override fun invoke(): a_2 = e_2 {
        accountRepository.clearStoredAccount()
        accountRepository.resetAccount()
    }
}
