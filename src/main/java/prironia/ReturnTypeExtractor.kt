/*
 * Function object yielding a callable descriptor's return type; it throws NullPointerException
 * when that type is null.
 */
package prironia

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object ReturnTypeExtractor : (CallableDescriptor) -> KotlinType {
    override fun invoke(descriptor: CallableDescriptor): KotlinType {
        return descriptor.returnType!!
    }
}
