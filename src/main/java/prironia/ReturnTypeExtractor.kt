package prironia

import kotlin.reflect.jvm.internal.impl.descriptors.b_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object ReturnTypeExtractor : (b_2) -> KotlinType {
    override fun invoke(descriptor: b_2): KotlinType {
        // The !! throws if the descriptor has no return type, so the result is never null.
        return descriptor.returnType!!
    }
}
