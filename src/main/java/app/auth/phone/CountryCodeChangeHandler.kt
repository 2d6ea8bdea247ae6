/*
 * Rebuilds the phone-field input mask whenever the country changes and resets the field for the
 * new country. It first detaches the listener kept in the fragment's hintsLoader. It then builds a
 * slot pattern from the current country hint and seeds it with the stored phone. It wraps that in
 * a new MaskedTextChangedListener, attaches it, and stores it back in hintsLoader. Last, it sets
 * the field text and sends the resulting phone and the new country code to the input view model.
 * The detach step must come before hintsLoader is overwritten, or the old listener would stay
 * attached and keep formatting the field.
 */
package app.auth.phone

import app.auth.phone2.PhoneInputViewModel
import text.mask.MaskedTextImpl
import text.mask.listener.MaskedTextChangedListener

class CountryCodeChangeHandler(private val fragment: PhoneAuthFragment) : Function1<String, kotlin.Unit> {

    override fun invoke(newCountryCode: String) {
        // Nothing happens when the fragment has no phone field, so the mask and view model stay as
        // they were.
        fragment.phoneInputEditText?.let { phoneInputEditText ->
            var phone: String
            // Captured before any change so the analytics event can compare the text before and
            // after.
            val oldPhone = phoneInputEditText.text.toString()
            // Detach the previous mask listener
            fragment.hintsLoader?.let { old ->
                old.editText?.removeTextChangedListener(old)
                // Clearing the reference stops the old listener from holding or writing to the
                // view once it is replaced.
                old.editText = null
            }
            val hint = fragment.phoneHintViewModel.getCountryIso()
            val existedPhone = fragment.authViewModel.phone
            val listener = fragment.phoneInputViewModel.run {
                val hintCountry = generatePhoneHintUseCase.execute(hint)
                val slots = createSlotPatternForCountryUseCase.execute(hintCountry)
                authAnalyticsUseCase.trackEventWithParams("CREATE_PATTERN_FOR_COUNTRY",
                    mapOf("currentPattern length" to slots.size, "hint" to hintCountry))
                val mask = MaskedTextImpl(slots, true)
                // The mask is prefilled only with a non-empty stored phone; an empty one leaves
                // every slot blank.
                if (existedPhone.isNotEmpty()) {
                    mask.insertCharacters(0, existedPhone, true)
                }
                MaskedTextChangedListener(mask)
            }
            fragment.hintsLoader = listener
            listener.editText = phoneInputEditText
            listener.autoComplete = true
            phoneInputEditText.removeTextChangedListener(listener)
            phoneInputEditText.addTextChangedListener(listener)
            listener.mask = null
            listener.updateMask()
            // With no hint requested the field is cleared; otherwise the stored phone is restored,
            // e.g. hintRequested true and phone "9123" gives text "9123", cursor at 4.
            val shouldClearPhone = !fragment.phoneInputViewModel.hintRequested
            phone = if (shouldClearPhone) {
                ""
            } else {
                fragment.authViewModel.phone
            }
            phoneInputEditText.setText(phone)
            phoneInputEditText.setSelection(phone.length)
            phoneInputEditText.text.toString()
            fragment.authAnalyticsUseCase.trackEventWithParams("CountryCodeEvent", mapOf(
                    "shouldClearPhone" to shouldClearPhone,
                    "oldPhone" to oldPhone,
                    "result" to phone
            ))
            // Runs last, so the view model receives the text that was actually written, not
            // oldPhone.
            fragment.phoneInputViewModel.handleAction(PhoneInputViewModel.PhoneInputAction.HintUpdateAction(phone, newCountryCode))
        }
    }
}
