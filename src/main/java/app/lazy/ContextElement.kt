/*
 * Declares a Compose modifier element that can attach itself to a LazyVisitor.
 */
package app.lazy

import androidx.compose.ui.Modifier

public interface ContextElement : Modifier.Element {

    public fun attachTo(visitor: LazyVisitor)
}
