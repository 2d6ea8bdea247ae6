/*
 * Result kinds positive, negative, cancel and neutral. Each one carries a non-null dialog callback
 * key, unlike the nullable key in DialogButtonAction.
 */
package app.dialog3

import app.listeners.Action

sealed class DialogResult(val dialogCallbackKey: String) : Action {
    class PositiveResult(dialogCallbackKey: String) : DialogResult(dialogCallbackKey)
    class NegativeResult(dialogCallbackKey: String) : DialogResult(dialogCallbackKey)
    class CancelResult(dialogCallbackKey: String) : DialogResult(dialogCallbackKey)
    class NeutralResult(dialogCallbackKey: String) : DialogResult(dialogCallbackKey)
}
