/*
 * Adds one method to c_2, t(), which returns a ClassDescriptor; b_2 implements it.
 */
package um

interface e_2 : c_2 {

    fun t(): kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
}
