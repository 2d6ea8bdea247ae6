package sms.state

import app.auth.model.DriverError

/**
 * Every field defaults to null, so callers can set only the fields that apply.
 */
data class SubmitSmsCodeResponse(
    val authToken: String? = null,
    val tryCountLeft: Int? = null,
    val error: DriverError? = null
)
