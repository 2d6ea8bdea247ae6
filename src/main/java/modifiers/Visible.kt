package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

/** Shows the element only when [visible]; hidden, it is neither drawn nor given any room. */
fun Modifier.visible(visible: Boolean): Modifier = layout { measurable, constraints ->
    if (visible) {
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    } else {
        layout(0, 0) {}
    }
}
