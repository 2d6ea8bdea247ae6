/*
 * Dependency contract for the stories feature: one getter for each collaborator it needs, on top
 * of ComponentDependencies. Several return types come from aliased imports. StoriesCache,
 * StoriesRepository, StoriesStore, StoryRouter and FragmentLauncher therefore name classes
 * declared under other names in other packages.
 */
package app.di14

import analytics4.Tracker
import app.analytics5.EventSink
import app.actions3.CompletableAction
import app.broadcast.IntentReceiver
import app.callbacks3.FragmentCallback
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import app.issues.LogoutDependencies
import app.lifecycle.ActivityGate
import app.navigation.callbacks.IntentLauncher
import app.pipeline2.Converter
import app.pipeline2.ItemsSource
import safety.CallbackUnsafe as FragmentLauncher
import app.settings.AppSettings
import app.setting.IntSetting
import app.setting.ObjectSetting
import app.shared.command.TextExecutor
import notification.NotificationManagerProxy as StoriesCache
import proxy.AudioManagerProxy as StoriesRepository
import proxy.ResponseManagerProxy as StoriesStore
import navigation.YandexNavigationAppsManagerProxy as StoryRouter
import driver.contracts.BooleanProvider
import driver.contracts.ChangeRequestFactory
import driver.contracts.StringPredicate
import driver.navigation.NavigationDialogLauncher
import navigator.NavigatorStore
import schedulers.SchedulerProvider

internal interface StoriesComponent : ComponentDependencies {

    fun getIntSetting(): IntSetting
    /**
     * StoriesCache is an import alias for NotificationManagerProxy.
     */
    fun getStoriesCache(): StoriesCache
    fun getActivityGate(): ActivityGate
    /**
     * StoriesStore is an import alias for ResponseManagerProxy.
     */
    fun getStoriesStore(): StoriesStore
    fun getBooleanProvider(): BooleanProvider
    fun getConverter(): Converter
    fun getTracker(): Tracker
    fun getChangeRequestFactory(): ChangeRequestFactory
    /**
     * StoryRouter is an import alias for a navigation-apps manager proxy from the navigation
     * package.
     */
    fun getStoryRouter(): StoryRouter
    fun getItemsSource(): ItemsSource
    fun getIntentReceiver(): IntentReceiver
    fun getIntentLauncher(): IntentLauncher
    /**
     * FragmentLauncher is an import alias for CallbackUnsafe from the safety package.
     */
    fun getFragmentLauncher(): FragmentLauncher
    fun getNavigatorStore(): NavigatorStore
    fun getLogoutDependencies(): LogoutDependencies
    fun getSchedulerProvider(): SchedulerProvider
    fun getFragmentCallback(): FragmentCallback
    /**
     * StoriesRepository is an import alias for AudioManagerProxy.
     */
    fun getStoriesRepository(): StoriesRepository
    fun getEventSink(): EventSink
    fun getNavigationDialogLauncher(): NavigationDialogLauncher
    fun getCompletableAction(): CompletableAction
    fun getAppSettings(): AppSettings
    fun getStringPredicate(): StringPredicate
    fun getFeatureFlags(): FeatureFlags
    fun getTextExecutor(): TextExecutor
    fun getObjectSetting(): ObjectSetting
}
