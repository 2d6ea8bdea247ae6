/*
 * Adds one method to c_2, a(), which returns a KotlinType.
 */
package um

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface d_2 : c_2 {

    fun a(): KotlinType
}
