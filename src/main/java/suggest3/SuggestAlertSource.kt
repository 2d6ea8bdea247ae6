package suggest3

import app.map.visibility.DispatchFunction
import app.network5.SuggestToUiModelMapper
import io.reactivex.functions.Function
import lj.o_2
import ru.zennomex.driver.data.suggest.api.model.SuggestModel
import ru.zennomex.driver.data.suggest.api.model.SuggestPresentationModel
import suggest.SuggestViewModel
import suggest2.SuggestListSource
import suggest2.SuggestLookup

class SuggestAlertSource(
    private val suggestRepository: SuggestViewModel,
    @JvmField val suggestAlertModelMapper: SuggestToUiModelMapper,
    private val confirmNotLicenseSuggestShowUseCase: SuggestLookup,
) : SuggestListSource {
    override fun observeSuggestions(): o_2<SuggestPresentationModel> {
        // Each selected suggest goes through the mapper (DispatchFunction kind 20 pairs it with its
        // widget model). The mapped model's suggest is then passed to the lookup's observeSuggest,
        // and the model follows once that completes.
        return suggestRepository
            .observeSelectedSuggest()
            .R(DispatchFunction(this) as Function<SuggestModel?, SuggestPresentationModel>)
            .n0 {
                confirmNotLicenseSuggestShowUseCase.observeSuggest(it.suggestModel).g(o_2.Q(it))
            }
    }
}
