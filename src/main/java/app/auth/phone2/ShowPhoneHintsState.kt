/*
 * Replaces the state's hints with each given hint formatted through the view model's
 * formatPhoneHintUseCase, keeping their order, and sets SHOW_PHONE_INPUT_HINTS.
 */
package app.auth.phone2

import app.phone2.PhoneInputState

class ShowPhoneHintsState(
    private val phoneHints: List<String>,
    private val viewModel: PhoneInputViewModel,
) : Function1<PhoneInputState, PhoneInputState> {

    override fun invoke(viewState: PhoneInputState): PhoneInputState {
        viewState.hints = phoneHints
            .map { viewModel.formatPhoneHintUseCase.execute(it) }
        viewState.type = PhoneInputState.PhoneInputAction.SHOW_PHONE_INPUT_HINTS.value
        return viewState
    }
}
