/*
 * Pairs a dialog button's action with the callback key it belongs to. Calling an instance as a
 * function runs getAction's result.
 */
package app.dialog3

import app.listeners.Listener

sealed class DialogButtonAction(val dialogCallbackKey: String?) : () -> Unit, Listener {
    /**
     * Throws NullPointerException when getAction returns null, as it does for EmptyAction.
     */
    fun invokeAction() = getAction()!!.invoke()

    override fun invoke() = invokeAction()

    abstract fun getAction(): (() -> Unit)?

    class PositiveAction(dialogCallbackKey: String, private val action: () -> Unit) : DialogButtonAction(dialogCallbackKey) {
        override fun getAction(): (() -> Unit)? = action
    }

    class NegativeAction(dialogCallbackKey: String, private val action: () -> Unit) : DialogButtonAction(dialogCallbackKey) {
        override fun getAction(): (() -> Unit)? = action
    }

    class NeutralAction(dialogCallbackKey: String, private val action: () -> Unit) : DialogButtonAction(dialogCallbackKey) {
        override fun getAction(): (() -> Unit)? = action
    }

    /**
     * Has a null callback key and no action, so invoking it throws.
     */
    class EmptyAction protected constructor() : DialogButtonAction(dialogCallbackKey = null) {
        override fun getAction(): (() -> Unit)? = null
    }
}
