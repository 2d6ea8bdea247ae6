/*
 * Deferred action that writes one fixed text into the phone field, if the field still exists.
 */
package app.auth.phone

class SetPhoneTextAction(private val fragment: PhoneAuthFragment, private val text: String) : Function0<kotlin.Unit> {

    override fun invoke() {
        fragment.phoneInputEditText?.setText(text)
    }

}
