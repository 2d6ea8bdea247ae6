package appinit

import io.reactivex.functions.Action
import ru.zennomex.driver.initializer.ApplicationInfrastructureInitializerImpl
import timber.log.Timber

/**
 * Runs off the main thread once the graph is built. The initializer's work (Crashlytics and the
 * rest) is done when it is constructed; this records that it is in place.
 */
class InfrastructureInitAction(private val initializer: ApplicationInfrastructureInitializerImpl) : Action {
    override fun run() = Timber.i("Infrastructure initialized: %s", initializer)
}
