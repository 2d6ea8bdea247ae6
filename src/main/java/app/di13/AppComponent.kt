/*
 * Declares the accessors that an AppComponent exposes on top of ComponentDependencies, with one
 * method per shared service. They cover network, storage, image loading, feature flags, analytics,
 * scheduling and auth, plus camera, suggestion and payment-failed pieces. Holders of an
 * AppComponent call these methods to obtain instances. The interface keeps no state and requires
 * no call order.
 */
package app.di13

import analytics4.Tracker
import app.auth2.AuthDataSource
import camera.HashComputer
import camera.PhotoScreenNavigator
import suggest2.SuggestDismissSource
import app.di26.ComponentDependencies
import app.analytics5.EventSink
import feature.api.FeatureController
import app.features4.FeatureFlags
import flow.FlowStore
import app.imageloading.ImageLoader
import app.listeners.CombinedListener
import camera.MaskStorage
import app.paymentfailed.di.PaymentFailedComponent
import app.network.api.FenteNorApi
import schedulers.SchedulerProvider
import suggest.SuggestViewModel
import app.ride.timer.TaskScheduler

/**
 * Because it extends ComponentDependencies, an AppComponent can be passed anywhere that type is
 * expected.
 */
interface AppComponent : ComponentDependencies {
    fun maskStorage() : MaskStorage
    fun fenteNorApi(): FenteNorApi
    fun flowStore(): FlowStore
    fun suggestDismissSource(): SuggestDismissSource
    fun photoScreenNavigator(): PhotoScreenNavigator
    fun featureController(): FeatureController
    fun imageLoader(): ImageLoader
    fun features(): FeatureFlags
    fun tracker(): Tracker
    fun schedulerProvider(): SchedulerProvider
    fun hashComputer(): HashComputer
    fun eventSink(): EventSink
    fun combinedListener(): CombinedListener
    fun paymentFailedComponent(): PaymentFailedComponent
    fun taskScheduler(): TaskScheduler
    fun suggestViewModel(): SuggestViewModel
    fun authDataSource(): AuthDataSource
}
