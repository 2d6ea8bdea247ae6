/*
 * Names color roles that tokens such as ComponentTokens point at instead of concrete colors.
 * Entries like Primary have a matching On-prefixed partner such as OnPrimary.
 */
package app.designsystem

/**
 * Общие цвета для использования в дизайн-системе.
 */
public enum class ColorRole {
    Background,
    Error,
    ErrorContainer,
    InverseOnSurface,
    InversePrimary,
    InverseSurface,
    OnBackground,
    OnError,
    OnErrorContainer,
    OnPrimary,
    OnPrimaryContainer,
    OnSecondary,
    OnSecondaryContainer,
    OnSurface,
    OnSurfaceVariant,
    OnTertiary,
    OnTertiaryContainer,
    Outline,
    Primary,
    PrimaryContainer,
    Secondary,
    SecondaryContainer,
    Surface,
    SurfaceVariant,
    Tertiary,
    TertiaryContainer,
}
