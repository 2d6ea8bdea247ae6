package app.action.delegate

import account.AccountRepository
import app.router.FlowRouter
import app.action.contract.ActionCompleteRegistrationContract
import io.reactivex.Completable
import lj.a_2
import registration.extras.RegistrationAction2

class AccountActionDelegate(
    val actionScreenRouter: FlowRouter,
    @JvmField val accountRepository: AccountRepository
) : ActionCompleteRegistrationContract {
    /**
     * Every action type leaves registration for the app's start (exitApp); the loaded account is
     * reset, so that the start loads it again, only after that call returns without throwing.
     */
    override fun processCompleteRegistrationAction(type: RegistrationAction2) = a_2.of(Completable.fromAction {
        actionScreenRouter.exitApp()
    }.doOnComplete {
        accountRepository.resetAccount()
    })
}
