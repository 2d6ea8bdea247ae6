package metadata

import descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.e0_2

/**
 * A TypeMapper that maps nothing: every lookup returns null and recordSupertype does nothing.
 */
object NoIntersectionMapper : TypeMapper<Any?> {
    override fun approximate(type: e0_2): e0_2? {
        return null
    }

    override fun get(descriptor: ClassDescriptor): Any? {
        return null
    }

    override fun getDescription(descriptor: ClassDescriptor): String? {
        return null
    }

    override fun getName(descriptor: ClassDescriptor): String? {
        return null
    }

    override fun intersect(types: Collection<e0_2>): e0_2 {
        // Any call is treated as a broken invariant; the AssertionError lists the received types,
        // comma-separated by joinToString.
        throw AssertionError("There should be no intersection type in existing descriptors, but found: " + types.joinToString())
    }

    override fun recordSupertype(goodSupertype: e0_2, type: ClassDescriptor) {
    }
}
