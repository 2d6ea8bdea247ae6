/*
 * Opens CountryFragment after logging an analytics event, and first replaces any instance already
 * registered under its tag.
 */
package app.countries2

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.auth.country.CountryFragment
import authanalytics.AuthAnalyticsUseCase
import ru.zennomex.driver.R

class CountriesNavigatorImpl(private val authAnalyticsUseCase: AuthAnalyticsUseCase) : CountriesNavigator {

    override fun openCountries(fragmentManager: FragmentManager) {
        authAnalyticsUseCase.trackResourceEvent(R.string.support_log_client_move_to_countries_screen)

        val tag = CountryFragment.TAG
        val recentFragment = fragmentManager.findFragmentByTag(tag)

        // commitNow removes the old fragment synchronously, before the add below reuses its tag.
        // It is permitted because this removal is not put on the back stack.
        recentFragment?.let {
            fragmentManager.beginTransaction().remove(it).commitNow()
        }

        val fragment = CountryFragment()

        // The fragment is added without a container id and recorded on the back stack under the
        // tag. commit runs asynchronously.
        fragmentManager
            .beginTransaction()
            .add(fragment, tag)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(tag)
            .commit()
    }
}
