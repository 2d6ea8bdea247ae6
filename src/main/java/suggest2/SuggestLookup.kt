/*
 * Takes a SuggestModel and returns an a_2 for observing that suggestion.
 */
package suggest2

import lj.a_2
import ru.zennomex.driver.data.suggest.api.model.SuggestModel

interface SuggestLookup {

    fun observeSuggest(suggestModel: SuggestModel): a_2
}
