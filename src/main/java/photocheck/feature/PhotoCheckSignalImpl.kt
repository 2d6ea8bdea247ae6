/*
 * Each close() call pushes Unit into signalSubject, and every read of closeEvents wraps that same
 * subject with xj.f0_2.
 */
package photocheck.feature

import feature.api.UiAction

internal class PhotoCheckSignalImpl : UiAction {
    private val signalSubject = jk.c_2<Unit>()

    override val closeEvents: lj.o_2<Unit>
        get() = xj.f0_2(signalSubject)

    override fun close() {
        signalSubject.f(Unit)
    }
}
