/*
 * Singleton function that calls b(t_2.f_4, Unit) on each receiver.
 */
package app.semantics

import l2.t_2
import l2.x_2

object ClearSemantics :
    Function1<x_2, Unit> {
    override fun invoke(receiver: x_2) {
        receiver.b(t_2.f_4, Unit)
    }
}
