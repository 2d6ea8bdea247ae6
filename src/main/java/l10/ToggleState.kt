package l10

/** A feature toggle's state as shown to the driver: enabled with its text, or disabled. */
sealed class ToggleState {
    data class Enabled(val text: String) : ToggleState()

    object Disabled : ToggleState()
}
