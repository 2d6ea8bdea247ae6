/*
 * Declares three setters that each accept a different address-selector fragment type.
 */
package app.dependencies3

import address.selector.AddressSelectorFragment
import address.selector.AddressSelectorFragment2 as AddressListFragment
import addressselector.search.AddressSelectorFragment as AddressDetailsFragment
import app.di26.ComponentDependency

internal interface FeatureView : ComponentDependency {
    fun setListener(param: AddressSelectorFragment)
    fun setItems(param: AddressListFragment)
    fun setDetails(param: AddressDetailsFragment)
}
