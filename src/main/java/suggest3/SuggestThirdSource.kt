/*
 * Exposes the suggest repository's clear stream as the signal for dismissing suggestions.
 */
package suggest3

import lj.a_2
import suggest.SuggestViewModel
import suggest2.SuggestDismissSource

class SuggestThirdSource(
    private val suggestsRepository: SuggestViewModel,
) : SuggestDismissSource {
    override fun observeDismiss(): a_2 {
        return suggestsRepository.observeClear()
    }
}
