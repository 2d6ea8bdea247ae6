package app.wiring2

import app.belrinex.BelriNexPositionsFragment
import app.belrinex.BelriNexPositionsViewModel
import app.listeners.ListenerProvider
import belrinex.domain.BelriNexPositionsUseCase

/**
 * The port queue sheet's component, as Dagger writes it (its @Component is not in the tree): built
 * from the application's dependencies, it makes one view model and hands it, the analytics and the
 * app's feature mediator (the application's ListenerProvider) to the sheet. The module argument
 * holds no state and is null.
 */
class SelfEmployedViewModelCreator(
    private val dependencies: SelfEmployedDependencies,
    @Suppress("unused") private val module: Any?
) : SelfEmployedView {

    private val viewModel by lazy {
        BelriNexPositionsViewModel(
            BelriNexPositionsUseCase(dependencies.getDeviceInfo()),
            dependencies.getSchedulers(),
            dependencies.getAnalytics()
        )
    }

    override fun render(fragment: BelriNexPositionsFragment) {
        fragment.viewModel = viewModel
        fragment.analytics = dependencies.getAnalytics()
        fragment.featureMediator = (dependencies as ListenerProvider).combinedListener
    }
}
