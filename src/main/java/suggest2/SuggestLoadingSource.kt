/*
 * Offers loading observation as an a_2 from a single method.
 */
package suggest2

import lj.a_2

interface SuggestLoadingSource {

    fun observeLoading(): a_2
}
