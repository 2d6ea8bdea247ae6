/*
 * Immutable pair of a visibility flag and error text; as a data class it compares equal only when
 * both values match.
 */
package timer.state

data class SmsCodeErrorState(val isVisible: Boolean, val textError: String)
