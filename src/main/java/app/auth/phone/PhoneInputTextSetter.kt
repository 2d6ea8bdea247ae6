/*
 * A function object that puts a fixed text into the fragment's phone field when invoked, and does
 * nothing once that field is null.
 */
package app.auth.phone

internal class PhoneInputTextSetter(
    private val phoneFragment: PhoneAuthFragment,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        phoneFragment.phoneInputEditText?.setText(text)
    }
}
