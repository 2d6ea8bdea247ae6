package prironia

import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * True only for instances of SimpleType, including any of its subtypes.
 */
object IsSimpleTypeCheck : (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean {
        return type is SimpleType
    }
}
