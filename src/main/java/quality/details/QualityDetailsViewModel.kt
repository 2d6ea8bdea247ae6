package quality.details

import app.store3.BaseStore
import app.store3.NoOpThreeArgFunction
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import xj.p0_2

class QualityDetailsViewModel(
    initialState: QualityDetailsState,
) : BaseStore<Unit, Unit, QualityDetailsState, Unit>(
    initialState,
    EmptyEffectHandler,
    StateReducer,
    NoOpThreeArgFunction
) {
    /**
     * Every event produces the same value, whatever the state is.
     */
    object EmptyEffectHandler : Lambda<Any>(2), Function2<QualityDetailsState, Unit, Any> {
        override fun invoke(state: QualityDetailsState, event: Unit): Any = p0_2.a
    }
    /**
     * The reducer returns its input unchanged, so events never change the state.
     */
    object StateReducer : Lambda<QualityDetailsState>(2), Function2<QualityDetailsState, Unit, QualityDetailsState> {
        override fun invoke(state: QualityDetailsState, event: Unit) = state
    }
}
