package app.navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows the navigator picker in a fragment manager under one tag, so that it holds at most one. */
class ToNavigatorRouter {

    fun removeNavigator(fragmentManager: FragmentManager) {
        val navigator = fragmentManager.findFragmentByTag(TAG) ?: return
        fragmentManager.beginTransaction().remove(navigator).commitAllowingStateLoss()
    }

    fun showNavigator(fragmentManager: FragmentManager, navigator: Fragment) {
        fragmentManager.beginTransaction().add(navigator, TAG).commitAllowingStateLoss()
    }

    private companion object {
        const val TAG = "ru.zennomex.driver.FRAGMENT_TAG_NAVIGATOR"
    }
}
