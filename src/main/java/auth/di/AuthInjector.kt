/*
 * Abstract injector for the auth screens: AuthActivity, the phone-and-SMS bottom sheet,
 * IxtaVexFragment, CountryFragment, the SMS code sheet and PhoneAuthFragment. It is also
 * Navigable.
 */
package auth.di

import app.auth.country.CountryFragment
import app.auth.phone.PhoneAuthFragment
import app.navigation4.Navigable
import app.smscode.ui.SmsCodeBottomSheetFragment
import auth.phone.sheet.AuthPhoneAndSmsBottomSheet
import ixtavex.IxtaVexFragment
import ru.zennomex.driver.feature.auth.authscreen.presentation.ui.AuthActivity

abstract class AuthInjector : Navigable {
    abstract fun injectAuthActivity(component: AuthActivity)

    abstract fun injectVerification(component: AuthPhoneAndSmsBottomSheet)

    abstract fun injectIxtaVexFragment(component: IxtaVexFragment)

    /**
     * Overloaded with the next inject; the compiler picks one by the argument's static type.
     */
    abstract fun inject(component: CountryFragment)

    abstract fun inject(component: SmsCodeBottomSheetFragment)

    abstract fun injectPhoneAuthFragment(component: PhoneAuthFragment)
}
