/*
 * Wraps a ClassDescriptor so that equality, hashing and toString all follow that descriptor, with
 * b() returning its default type and t() returning the descriptor itself.
 */
package um

import kotlin.reflect.jvm.internal.impl.types.KotlinType

open class b_2(
    val classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor,
    clone: b_2?
) : c_2, e_2 {

    val b: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor = classDescriptor

    override fun b(): KotlinType = classDescriptor.defaultType

    /**
     * Equal only to another b_2 whose descriptor is equal; for any other object the cast gives
     * null, and the comparison is false.
     */
    override fun equals(other: Any?) = classDescriptor == (other as? b_2)?.classDescriptor

    override fun hashCode(): Int = classDescriptor.hashCode()

    /**
     * Declared final, so subclasses cannot change which descriptor t() reports.
     */
    final override fun t(): kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor = classDescriptor

    override fun toString() = "Class{${classDescriptor.defaultType}}"
}
