/*
 * Fragment tags taken from the two selector classes' simple names; simpleName is nullable, hence
 * String?.
 */
package app.addresssearch

import address.selector.AddressSelectorFragment2
import addressselector.search.AddressSelectorFragment

internal object AddressSearchTags {
    val addressSelectorTag: String? = AddressSelectorFragment2::class.simpleName
    val addressTextSearchTag: String? = AddressSelectorFragment::class.simpleName
}
