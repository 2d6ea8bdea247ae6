/*
 * Function object that reads the type of a parameter with the same index as the captured one,
 * taken from whichever descriptor is passed in. The index must be within that descriptor's
 * parameter list, or the lookup throws.
 */
package prironia

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

class ValueParameterTypeGetter(val parameter: ValueParameterDescriptor) : (CallableDescriptor) -> KotlinType {

    override fun invoke(descriptor: CallableDescriptor): KotlinType {
        return descriptor.valueParameters[parameter.index].type
    }

}
