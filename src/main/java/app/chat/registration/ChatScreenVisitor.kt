package app.chat.registration

import address.edit.EditAddressBottomSheet
import address.edit.InputAddressFragment
import app.citylist.CityListFragment
import app.citylist.RegistrationCityListFragment
import app.codeinput.ReferralCodeFragment
import app.confirmcity.ConfirmCityFragment
import app.confirmcity.ConfirmCityLegacyFragment
import app.renvotor.RegistrationCarWorkTypeDialogFragment
import app.renvotor.RegistrationCarWorkTypeFragment
import app.requisites.RequisitesInputFragment
import calrotix.CalroTixDialog
import calrotix.CalroTixFragment
import registration.camera.RegistrationCameraFragment
import registration.chat.TorsaNoFragment2
import registration.countries.CountriesDialog
import registration.countries.CountriesSheet
import registration.selfemployed.SelfEmployedModeBottomSheet
import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService

/**
 * The registration chat's component with one named injector per target, as RegistrationComponent
 * implements them; ChatComponent's inject overloads hand on to them.
 */
abstract class ChatScreenVisitor : ChatComponent() {

    abstract fun injectConfirmCityLegacyFragment(fragment: ConfirmCityLegacyFragment)

    abstract fun injectConfirmCityFragment(fragment: ConfirmCityFragment)

    abstract fun injectRegistrationCameraFragment(fragment: RegistrationCameraFragment)

    abstract fun injectRegistrationCarWorkTypeDialogFragment(fragment: RegistrationCarWorkTypeDialogFragment)

    abstract fun injectRequisitesInputFragment(fragment: RequisitesInputFragment)

    abstract fun injectCalroTixDialog(dialog: CalroTixDialog)

    abstract fun injectCalroTixFragment(fragment: CalroTixFragment)

    abstract fun injectRegistrationCarWorkTypeFragment(fragment: RegistrationCarWorkTypeFragment)

    abstract fun injectCountriesDialog(dialog: CountriesDialog)

    abstract fun injectCountriesSheet(sheet: CountriesSheet)

    abstract fun injectUploadImageService(service: UploadImageService)

    abstract fun injectEditAddressBottomSheet(sheet: EditAddressBottomSheet)

    abstract fun injectInputAddressFragment(fragment: InputAddressFragment)

    abstract fun injectSelfEmployedModeBottomSheet(sheet: SelfEmployedModeBottomSheet)

    abstract fun injectCityListFragment(fragment: CityListFragment)

    abstract fun injectRegistrationCityListFragment(fragment: RegistrationCityListFragment)

    abstract fun injectTorsaNoFragment(fragment: TorsaNoFragment2)

    abstract fun injectTorsaNoFragment2(fragment: TorsaNoFragment2)

    abstract fun injectReferralCodeFragment(fragment: ReferralCodeFragment)

    override fun inject(target: RegistrationCarWorkTypeDialogFragment) = injectRegistrationCarWorkTypeDialogFragment(target)

    override fun inject(target: RegistrationCarWorkTypeFragment) = injectRegistrationCarWorkTypeFragment(target)

    override fun inject(target: ReferralCodeFragment) = injectReferralCodeFragment(target)

    override fun inject(target: CityListFragment) = injectCityListFragment(target)

    override fun inject(target: RequisitesInputFragment) = injectRequisitesInputFragment(target)

    override fun inject(target: EditAddressBottomSheet) = injectEditAddressBottomSheet(target)

    override fun inject(target: InputAddressFragment) = injectInputAddressFragment(target)

    override fun inject(target: RegistrationCityListFragment) = injectRegistrationCityListFragment(target)

    override fun inject(target: ConfirmCityFragment) = injectConfirmCityFragment(target)

    override fun inject(target: ConfirmCityLegacyFragment) = injectConfirmCityLegacyFragment(target)

    override fun inject(target: UploadImageService) = injectUploadImageService(target)

    override fun inject(target: TorsaNoFragment2) = injectTorsaNoFragment2(target)

    override fun inject(target: RegistrationCameraFragment) = injectRegistrationCameraFragment(target)

    override fun inject(target: CountriesDialog) = injectCountriesDialog(target)

    override fun inject(target: CountriesSheet) = injectCountriesSheet(target)

    override fun inject(target: CalroTixDialog) = injectCalroTixDialog(target)

    override fun inject(target: CalroTixFragment) = injectCalroTixFragment(target)

    override fun inject(target: SelfEmployedModeBottomSheet) = injectSelfEmployedModeBottomSheet(target)
}
