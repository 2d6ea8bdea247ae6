package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/** Opens the sheet that newSheet builds (the phone and SMS code sheet) under tag; a sheet already shown stays. */
class ContainerScreenNavigator(private val tag: String, private val newSheet: () -> Fragment) {

    fun navigate(fragmentManager: FragmentManager, containerId: Int) {
        if (fragmentManager.findFragmentByTag(tag) != null) return
        fragmentManager.beginTransaction()
            .add(containerId, newSheet(), tag)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(tag)
            .commit()
    }
}
