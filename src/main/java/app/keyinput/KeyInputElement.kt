package app.keyinput

import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Node as ElementNode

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
    var node: ElementNode? = null

    // The pre-key callback passed to the constructor is not kept.
    private val onPreKeyEvent: ((KeyEventWrapper) -> Boolean)? = null
}
