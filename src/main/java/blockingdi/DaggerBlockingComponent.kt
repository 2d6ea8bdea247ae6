package blockingdi

import androidx.lifecycle.ViewModel
import app.blocking.deps.BlockingDependencies
import app.blocking5.BlockingDialog
import app.blocking5.BlockingViewModel
import app.common.CommonDependencies
import app.ui2.SupportLogger
import app.viewmodel2.MapViewModelFactory
import javax.inject.Provider
import logging.deps.LoggingDependencies

/**
 * The blocking dialog's component, as Dagger writes it (its @Component is not in the tree): built by
 * factory().create from the application's common, blocking and logging dependencies, it injects the
 * dialog's view model factory (BlockingViewModel, shared with the host), support log and feature flags.
 */
class DaggerBlockingComponent private constructor(
    private val commonDependencies: CommonDependencies,
    private val blockingDependencies: BlockingDependencies,
    private val loggingDependencies: LoggingDependencies
) {
    fun inject(dialog: BlockingDialog) {
        dialog.viewModelFactory = MapViewModelFactory(mutableMapOf(
            BlockingViewModel::class.java to Provider<ViewModel> { BlockingViewModel() }
        ))
        dialog.supportLog = SupportLogger(commonDependencies.eventSink())
        dialog.features = commonDependencies.getFeatureFlags()
    }

    class Factory {
        fun create(
            commonDependencies: CommonDependencies,
            blockingDependencies: BlockingDependencies,
            loggingDependencies: LoggingDependencies
        ): DaggerBlockingComponent = DaggerBlockingComponent(commonDependencies, blockingDependencies, loggingDependencies)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
