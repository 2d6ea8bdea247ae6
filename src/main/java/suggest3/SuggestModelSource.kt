package suggest3

import lj.a_2
import ru.zennomex.driver.data.suggest.api.model.SuggestModel
import suggest.SuggestViewModel
import suggest2.SuggestLookup

class SuggestModelSource(
    private val suggestsRepository: SuggestViewModel,
) : SuggestLookup {
    override fun observeSuggest(suggestPresentationModel: SuggestModel): a_2 {
        // The result uses the keyboard-visibility stream and a block that stores the given
        // suggest in the repository.
        return suggestsRepository.observeKeyboardVisible().m {
            suggestsRepository.setSuggest(suggestPresentationModel)
        }
    }
}
