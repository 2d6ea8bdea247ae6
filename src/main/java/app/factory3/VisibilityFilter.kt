/*
 * Matches each visited class's signature for jvmName against s_2's sets and stores the matching
 * category in a Ref shared with the caller; c returns true only while nothing is stored.
 */
package app.factory3

import kotlin.jvm.internal.Ref
import metadata.t_2
import app.factory3.j_2
import app.factory3.s_2
import ll.c_2

class VisibilityFilter(
        private val jvmName: String,
        private val visibility: Ref.ObjectRef<j_2.a_2>
) : gn.b_2.b_3<c_2, j_2.a_2>() {
    override fun a(): j_2.a_2 =
            visibility.element ?: j_2.a_2.NOT_CONSIDERED

    override fun c(current: c_2): Boolean {
        val signature = el.b_2.K(t_2.a, current, jvmName)

        // The sets are tried in the order c, d, b, so a signature found in several gets HIDDEN
        // before VISIBLE before DROP.
        when {
            s_2.c.contains(signature) -> visibility.element = j_2.a_2.HIDDEN
            s_2.d.contains(signature) -> visibility.element = j_2.a_2.VISIBLE
            s_2.b.contains(signature) -> visibility.element = j_2.a_2.DROP
        }

        return visibility.element == null
    }
}
