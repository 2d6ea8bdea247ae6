/*
 * Offers suggestion presentation models as an o_2 from one method.
 */
package suggest2

import lj.o_2
import ru.zennomex.driver.data.suggest.api.model.SuggestPresentationModel

interface SuggestListSource {
    fun observeSuggestions(): o_2<SuggestPresentationModel>
}
