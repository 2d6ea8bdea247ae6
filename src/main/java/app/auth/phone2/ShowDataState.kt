/*
 * Turns a code-request response into screen state. With no error, it stores nextCodeTime as the
 * timestamp, hides and unfocuses the input, clears errorText and selects GO_TO_NEXT_SCREEN. With
 * an error, it resets the timestamp to 0, shows and focuses the input, copies the error text and
 * selects RENDER_ERROR. isClickable becomes false in both cases.
 */
package app.auth.phone2

import app.auth.model.AuthRequestCodeResponse
import app.phone2.PhoneInputState

class ShowDataState(private val response: AuthRequestCodeResponse) : (PhoneInputState) -> PhoneInputState  {
    override fun invoke(viewState: PhoneInputState): PhoneInputState {
        viewState.isClickable = false
        if (response.error == null) {
            viewState.timestamp = response.nextCodeTime
            viewState.isHidden = true
            viewState.errorText = ""
            viewState.isFocused = false
            viewState.type = PhoneInputState.PhoneInputAction.GO_TO_NEXT_SCREEN.value
        } else {
            viewState.timestamp = 0L
            viewState.isHidden = false
            viewState.errorText = response.error.text
            viewState.isFocused = true
            viewState.type = PhoneInputState.PhoneInputAction.RENDER_ERROR.value
        }
        return viewState
    }
}
