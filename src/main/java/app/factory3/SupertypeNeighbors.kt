/*
 * Gives a graph walk each class's direct supertypes that context.f maps to an e_2, and skips the
 * rest.
 */
package app.factory3

import app.factory3.j_2
import ll.c_2
import xl.e_2

class SupertypeNeighbors<N>(
        private val context: j_2
) : gn.b_2.c_2<N> {
    @Suppress("UNCHECKED_CAST")
    override fun a(current: N): Iterable<N> {
        // Nodes must be c_2; anything else throws ClassCastException.
        val supertypes = (current as c_2).j().l()
        val result = ArrayList<e_2>()
        for (supertype in supertypes) {
            // A supertype not backed by a c_2 is dropped, like one that f maps to null.
            val classDescriptor = supertype.K0().p()?.a() as? c_2
            val javaAnalogue = if (classDescriptor != null) context.f(classDescriptor) else null
            if (javaAnalogue == null) {
                continue
            }
            result.add(javaAnalogue)
        }
        return result as Iterable<N>
    }
}
