// Stand-in: kotlin-reflect's receiver value (internal to the library under a shortened name), the base of
// the first commit's copies um.b_2, um.d_2 and um.e_2; only the member b_2 overrides: its type.
package um

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface c_2 {
    fun b(): KotlinType
}
