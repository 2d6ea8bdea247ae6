package navigationdi

import analytics4.Tracker
import app.analytics5.EventSink
import app.demandmap.di.FeatureMediatorProvider
import app.setting.IntSetting
import schedulers.SchedulerProvider

/** What the navigation controls (NavigationControlsFragment) read from the application's component. */
interface NavigationControlsDependencies {
    /** The component that hands out the screens' feature mediator. */
    fun featureComponent(): FeatureMediatorProvider
    fun analytics(): Tracker
    fun supportLog(): EventSink
    fun schedulerProvider(): SchedulerProvider
    /** The speed excess setting that SpeedExcessViewModel starts from. */
    fun speedExcessSetting(): IntSetting
}
