/*
 * Exposes the suggest repository's loading stream, unchanged, as the loading source.
 */
package suggest3

import lj.a_2
import suggest.SuggestViewModel
import suggest2.SuggestLoadingSource

class SuggestSecondarySource(
    private val suggestsRepository: SuggestViewModel,
) : SuggestLoadingSource {
    override fun observeLoading(): a_2 {
        return suggestsRepository.observeLoading()
    }
}
