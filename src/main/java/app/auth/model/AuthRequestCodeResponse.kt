/*
 * Holds a code-request result: next code time plus an optional error.
 */
package app.auth.model

data class AuthRequestCodeResponse(
    val nextCodeTime: Long,
    val error: DriverError? = null
)
