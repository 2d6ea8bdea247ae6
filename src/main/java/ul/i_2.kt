/*
 * Supplies allValueArguments, delegated to c.e().d, as a map holding at most one entry built from
 * the value d.
 */
package ul

import am.m_2
import el.getValue

class i_2(
    annotationValue: am.a_2,
    c: j2.c_2
) : b_2(c, annotationValue, il.i_2.a_2.t) {
    override val allValueArguments by c.e().d {
        val value = d
        // An am.e_2 passes its c() result to d_2.a, an m_2 goes in as a one-element list, and any
        // other value gives an empty map.
        val constantValue: om.g_2<Any?>? = when {
            value is am.e_2 -> d_2.a(value.c())
            value is m_2 -> d_2.a(listOf(value))
            else -> null
        }
        constantValue?.let {
            mapOf(c_2.c to constantValue)
        } ?: emptyMap()
    }
}
