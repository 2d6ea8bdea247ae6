/*
 * Holds an error's driver status plus an optional title and description, either of which may be
 * null.
 */
package error.handling

class ErrorDetails(
    val errorType: DriverStatus,
    val title: String?,
    val description: String?,
)
