package suggest2

import lj.a_2

/**
 * Offers selection observation as an a_2 from a single method.
 */
interface SuggestSelectionSource {

    fun observeSelection(): a_2
}
