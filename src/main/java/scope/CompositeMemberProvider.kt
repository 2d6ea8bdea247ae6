/*
 * Combines several MemberProvider delegates into one, and every method calls each delegate in list
 * order. The collect methods let every delegate add into the same caller-supplied result. The name
 * getters concatenate the delegates' lists into a new list, keeping duplicates.
 */
package scope

import jm.f_2
import kotlin.reflect.jvm.internal.impl.descriptors.h_2
import ll.b_2
import ll.c_2

class CompositeMemberProvider(private val delegates: List<MemberProvider?>?) : MemberProvider {
    override fun collectFunctions(thisDescriptor: c_2, name: f_2?, result: MutableCollection<h_2?>?) {
        // A null delegate list or a null delegate throws NullPointerException.
        for (delegate in delegates!!) {
            delegate!!.collectFunctions(thisDescriptor, name, result)
        }
    }

    override fun getFunctionNames(thisDescriptor: c_2): MutableList<f_2?> {
        // With no delegates the result is empty, as it is for EMPTY_COMPOSITE.
        val result: MutableList<f_2?> = mutableListOf<f_2?>()
        for (delegate in delegates!!) {
            result.addAll(delegate!!.getFunctionNames(thisDescriptor))
        }
        return result
    }

    override fun getPropertyNames(thisDescriptor: c_2): MutableList<f_2?> {
        val result: MutableList<f_2?> = mutableListOf<f_2?>()
        for (delegate in delegates!!) {
            result.addAll(delegate!!.getPropertyNames(thisDescriptor))
        }
        return result
    }

    override fun collectProperties(thisDescriptor: c_2, name: f_2?, result: MutableCollection<h_2?>?) {
        for (delegate in delegates!!) {
            delegate!!.collectProperties(thisDescriptor, name, result)
        }
    }

    override fun collectConstructors(thisDescriptor: c_2, result: MutableList<b_2?>?) {
        for (delegate in delegates!!) {
            delegate!!.collectConstructors(thisDescriptor, result)
        }
    }
}
