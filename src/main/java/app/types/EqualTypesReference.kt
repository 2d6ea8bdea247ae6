/*
 * Function wrapper that reports whether two Kotlin types are equal, using the injected type
 * checker's equalTypes.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker

class EqualTypesReference(
  private val receiver: KotlinTypeChecker
) : (KotlinType, KotlinType) -> Boolean {

  override fun invoke(p1: KotlinType, p2: KotlinType): Boolean {
    return receiver.equalTypes(p1, p2)
  }
}
