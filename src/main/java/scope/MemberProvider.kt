/*
 * Contract for supplying members: collect methods add matches for a name into a caller-supplied
 * collection, and the getters return name lists.
 */
package scope

import jm.f_2
import kotlin.reflect.jvm.internal.impl.descriptors.h_2
import ll.b_2
import ll.c_2

interface MemberProvider {
    fun collectFunctions(thisDescriptor: c_2, name: f_2?, result: MutableCollection<h_2?>?)

    fun collectProperties(thisDescriptor: c_2, name: f_2?, result: MutableCollection<h_2?>?)

    fun collectConstructors(thisDescriptor: c_2, result: MutableList<b_2?>?)

    fun getFunctionNames(thisDescriptor: c_2): MutableList<f_2?>

    fun getPropertyNames(thisDescriptor: c_2): MutableList<f_2?>


    companion object {
        // This shared instance has no delegates, so it adds nothing and returns empty lists.
        val EMPTY_COMPOSITE: CompositeMemberProvider = CompositeMemberProvider(emptyList())
    }
}
