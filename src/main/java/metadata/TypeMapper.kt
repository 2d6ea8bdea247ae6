package metadata

import descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.e0_2

/**
 * Maps descriptors and types with nullable results; out T lets a TypeMapper<String> stand where a
 * TypeMapper<Any?> is expected.
 */
interface TypeMapper<out T> {
    fun approximate(type: e0_2): e0_2?

    fun get(descriptor: ClassDescriptor): T?

    fun getDescription(descriptor: ClassDescriptor): String?

    fun getName(descriptor: ClassDescriptor): String?

    fun intersect(types: Collection<e0_2>): e0_2?

    fun recordSupertype(goodSupertype: e0_2, type: ClassDescriptor)
}
