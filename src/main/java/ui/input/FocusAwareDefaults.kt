/*
 * Holds a modifier local that reads as null wherever no parent provides a value.
 */
package ui.input

public object FocusAwareDefaults {

    public val FocusAwareParent: androidx.compose.ui.modifier.ProvidableModifierLocal<z1.b_2<RotaryScrollEvent>?> = androidx.compose.ui.modifier.modifierLocalOf { null }
}
