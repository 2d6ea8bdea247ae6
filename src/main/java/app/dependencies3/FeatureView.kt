package app.dependencies3

import addressdetails.AddressDetailsFragment
import addressselector.AddressListFragment
import addressselector.AddressSelectorFragment
import app.di26.ComponentDependency

/**
 * One setter per address fragment; each receives the fragment instance itself.
 */
interface FeatureView : ComponentDependency {
    fun setListener(param: AddressSelectorFragment)
    fun setItems(param: AddressListFragment)
    fun setDetails(param: AddressDetailsFragment)
}
