/*
 * Passes the stored enabled flag and v_2.a[12] to v_2.i.a for each receiver.
 */
package app.semantics

import l2.v_2
import l2.x_2

class EnabledSemantics(private val enabled: Boolean) :
    Function1<x_2, Unit> {
    override fun invoke(receiver: x_2) {
        v_2.i.a(receiver, v_2.a[12], enabled)
    }
}
