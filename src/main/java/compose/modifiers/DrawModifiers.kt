package compose.modifiers

import androidx.compose.ui.platform.NoInspectorInfo

/**
 * Both helpers pass NoInspectorInfo, so only the lambda distinguishes one modifier from another.
 */
fun m1.f_2.drawWithContent(
    onDraw: t1.f_2.() -> Unit
) = this.y(
    DrawWithContentModifier(
        onDraw,
        inspectorInfo = NoInspectorInfo
    )
)

/**
 * Unlike drawWithContent, onDraw runs alone here.
 */
fun m1.f_2.drawBehind(
    onDraw: t1.d_2.() -> Unit
) : m1.f_2 = this.y(
    DrawBehindModifier(
        onDraw,
        inspectorInfo = NoInspectorInfo
    )
)
