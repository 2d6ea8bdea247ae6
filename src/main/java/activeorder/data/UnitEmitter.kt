/*
 * Forwards each Unit callback to the wrapped emitter's f call.
 */
package activeorder.data

import lj.p_2

internal class UnitEmitter(
    private val emitter: p_2<Unit>
) : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        emitter.f(Unit)
    }
}
