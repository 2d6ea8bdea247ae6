package suggest3

import app.network5.SuggestToUiModelMapper
import lj.o_2
import ru.zennomex.driver.data.suggest.api.model.SuggestPresentationModel
import suggest.SuggestViewModel
import suggest2.SuggestListSource
import suggest2.SuggestLookup

class SuggestAlertSource(
    private val suggestRepository: SuggestViewModel,
    private val suggestAlertModelMapper: SuggestToUiModelMapper,
    private val confirmNotLicenseSuggestShowUseCase: SuggestLookup,
) : SuggestListSource {
    override fun observeSuggestions(): o_2<SuggestPresentationModel> {
        // Each selected suggest goes through the mapper. The mapped model's suggest is then passed
        // to the lookup's observeSuggest.
        return suggestRepository
            .observeSelectedSuggest()
            .n0 { suggestAlertModelMapper.invoke(it) }
            .R {
                confirmNotLicenseSuggestShowUseCase.observeSuggest(it.suggest)
            }
    }
}
