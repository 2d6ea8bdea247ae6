package ui.theme3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.designsystem.ComponentTokens

/**
 * Default values used by buttons.
 */
object ButtonDefaults {

    /**
     * Creates a ButtonColors that represents the default container, and content colors used in a
     * Button.
     *
     * @param containerColor the container color of this Button when enabled
     * @param contentColor the content color of this Button when enabled
     * @param disabledContainerColor the container color of this Button when not enabled
     * @param disabledContentColor the content color of this Button when not enabled
     */
    @Composable
    fun buttonColors(
        containerColor: Color = LocalColorScheme.current.fromToken(ComponentTokens.containerColor),
        contentColor: Color = LocalColorScheme.current.fromToken(ComponentTokens.contentColor),
        disabledContainerColor: Color = LocalColorScheme.current
            .fromToken(ComponentTokens.disabledContainerColor)
            .copy(alpha = 0.12f),
        disabledContentColor: Color = LocalColorScheme.current
            .fromToken(ComponentTokens.disabledContentColor)
            .copy(alpha = 0.38f),
    ): ButtonColors =
        DefaultButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        )

    /** Default padding used inside the content slot of a Button. */
    val ContentPadding = PaddingValues(
        start = 24.dp,
        top = 8.dp,
        end = 24.dp,
        bottom = 8.dp
    )

    /** Padding with narrower horizontal insets than [ContentPadding]. */
    val IconPadding =
        PaddingValues(
            start = 12.dp,
            end = 12.dp,
            top = ContentPadding.calculateTopPadding(),
            bottom = ContentPadding.calculateBottomPadding(),
        )

    /**
     * Minimum width of a Button.
     */
    val MinWidth = 58.dp

    /**
     * Minimum height of a Button.
     */
    val MinHeight = 40.dp
}
