/*
 * Pairs a Kotlin type with a separate flag saying whether it's nullable.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.types.KotlinType as e0_2

class TypeWithNullability(val type: e0_2, val nullable: Boolean)
