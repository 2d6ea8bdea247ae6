/*
 * Holds an SMS code submit result: optional token, tries left and error, all null by default.
 */
package sms.state

import app.auth.model.DriverError

data class SubmitSmsCodeResponse(
    @JvmField val authToken: String? = null,
    @JvmField val tryCountLeft: Int? = null,
    @JvmField val error: DriverError? = null
)
