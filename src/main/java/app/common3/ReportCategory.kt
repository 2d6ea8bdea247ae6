/*
 * Report categories, also used to name notification channel permissions.
 */
package app.common3

enum class ReportCategory {
    GENERAL,
    GPS_DIAGNOSTICS,
    NETWORK_DIAGNOSTICS,
    BONUS,
    MESSAGES,
    ORDER,
    PHOTOS_UPLOAD,
    VARIOUS
}
