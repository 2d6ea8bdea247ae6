/*
 * Declares the set of targets that the registration chat component can inject, one `inject`
 * overload per screen, dialog, bottom sheet or service type. Kotlin picks the overload from the
 * argument's static type, so each target needs its own declaration here. The class also implements
 * `ComponentDependency`. `ChatComponentProvider` returns a `RegistrationComponent` instance as
 * this type, so that class supplies the bodies of these abstract methods.
 */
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

abstract class ChatComponent : ComponentDependency {

    /**
     * `internal` limits this overload to callers in the same module. The car work-type dialog, the
     * car work-type fragment and the camera fragment are the three targets restricted this way;
     * all the other overloads are public.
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
     * The only target here that is a service rather than a UI screen, so this component is also
     * used outside fragment lifecycles.
     */
    abstract fun inject(target: UploadImageService)

    abstract fun inject(target: TorsaNoFragment2)

    internal abstract fun inject(target: RegistrationCameraFragment)

    abstract fun inject(target: CountriesDialog)

    abstract fun inject(target: CountriesSheet)

    abstract fun inject(target: CalroTixDialog)

    abstract fun inject(target: CalroTixFragment)

    abstract fun inject(target: SelfEmployedModeBottomSheet)
}
