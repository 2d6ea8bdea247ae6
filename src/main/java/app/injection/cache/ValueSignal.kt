/*
 * StateHolder that pushes each NavigatorDistanceAndDuration given to setState into a private
 * signal; observeState exposes it wrapped by xj.f0_2.
 */
package app.injection.cache

import app.degradation.state.StateHolder
import app.map.marker.NavigatorDistanceAndDuration

class ValueSignal : StateHolder {

    private val signal = jk.a_2<NavigatorDistanceAndDuration>()

    override fun setState(value: NavigatorDistanceAndDuration) {
        signal.f(value)
    }

    override fun observeState(): lj.o_2<NavigatorDistanceAndDuration> = xj.f0_2(signal)
}
