/*
 * Returns, on each invoke, the l0_2 reached by context.a.n().f().
 */
package app.factory3

import app.factory3.j_2
import kotlin.reflect.jvm.internal.impl.types.l0_2

class AnyTypeProvider(
        private val context: j_2
) : () -> l0_2 {
    override fun invoke(): l0_2 = context.a.n().f()
}
