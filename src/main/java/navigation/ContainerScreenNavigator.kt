package navigation

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import auth.phone.sheet.AuthPhoneAndSmsBottomSheet

/** Opens the phone and SMS code sheet over the welcome screen; a sheet already shown stays. */
class ContainerScreenNavigator {

    fun navigate(fragmentManager: FragmentManager, containerId: Int) {
        val tag = AuthPhoneAndSmsBottomSheet.TAG
        if (fragmentManager.findFragmentByTag(tag) != null) return
        fragmentManager.beginTransaction()
            .add(containerId, AuthPhoneAndSmsBottomSheet(), tag)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(tag)
            .commit()
    }
}
