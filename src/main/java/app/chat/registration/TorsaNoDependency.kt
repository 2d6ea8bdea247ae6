/*
 * Lists every object the registration chat component reads from its host, each as a getter with no
 * default body, so an implementation must provide all of them. `ChatComponentProvider` passes the
 * whole interface into the component, and it also calls `settingsDependencies()` and
 * `loggerFactory()` directly so it can hand those results over as separate constructor arguments.
 */
package app.chat.registration

import analytics4.Tracker as AnalyticsTracker
import app.city.CityProvider
import app.city.CityRepository
import app.device2.DeviceInfoProvider
import app.errors.ErrorReporter
import app.files.FileStorage
import app.files.FileUploader
import app.location.LocationPermissionChecker
import geo.LocationProvider
import app.location.LocationRepository
import app.paymentfailed.di.PaymentFailedComponent as LoggerFactory
import app.media.ImageCompressor
import app.imageloading.ImageLoader
import navigation.Navigator
import app.network.ApiFactory
import registration.impl.ConnectivityChecker
import app.network.NetworkClient
import app.network.NetworkErrorHandler
import app.notifications.PushNotificationHandler
import app.preferences.PreferencesStorage
import app.profile.ProfileInteractor
import app.store.ProfileRepository
import app.profile.ProfileStorage
import app.ui.ResourceProvider
import session.SessionManager
import app.support.SupportRepository
import app.time.TimeProvider
import features.FeatureToggles
import com.google.gson.Gson
import ru.zennomex.driver.core.di.dependency.ComponentDependencies
import settings.api.SettingsDependencies

interface TorsaNoDependency : ComponentDependencies {

    /**
     * `AnalyticsTracker` is an import alias of `analytics4.Tracker`, the same type that
     * `tracker()` returns further down. Two getters therefore expose one type.
     */
    fun analyticsTracker(): AnalyticsTracker

    fun navigator(): Navigator

    fun profileRepository(): ProfileRepository

    fun networkClient(): NetworkClient

    fun locationProvider(): LocationProvider

    fun networkErrorHandler(): NetworkErrorHandler

    fun resourceProvider(): ResourceProvider

    fun locationRepository(): LocationRepository

    fun apiFactory(): ApiFactory

    fun imageLoader(): ImageLoader

    fun sessionManager(): SessionManager

    fun preferencesStorage(): PreferencesStorage

    fun imageCompressor(): ImageCompressor

    fun fileStorage(): FileStorage

    fun locationPermissionChecker(): LocationPermissionChecker

    fun featureToggles(): FeatureToggles

    fun deviceInfoProvider(): DeviceInfoProvider

    fun fileUploader(): FileUploader

    fun profileInteractor(): ProfileInteractor

    fun cityRepository(): CityRepository

    /**
     * `LoggerFactory` is an import alias for `PaymentFailedComponent`. `ChatComponentProvider`
     * requires this result to be non-null and passes it to the component as its own constructor
     * argument.
     */
    fun loggerFactory(): LoggerFactory

    fun profileStorage(): ProfileStorage

    fun connectivityChecker(): ConnectivityChecker

    fun cityProvider(): CityProvider

    fun timeProvider(): TimeProvider

    fun pushNotificationHandler(): PushNotificationHandler

    fun gson(): Gson

    /**
     * `ChatComponentProvider` calls this once per component build. It fails with
     * `NullPointerException` if the implementation returns null.
     */
    fun settingsDependencies(): SettingsDependencies

    fun supportRepository(): SupportRepository

    fun errorReporter(): ErrorReporter

    /**
     * What the component (RegistrationComponent) reads from these dependencies, one getter a
     * binding.
     */
    fun accountRepository(): account.AccountRepository

    /**
     * From here on, the getters name their return types with full package paths instead of
     * imports. Several of these types share simple names with imported types, such as the
     * `Tracker` returned by `tracker()`.
     */
    fun bannerHandler(): logout.ObserveLogOutUseCase

    /**
     * `cameraRouter`, `hashComputer` and `maskStorage` all return types from the `camera` package,
     * so the camera target injected by `ChatComponent` can be supplied from this one interface.
     */
    fun cameraRouter(): camera.PhotoScreenNavigator

    fun citiesApi(): app.network.api.CitiesApi

    fun countriesApi(): app.network.api.CountriesApi

    fun dataProvider(): app.order.data.DataProvider

    fun documentUploadApi(): app.network.api.DocumentUploadApi

    fun eventLogger(): driver.logging.EventLogger

    fun featureFlags(): app.features4.FeatureFlags

    fun fileCache(): stories.ShowStoriesUseCase

    fun hashComputer(): camera.HashComputer

    fun itemSender(): app.messaging.ItemSender

    /**
     * `keyValueStorage()`, `preferences()` and `preferencesStorage()` return three distinct types,
     * so each must be implemented on its own.
     */
    fun keyValueStorage(): app.prefs.KeyValueStorage

    fun maskStorage(): camera.MaskStorage

    fun navigatorLauncher(): app.navigation.contract.NavigatorLauncher

    fun notificationRepository(): repository.NotificationRepository

    fun observeStoriesDeeplinkUseCase(): app.stories.ObserveStoriesDeeplinkUseCase

    fun preferences(): app.data.Preferences

    fun registrationApi(): app.network.api.RegistrationApi

    fun requisitesRouter(): requisites.RequisitesResultListener

    fun requisitesStorage(): requisites.RequisitesStorage

    fun screenRouter(): app.config3.ScreenRouter

    fun stringProvider(): usecase.StoryStreamUseCase

    fun tracker(): analytics4.Tracker

    fun uploadingImageRepository(): repository.UploadingImageRepository
}
