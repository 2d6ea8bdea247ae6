/*
 * Exposes the repository's stream of suggests, unchanged, as the selection source for suggestions.
 */
package suggest3

import lj.a_2
import suggest.SuggestViewModel
import suggest2.SuggestSelectionSource

class SuggestSelectionRepositorySource(
    private val suggestsRepository: SuggestViewModel,
) : SuggestSelectionSource {
    override fun observeSelection(): a_2 {
        return suggestsRepository.observeSuggests()
    }
}
