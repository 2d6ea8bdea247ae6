package app.keyinput

import androidx.compose.ui.Modifier

/**
 * Only onKeyEvent is stored from the constructor arguments.
 */
internal class KeyInputElement(
    private val onKeyEvent: ((KeyEventWrapper) -> Boolean)?,
    onPreKeyEvent: ((KeyEventWrapper) -> Boolean)?,
) : Modifier.Element {

    /**
     * Starts null and is only ever assigned from outside this class.
     */
    var node: Modifier.Node? = null

    // The pre-key callback passed to the constructor is not kept.
    private val onPreKeyEvent: ((KeyEventWrapper) -> Boolean)? = null
}
