package app.di18

import androidx.lifecycle.ViewModelProvider.Factory as j0_2
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import app.listeners.ListenerProvider
import app.navigation.contract.NavigatorLauncher
import analytics4.Tracker
import app.analytics5.EventSink
import orderfinish.OrderFinishPresenter

/**
 * Any member added here must be supplied by every component that implements this contract. The
 * application component implements it: the support log, tracker and navigator launcher are the getters
 * it already has under these names (application.ApplicationDependencies, start.di.AppComponent).
 */
interface AppDependencies : ComponentDependencies {

    fun sessionState(): FeatureFlags

    fun getSupportLog(): EventSink

    fun getTracker(): Tracker

    val lifecycleOwner: j0_2

    val defaultValues: ListenerProvider

    val driverProfile: OrderFinishPresenter

    fun getNavigatorLauncher(): NavigatorLauncher
}
