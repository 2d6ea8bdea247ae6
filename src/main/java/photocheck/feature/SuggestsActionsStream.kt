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
    private val suggestsRepository: SuggestViewModel,
    private val photoCheckActionRepository: PhotoCheckActionRepository
) : ResultSource {

    /**
     * A getter building a new stream per read from two sources: selected photo-check suggests and
     * entry clicks, both mapped to NeedFenteNorData.
     */
    override val results: lj.o_2<NeedFenteNorData>
        get() = lj.o_2.T(
            suggestsRepository.observeSelectedSuggest()
                .C(SuggestFilter.PHOTO_CHECK)
                .R(MapperFunction.TO_NEED_PHOTO_CONTROL_DATA),
            photoCheckActionRepository.clickEvents()
                .C(FilterPredicate.ENTRY)
                .R(ValueMapper.PHOTO_CHECK_ALERT)
        ).n0(DispatchingMapper(this) as Function<Any, ObservableSource<NeedFenteNorData>>)
}
