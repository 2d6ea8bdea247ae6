package app.action.delegate

import account.AccountRepository
import app.router.FlowRouter
import contracts.ChatRepository
import io.reactivex.Completable
import registration.extras.RegistrationActionType

class AccountActionDelegate(
    val actionScreenRouter: FlowRouter,
    @JvmField val accountRepository: AccountRepository
) : ChatRepository {
    /**
     * Every action type opens the about-you screen; removeMe runs only after that call returns
     * without throwing.
     */
    override fun handleAccountAction(action: RegistrationActionType) = Completable.fromAction {
        actionScreenRouter.actionAboutYou()
    }.doOnComplete {
        accountRepository.removeMe()
    }
}
