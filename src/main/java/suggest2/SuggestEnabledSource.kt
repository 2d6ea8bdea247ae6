/*
 * Offers enabled observation as a Boolean-typed w_2 from one method.
 */
package suggest2

import lj.w_2

interface SuggestEnabledSource {

    fun observeEnabled(): w_2<Boolean>
}
