package prironia

import kotlin.reflect.jvm.internal.impl.descriptors.b_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import descriptors.ValueParameterDescriptor

class ValueParameterTypeGetter(val parameter: ValueParameterDescriptor) : (b_2) -> KotlinType {

    override fun invoke(descriptor: b_2): KotlinType {
        // Positional lookup: the descriptor needs at least parameter.index + 1 value parameters,
        // or this throws.
        return descriptor.valueParameters[parameter.index].type
    }

}
