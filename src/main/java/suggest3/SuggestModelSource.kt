package suggest3

import lj.a_2
import ru.zennomex.driver.data.suggest.api.model.SuggestModel
import suggest.SuggestViewModel
import suggest2.SuggestLookup
import yj.n_2

class SuggestModelSource(
    private val suggestsRepository: SuggestViewModel,
) : SuggestLookup {
    override fun observeSuggest(suggestPresentationModel: SuggestModel?): a_2 {
        // The result uses the keyboard-visibility stream and a block that stores the given
        // suggest, even null, in the repository.
        return n_2(suggestsRepository.observeKeyboardVisible()) {
            suggestsRepository.setSuggest(suggestPresentationModel)
        }
    }
}
