/*
 * A Compose Modifier.Element exposing onObserveDraw, which takes an ActionAdapter node.
 */
package layout.lazy

interface DrawObserverModifier : androidx.compose.ui.Modifier.Element {
    fun onObserveDraw(node: ActionAdapter)
}
