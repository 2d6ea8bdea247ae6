package app.di12

import analytics4.Tracker
import app.analytics5.EventSink
import app.blocking4.BlockingFlagSupplier
import app.features4.FeatureFlags
import app.listeners.ListenerProvider
import app.pipeline2.Converter
import app.pipeline2.ItemsSource
import app.state5.ScreenStateSource
import driver.contracts.ChangeRequestFactory
import resources2.StringResolver
import robot.repository.ChatSource
import robot.repository.RobotAddressRepository
import robot2.RobotDependencies
import schedulers.SchedulerProvider

/**
 * What the robots selector's graph takes from the application component: AppComponentImpl's
 * providers call these getters on every get, and the combined listener comes from the same object.
 */
interface ApplicationDependencies : ListenerProvider {
    fun getTracker(): Tracker
    fun getFeatureFlags(): FeatureFlags
    fun getConverter(): Converter
    fun getChangeRequestFactory(): ChangeRequestFactory
    fun getEventSink(): EventSink
    fun getRobotAddressRepository(): RobotAddressRepository
    fun getStringResolver(): StringResolver
    fun getBlockingFlagSupplier(): BlockingFlagSupplier
    fun getScreenStateSource(): ScreenStateSource
    fun getItemsSource(): ItemsSource
    fun getChatSource(): ChatSource
    fun getSchedulers(): SchedulerProvider
    fun getRobotDependencies(): RobotDependencies
}
