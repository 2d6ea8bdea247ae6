/*
 * Accepts a descriptor only when h() is DECLARATION and context.b.b accepts its c(), cast to c_2.
 */
package app.factory3

import app.factory3.j_2
import kotlin.reflect.jvm.internal.impl.descriptors.b_2
import ll.c_2

class DeclarationFilter(
    private val context: j_2
) : (b_2) -> Boolean {
    override fun invoke(descriptor: b_2): Boolean {
        return descriptor.h() == b_2.a_2.DECLARATION
                && context.b.b(descriptor.c() as c_2)
    }
}
