/*
 * Reports whether p1 is a strict subtype of p2. For example, Int against Number gives true, Number
 * against Int gives false, and Int against Int gives false.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector

class StrictSupertypeReference(
  private val receiver: TypeIntersector
) : (KotlinType, KotlinType) -> Boolean {

  override fun invoke(p1: KotlinType, p2: KotlinType): Boolean {
    // Strict only when the subtype relation holds in one direction.
    val checker = KotlinTypeChecker.DEFAULT
    return checker.isSubtypeOf(p1, p2) && !checker.isSubtypeOf(p2, p1)
  }
}
