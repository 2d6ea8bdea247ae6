/*
 * Pairs an integer error code with its text for the driver.
 */
package app.auth.model

data class DriverError(
    val code: Int,
    val text: String
)
