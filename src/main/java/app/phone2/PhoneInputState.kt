/*
 * Holds mutable phone input state whose type field stores one of the PhoneInputAction string
 * values, defaulting to UNKNOWN. Its clone builds a new instance that copies every field in
 * constructor order.
 */
package app.phone2

import app.bundle.Copyable

class PhoneInputState(
    var type: String = PhoneInputAction.UNKNOWN.value,
    var phone: String = "",
    var phoneHint: String = "",
    var countryCode: String = "",
    var isLoading: Boolean = false,
    var isClickable: Boolean = false,
    var isFocused: Boolean = false,
    var errorText: String = "",
    var timestamp: Long = 0,
    var isHidden: Boolean = false,
    var hints: List<String> = emptyList()
) : Copyable {

    /**
     * The copy is shallow: the clone receives the same hints list reference, so only reassigning a
     * field makes the two copies differ.
     */
    public override fun clone(): PhoneInputState {
        return PhoneInputState(
            type,
            phone,
            phoneHint,
            countryCode,
            isLoading,
            isClickable,
            isFocused,
            errorText,
            timestamp,
            isHidden,
            hints,
        )
    }

    /**
     * Each value string equals the name of its constant, for example GO_TO_NEXT_SCREEN maps to
     * "GO_TO_NEXT_SCREEN".
     */
    enum class PhoneInputAction(val value: String) {
        UNKNOWN("UNKNOWN"),
        RENDER_PROGRESS_BAR("RENDER_PROGRESS_BAR"),
        RENDER_PHONE_CHANGED("RENDER_PHONE_CHANGED"),
        RENDER_ERROR("RENDER_ERROR"),
        GO_TO_NEXT_SCREEN("GO_TO_NEXT_SCREEN"),
        SHOW_PHONE_INPUT_HINTS("SHOW_PHONE_INPUT_HINTS");
    }
}
