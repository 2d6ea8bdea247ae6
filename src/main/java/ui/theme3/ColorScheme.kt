package ui.theme3

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.designsystem.ColorRole

/**
 * The colour scheme the buttons read their token colours from; the library's light scheme unless
 * a provider above sets another.
 */
internal val LocalColorScheme = staticCompositionLocalOf { lightColorScheme() }

/** The colour this scheme gives the role. */
internal fun ColorScheme.fromToken(role: ColorRole): Color = when (role) {
    ColorRole.Background -> background
    ColorRole.Error -> error
    ColorRole.ErrorContainer -> errorContainer
    ColorRole.InverseOnSurface -> inverseOnSurface
    ColorRole.InversePrimary -> inversePrimary
    ColorRole.InverseSurface -> inverseSurface
    ColorRole.OnBackground -> onBackground
    ColorRole.OnError -> onError
    ColorRole.OnErrorContainer -> onErrorContainer
    ColorRole.OnPrimary -> onPrimary
    ColorRole.OnPrimaryContainer -> onPrimaryContainer
    ColorRole.OnSecondary -> onSecondary
    ColorRole.OnSecondaryContainer -> onSecondaryContainer
    ColorRole.OnSurface -> onSurface
    ColorRole.OnSurfaceVariant -> onSurfaceVariant
    ColorRole.OnTertiary -> onTertiary
    ColorRole.OnTertiaryContainer -> onTertiaryContainer
    ColorRole.Outline -> outline
    ColorRole.Primary -> primary
    ColorRole.PrimaryContainer -> primaryContainer
    ColorRole.Secondary -> secondary
    ColorRole.SecondaryContainer -> secondaryContainer
    ColorRole.Surface -> surface
    ColorRole.SurfaceVariant -> surfaceVariant
    ColorRole.Tertiary -> tertiary
    ColorRole.TertiaryContainer -> tertiaryContainer
}
