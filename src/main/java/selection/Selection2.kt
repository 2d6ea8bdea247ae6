/*
 * Holds a selection's untyped start and end and whether its handles crossed.
 */
package selection

data class Selection(
    val start: Any? = null,
    val end: Any? = null,
    val handlesCrossed: Boolean = false
)
