package app.injection.cache

import app.degradation.state.StateHolder
import app.map.marker.NavigatorDistanceAndDuration

class ValueSignal : StateHolder<NavigatorDistanceAndDuration?> {

    private val signal = jk.a_2<NavigatorDistanceAndDuration?>()

    /**
     * null is a valid state and is passed on like any other value.
     */
    override fun setState(value: NavigatorDistanceAndDuration?) {
        signal.f(value)
    }

    override fun observeState(): lj.o_2<NavigatorDistanceAndDuration?> = xj.f0_2(signal)
}
