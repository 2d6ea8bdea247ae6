/*
 * Holds a piece of text with an active flag, compared by value as a data class.
 */
package sms.state

data class SmsCodeNumberState(
    val text: String,
    val isActive: Boolean
)
