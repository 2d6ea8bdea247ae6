/*
 * Renders a failed request as RENDER_ERROR with a focused, visible input, timestamp 0, isClickable
 * false and an empty errorText, returning the same instance.
 */
package app.auth.phone2

import app.phone2.PhoneInputState

class ShowErrorState(private val error: Throwable) : (PhoneInputState) -> PhoneInputState {
    override fun invoke(viewState: PhoneInputState): PhoneInputState {
        viewState.isFocused = true
        viewState.isClickable = false
        viewState.isHidden = false
        viewState.timestamp = 0L
        viewState.errorText = ""
        viewState.type = PhoneInputState.PhoneInputAction.RENDER_ERROR.value
        return viewState
    }
}
