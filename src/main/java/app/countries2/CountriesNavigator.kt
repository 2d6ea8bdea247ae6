/*
 * Declares opening the countries screen on a caller-supplied FragmentManager.
 */
package app.countries2

import androidx.fragment.app.FragmentManager

interface CountriesNavigator {

    fun openCountries(fragmentManager: FragmentManager)
}
