/*
 * Logs the user out by calling, in the order written, stopUploading, getSession with
 * createBackoffRetry() and the io scheduler passed to C, provideResult, the logout clearing use
 * case and clearImages, then linking each result with f. The last step opens the login flow
 * through the router. Any type other than LOG_OUT is logged through Timber and answered with
 * tj.i_2.a.
 */
package app.action.delegate

import app.action.contract.ActionLogOutContract
import app.data.Preferences as AuthGateway
import app.order.data.DataProvider
import app.action.contract.ClearDataOnLogoutUseCase
import app.router.ReturnToAuthScreenRouter
import schedulers.SchedulerProvider
import app.retry.createBackoffRetry
import app.images.DeleteAllImagesForUploadDataUseCaseImpl
import app.images.StopImagesUploadingUseCaseImpl
import registration.extras.RegistrationAction2
import registration.extras.RegistrationAction2.LOG_OUT
import javax.inject.Inject
import timber.log.Timber

class ActionLogOutDelegate @Inject constructor(
    private val authGateway: AuthGateway,
    private val notifyTokenExpiredUseCase: DataProvider,
    private val clearDataOnLogoutUseCase: ClearDataOnLogoutUseCase,
    val router: ReturnToAuthScreenRouter,
    private val schedulerProvider: SchedulerProvider,
    private val deleteAllImagesForUploadDataUseCaseImpl: DeleteAllImagesForUploadDataUseCaseImpl,
    private val stopImagesUploadingUseCaseImpl: StopImagesUploadingUseCaseImpl
) : ActionLogOutContract {
    override fun processLogOutAction(type: RegistrationAction2): lj.a_2 {
        return when (type) {
            LOG_OUT -> {
                // Each use-case call in this chain runs at once while the chain is being
                // assembled, in written order. openLoginFlow alone sits inside a lambda handed to
                // tj.e_2, so assembling the chain does not open the login flow.
                stopImagesUploadingUseCaseImpl.uploadManager.stopUploading()
                    .f(tj.l_2(authGateway.getSession()
                        .E<Any>()
                        .n(createBackoffRetry()))
                        .C(schedulerProvider.io()))
                    .f(notifyTokenExpiredUseCase.provideResult())
                    .f(clearDataOnLogoutUseCase())
                    .f(deleteAllImagesForUploadDataUseCaseImpl.imagesRepository.clearImages())
                    .f(tj.e_2 { router.openLoginFlow() })
            }
            else -> {
                // An unexpected type is logged instead of thrown, so processActionType still gets
                // a value to join with its stub messages.
                Timber.e(Exception("action $type wasn't consumed by ActionLogOutDelegateUseCase"))
                tj.i_2.a
            }
        }
    }
}
