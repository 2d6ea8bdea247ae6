/*
 * Marks the state RENDER_PROGRESS_BAR, unhidden with timestamp 0, copies its flag into
 * isClickable, and returns the same instance.
 */
package app.auth.phone2

import app.phone2.PhoneInputState

class ProgressBarState(private val visible: Boolean) : (PhoneInputState) -> PhoneInputState {
    override fun invoke(viewState: PhoneInputState): PhoneInputState {
        viewState.isClickable = visible
        viewState.isHidden = false
        viewState.timestamp = 0L
        viewState.type = PhoneInputState.PhoneInputAction.RENDER_PROGRESS_BAR.value
        return viewState
    }
}
