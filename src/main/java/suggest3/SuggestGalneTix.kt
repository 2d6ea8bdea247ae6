/*
 * Passes each given string straight to the suggest repository as its query.
 */
package suggest3

import suggest.SuggestViewModel
import suggest2.SettingsProvider

class SuggestGalneTix(
    private val suggestsRepository: SuggestViewModel,
) : SettingsProvider {
    override fun execute(link: String) {
        suggestsRepository.setQuery(link)
    }
}
