/*
 * Reports the suggest repository's keyboard-visibility stream as the enabled flag for suggestions.
 */
package suggest3

import lj.w_2
import suggest.SuggestViewModel
import suggest2.SuggestEnabledSource

class SuggestFlagSource(
    private val suggestRepository: SuggestViewModel,
) : SuggestEnabledSource {
    override fun observeEnabled(): w_2<Boolean> {
        return suggestRepository.observeKeyboardVisible()
    }
}
