/*
 * Supplies click events from one of two streams chosen by photomoderationStatusInfoEnabled. With
 * the flag on, it uses photo-check action clicks given StatusPredicates.NOT_FLAG through C; with
 * it off, it uses the suggest dismiss stream. The chosen stream goes to F with a DispatchingMapper
 * of this object, false and Int.MAX_VALUE.
 */
package photocheck.feature

import app.features4.FeatureFlags
import app.map.demand.DispatchingMapper
import app.search.StatusPredicates
import feature.api.ClickSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import photocheck.repository.PhotoCheckActionRepository
import suggest.SuggestViewModel

internal class SuggestsActionsSource(
    @JvmField val suggestsRepository: SuggestViewModel,
    private val photoCheckActionRepository: PhotoCheckActionRepository,
    private val features: FeatureFlags
) : ClickSource {

    /**
     * A new stream is built and the flag read on every call.
     */
    override fun getClickEvents(): lj.o_2<Unit> {
            val suggestDismiss = if (features.photomoderationStatusInfoEnabled.value) {
                photoCheckActionRepository.clickEvents()
                    .C(StatusPredicates.NOT_FLAG)
            } else {
                suggestsRepository.observeDismiss()
            }

            return suggestDismiss.F(
                DispatchingMapper(this) as Function<Any, ObservableSource<Unit>>,
                false,
                Int.MAX_VALUE
            )
        }
}
