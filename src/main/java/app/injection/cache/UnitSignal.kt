/*
 * Refreshable whose refresh pushes Unit into a private signal that observeRefresh exposes.
 */
package app.injection.cache

import app.degradation.state.Refreshable

class UnitSignal : Refreshable {

    private val signal = jk.c_2<Unit>()

    override fun refresh() {
        signal.f(Unit)
    }

    override fun observeRefresh(): lj.o_2<Unit> = xj.f0_2(signal)
}
