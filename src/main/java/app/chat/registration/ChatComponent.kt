package app.chat.registration

import address.edit.EditAddressBottomSheet
import address.edit.InputAddressFragment
import app.renvotor.RegistrationCarWorkTypeDialogFragment
import app.renvotor.RegistrationCarWorkTypeFragment
import app.citylist.CityListFragment
import app.citylist.RegistrationCityListFragment
import app.codeinput.ReferralCodeFragment
import app.confirmcity.ConfirmCityFragment
import app.confirmcity.ConfirmCityLegacyFragment
import app.requisites.RequisitesInputFragment
import registration.camera.RegistrationCameraFragment
import registration.chat.TorsaNoFragment2
import registration.countries.CountriesDialog
import registration.countries.CountriesSheet
import registration.selfemployed.SelfEmployedModeBottomSheet
import calrotix.CalroTixDialog
import calrotix.CalroTixFragment
import app.di26.ComponentDependency
import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService

/**
 * Overloads resolve by the argument's static type, so a subclass passed in gets its parent's
 * method.
 */
abstract class ChatComponent : ComponentDependency {

    /**
     * Each screen, dialog or service that takes members from this component needs its own overload
     * here.
     */
    internal abstract fun inject(target: RegistrationCarWorkTypeDialogFragment)

    internal abstract fun inject(target: RegistrationCarWorkTypeFragment)

    abstract fun inject(target: ReferralCodeFragment)

    abstract fun inject(target: CityListFragment)

    abstract fun inject(target: RequisitesInputFragment)

    abstract fun inject(target: EditAddressBottomSheet)

    abstract fun inject(target: InputAddressFragment)

    abstract fun inject(target: RegistrationCityListFragment)

    abstract fun inject(target: ConfirmCityFragment)

    abstract fun inject(target: ConfirmCityLegacyFragment)

    /**
     * The upload service is injected through the same component as the screens, so it receives the
     * same dependency graph.
     */
    abstract fun inject(target: UploadImageService)

    abstract fun inject(target: TorsaNoFragment2)

    internal abstract fun inject(target: RegistrationCameraFragment)

    abstract fun inject(target: CountriesDialog)

    abstract fun inject(target: CountriesSheet)

    abstract fun inject(target: CalroTixDialog)

    abstract fun inject(target: CalroTixFragment)

    abstract fun inject(target: SelfEmployedModeBottomSheet)

    /**
     * What the registration component reads from this component (its dependencies), one getter a
     * binding.
     */
    abstract fun accountRepository(): account.AccountRepository

    abstract fun bannerHandler(): logout.ObserveLogOutUseCase

    abstract fun cameraRouter(): camera.PhotoScreenNavigator

    abstract fun citiesApi(): app.network.api.CitiesApi

    abstract fun countriesApi(): app.network.api.CountriesApi

    abstract fun dataProvider(): app.order.data.DataProvider

    abstract fun documentUploadApi(): app.network.api.DocumentUploadApi

    abstract fun eventLogger(): driver.logging.EventLogger

    abstract fun featureFlags(): app.features4.FeatureFlags

    abstract fun fileCache(): stories.ShowStoriesUseCase

    abstract fun gson(): com.google.gson.Gson

    abstract fun hashComputer(): camera.HashComputer

    abstract fun itemSender(): app.messaging.ItemSender

    abstract fun keyValueStorage(): app.prefs.KeyValueStorage

    abstract fun maskStorage(): camera.MaskStorage

    abstract fun navigatorLauncher(): app.navigation.contract.NavigatorLauncher

    abstract fun notificationRepository(): repository.NotificationRepository

    abstract fun observeStoriesDeeplinkUseCase(): app.stories.ObserveStoriesDeeplinkUseCase

    abstract fun preferences(): app.data.Preferences

    abstract fun registrationApi(): app.network.api.RegistrationApi

    abstract fun requisitesRouter(): requisites.RequisitesResultListener

    abstract fun requisitesStorage(): requisites.RequisitesStorage

    abstract fun resourceProvider(): app.ui.ResourceProvider

    abstract fun screenRouter(): app.config3.ScreenRouter

    abstract fun showStoriesHandler(): actions.ShowStoriesHandler

    abstract fun stringProvider(): usecase.StoryStreamUseCase

    abstract fun tracker(): analytics4.Tracker

    abstract fun uploadingImageRepository(): repository.UploadingImageRepository
}
