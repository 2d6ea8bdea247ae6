/*
 * Performs the fragment's current recovery step. INSTALL_APP opens the market page for the TWO_GIS
 * navigator package. SET_APP_AS_DEFAULT starts the settings update chain, whose progress reaches
 * loadingLiveData through a LoadingObserver.
 */
package app.install

import java.util.concurrent.atomic.AtomicReference
import app.orderoffer.StatusConsumer
import app.runtime.dispatch.DispatchingConsumer
import navigator.NavigatorApp

class ExecuteStepAction(private val fragment: IssueDetailsFragment): () -> Unit {
    override fun invoke() {
        with(fragment.viewModel) {
            // A null step or any other step does nothing.
            when (stepLiveData.value) {
                RecoveryAction.INSTALL_APP -> {
                    navigationActions.playMarketRouter.openMarket(NavigatorApp.TWO_GIS.packageName)
                }
                RecoveryAction.SET_APP_AS_DEFAULT -> {
                    val useCase = navigationActions.setDefaultNavigatorUseCase
                    val navigatorId = NavigatorApp.TWO_GIS.position
                    // Shared between the update step and the final step of the chain
                    val reference = AtomicReference<Any>()
                    // The chain is given the scheduler provider's newThread and trampoline
                    // schedulers and reports to a new LoadingObserver.
                    useCase.sendSettingsUseCase.execute()
                        .r(StatusConsumer(reference, useCase, navigatorId))
                        .p(DispatchingConsumer(reference, useCase))
                        .C(schedulerProvider.newThread())
                        .w(schedulerProvider.trampoline())
                        .d(LoadingObserver())
                }
                else -> {
                }
            }
        }
    }
}
