/*
 * Modifier element whose onObserve receives an ActionAdapter node; InspectableObserverModifier
 * implements it.
 */
package layout.lazy

interface LayoutObserverModifier : androidx.compose.ui.Modifier.Element {
    fun onObserve(node: ActionAdapter)
}
