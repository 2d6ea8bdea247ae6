/*
 * Extension functions that append a draw modifier to the chain through then, each with
 * NoInspectorInfo.
 */
package compose.modifiers

import androidx.compose.ui.platform.NoInspectorInfo

/**
 * onDraw gets a plain DrawScope, so it cannot call drawContent itself.
 */
fun androidx.compose.ui.Modifier.drawWithContent(
    onDraw: androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit
) = this.then(
    DrawWithContentModifier(
        onDraw,
        inspectorInfo = NoInspectorInfo
    )
)

fun androidx.compose.ui.Modifier.drawBehind(
    onDraw: androidx.compose.ui.graphics.drawscope.ContentDrawScope.() -> Unit
) : androidx.compose.ui.Modifier = this.then(
    DrawBehindModifier(
        onDraw,
        inspectorInfo = NoInspectorInfo
    )
)
