/*
 * Uses the suggest repository's query stream, unchanged, as the title of the suggestions.
 */
package suggest3

import lj.o_2
import suggest.SuggestViewModel
import suggest2.SuggestTitleSource

class SuggestStringSource(
    private val suggestsRepository: SuggestViewModel,
) : SuggestTitleSource {
    override fun observeTitle(): o_2<String> {
        return suggestsRepository.observeQuery()
    }
}
