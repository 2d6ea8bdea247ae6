package app.theme.custom

import androidx.compose.ui.text.TextStyle

/**
 * Data class, so equality compares all seven styles.
 */
data class CustomTypography(
        val body: TextStyle,
        val title: TextStyle,
        val body1: TextStyle,
        val subtitle1: TextStyle,
        val headline6: TextStyle,
        val body2: TextStyle,
        val button: TextStyle
)
