/*
 * Offers dismiss observation as an a_2 from a single method.
 */
package suggest2

import lj.a_2

interface SuggestDismissSource {
    fun observeDismiss(): a_2
}
