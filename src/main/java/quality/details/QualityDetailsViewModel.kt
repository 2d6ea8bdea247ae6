/*
 * Store over a fixed details state. Events are Unit, the reducer hands back the state it receives,
 * and the effect handler ignores its input. Reduction therefore never alters the initial state
 * given at construction.
 */
package quality.details

import app.store3.BaseStore
import app.store3.NoOpThreeArgFunction
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import lj.o_2
import xj.p0_2

class QualityDetailsViewModel(
    initialState: QualityDetailsState,
) : BaseStore<Unit, Unit, QualityDetailsState, Unit>(
    initialState,
    EmptyEffectHandler,
    StateReducer,
    NoOpThreeArgFunction as Function3<Unit, Unit, QualityDetailsState, Unit?>
) {
    /**
     * Ignores both the state and the event and returns the same shared value every time.
     */
    object EmptyEffectHandler : Lambda<o_2<out Unit>>(2), Function2<QualityDetailsState, Unit, o_2<out Unit>> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(state: QualityDetailsState, event: Unit): o_2<out Unit> = p0_2.a as o_2<out Unit>
    }
    object StateReducer : Lambda<QualityDetailsState>(2), Function2<QualityDetailsState, Unit, QualityDetailsState> {
        override fun invoke(state: QualityDetailsState, event: Unit) = state
    }
}
