/*
 * True when the names of the targets that ul.d_2.b holds for enumEntry.a() include constant.c.c().
 */
package nullability.annotations

import java.util.EnumSet

val TargetApplicabilityCheck: (om.k_2, a_2) -> Boolean
    get() = { constant, enumEntry ->
        val targets: Iterable<ml.n_2> = ul.d_2.b[enumEntry.a()] as EnumSet<ml.n_2>? ?: emptySet()
        targets.map { it.name }.contains(constant.c.c())
    }
