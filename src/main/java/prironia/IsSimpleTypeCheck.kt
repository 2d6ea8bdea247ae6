package prironia

import kotlin.reflect.jvm.internal.impl.types.j1_2
import kotlin.reflect.jvm.internal.impl.types.k0_2

/**
 * True only for instances of k0_2, including any of its subtypes.
 */
object IsSimpleTypeCheck : (j1_2) -> Boolean {
    override fun invoke(type: j1_2): Boolean {
        return type is k0_2
    }
}
