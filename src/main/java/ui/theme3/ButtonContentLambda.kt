/*
 * Wraps ButtonContent so that its text takes TypographyTokens.labelText as the default style.
 */
package ui.theme3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import app.designsystem.TypographyTokens

// Provide the style
@Composable
internal fun ButtonContentLambda(
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit
) = ProvideTextStyle(TypographyTokens.labelText) {
    // This runs inside ProvideTextStyle, so Text in the content picks up that style unless it is
    // overridden.
    ButtonContent(contentPadding, content)
}
