/*
 * Lazily builds the error text for an empty collection, listing the given input types joined with
 * commas.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.types.SimpleType as l0_2

class EmptyTypesMessage(
  val types: Set<l0_2>
) : () -> String {

  override fun invoke(): String {
    return "This collections cannot be empty! input types: ${types.joinToString()}"
  }
}
