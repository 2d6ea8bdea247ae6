/*
 * Produces NeedFenteNorData from two streams given to lj.o_2.T. The first is selected suggests,
 * passed through C with SuggestFilter.PHOTO_CHECK and R with ValueMapper.MAPPER_25. The second is
 * photo-check action clicks, passed through C with FilterPredicate.FILTER_2 and R with
 * MapperFunction.photoCheckAlert. The combined stream goes to n0 with a DispatchingMapper of this
 * object.
 */
package photocheck.feature

import app.FilterPredicate
import app.driver.gateway.SuggestFilter
import app.map.demand.DispatchingMapper
import app.map.visibility.ValueMapper
import app.mapper.common.MapperFunction
import app.jalbevan.NeedFenteNorData
import feature.api.ResultSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import photocheck.repository.PhotoCheckActionRepository
import suggest.SuggestViewModel

internal class SuggestsActionsStream(
    @JvmField val suggestsRepository: SuggestViewModel,
    private val photoCheckActionRepository: PhotoCheckActionRepository
) : ResultSource {

    /**
     * Builds a new stream per call from two sources: selected photo-check suggests and
     * entry clicks, both mapped to NeedFenteNorData.
     */
    override fun getResults(): lj.o_2<NeedFenteNorData> = lj.o_2.T(
            suggestsRepository.observeSelectedSuggest()
                .C(SuggestFilter.PHOTO_CHECK)
                .R(ValueMapper.MAPPER_25),
            photoCheckActionRepository.clickEvents()
                .C(FilterPredicate.FILTER_2)
                .R(MapperFunction.photoCheckAlert)
        ).n0(DispatchingMapper(this) as Function<Any?, ObservableSource<NeedFenteNorData>>)
}
