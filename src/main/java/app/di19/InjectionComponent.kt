package app.di19

import app.dialogs2.DialogsFragment
import veldatra.HelpBottomSheetDialog

/**
 * The dialogs menu's component (DaggerAppComponent): injects the help sheet and the dialogs host.
 */
interface InjectionComponent {
    fun inject(dialog: HelpBottomSheetDialog)

    fun inject(fragment: DialogsFragment)
}
