/*
 * Declares a Compose modifier element that pairs a LazyValueImpl key with a value of the key's
 * type.
 */
package app.lazy

import androidx.compose.ui.Modifier

public interface KeyedContextElement<T> : Modifier.Element {

    val key: LazyValueImpl<T>

    val value: T
}
