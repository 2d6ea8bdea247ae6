/*
 * A reducer that writes the new hint and phone into the given PhoneInputState, marks it visible as
 * RENDER_PHONE_CHANGED with timestamp 0, and returns that same instance.
 */
package app.auth.phone2

import app.phone2.PhoneInputState

class PhoneChangedState(
    private val hint: String,
    private val phone: String,
    private val viewModel: PhoneInputViewModel,
    private val countryCode: String
) : (PhoneInputState) -> PhoneInputState {
    override fun invoke(viewState: PhoneInputState): PhoneInputState {
        viewState.phoneHint = hint
        viewState.phone = phone
        // isLoading receives the validity verdict for this phone and country code, computed at
        // invoke time.
        viewState.isLoading = viewModel.checkPhoneIsValidUseCase.execute(phone, countryCode)
        viewState.type = PhoneInputState.PhoneInputAction.RENDER_PHONE_CHANGED.value
        viewState.isHidden = false
        viewState.timestamp = 0L
        return viewState
    }
}
